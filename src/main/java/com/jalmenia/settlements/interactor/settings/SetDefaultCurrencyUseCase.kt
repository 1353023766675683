package com.jalmenia.settlements.interactor.settings

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.repository.PVUserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Stores the default currency as the currency of the current user's own person ("myself").
 */
class SetDefaultCurrencyUseCase @Inject constructor(
    private val pvUserRepository: PVUserRepository,
    errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<Currency, Unit>(errorBundleFactory) {

    override suspend fun executeActual(params: Currency) {
        val myself = pvUserRepository.getMyself().first() ?: error("Myself not found")
        if (myself.currency == params) return
        // Marked unsynced so the next sync sends the change.
        pvUserRepository.updateUser(myself.copy(currency = params, isSynced = false))
    }
}
