package com.jalmenia.settlements.interactor.settings

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.repository.PVUserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * The default currency is the currency of the current user's own person ("myself").
 */
class GetDefaultCurrencyUseCase @Inject constructor(
    private val pvUserRepository: PVUserRepository,
    errorBundleFactory: ErrorBundleFactory
) : ResultFlowUseCase<Unit, Currency>(errorBundleFactory) {

    // Nothing is emitted while no myself record exists.
    override fun runActual(params: Unit): Flow<Currency> =
        pvUserRepository.getMyself().mapNotNull { it?.currency }
}
