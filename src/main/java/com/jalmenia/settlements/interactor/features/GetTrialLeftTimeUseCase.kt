package com.jalmenia.settlements.interactor.features

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Observes the milliseconds left of free (not purchased) premium. 0 when premium is purchased or
 * not active.
 */
class GetTrialLeftTimeUseCase @Inject constructor(
    private val preferences: Preferences,
    errorBundleFactory: ErrorBundleFactory
) : ResultFlowUseCase<Unit, Long>(errorBundleFactory) {

    // isPremiumFlow re-checks the expiry over time, so the value drops to 0 once the trial ends.
    override fun runActual(params: Unit): Flow<Long> =
        combine(
            preferences.premiumExpiredTime,
            preferences.getIsPremiumPurchased(),
            preferences.isPremiumFlow
        ) { expiredTime, isPurchased, isPremium ->
            if (isPremium && !isPurchased) {
                (expiredTime - System.currentTimeMillis()).coerceAtLeast(0L)
            } else {
                0L
            }
        }
}
