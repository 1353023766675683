/*
 * Lists every Currency enum constant as the available choices, building the list off the caller's
 * thread; the error bundle factory is passed through to the ResultUseCase base class.
 */
package com.jalmenia.settlements.interactor.currency

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.Currency

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAvailableCurrenciesUseCase @Inject constructor(
    private val errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<Unit, List<Currency>>(errorBundleFactory) {

    /**
     * The result depends on no input, so params is Unit.
     */
    override suspend fun executeActual(params: Unit): List<Currency> = withContext(Dispatchers.Default) {
        Currency.values().toList()
    }
}
