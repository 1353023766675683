/*
 * Records that the premium-user screen was launched, but only for users whose premium status comes
 * from a trial rather than a purchase.
 */
package com.jalmenia.settlements.interactor.app

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class NotePUserScreenLaunchedIfTrialUseCase @Inject constructor(
    private val preferences: Preferences,
    private val errorBundleFactory: ErrorBundleFactory,
) : ResultUseCase<Unit, Unit>(errorBundleFactory = errorBundleFactory) {
    override suspend fun executeActual(params: Unit) {
        // Non-premium users leave immediately, so nothing is stored for them.
        if (!preferences.isPremium()) return
        // Premium but not purchased counts as trial; first takes the purchase flow's current value
        // once.
        val isPremiumByTrial = !preferences.getIsPremiumPurchased().first()
        if (isPremiumByTrial) {
            preferences.notePUserScreenLaunchedWithTrial()
        }
    }
}
