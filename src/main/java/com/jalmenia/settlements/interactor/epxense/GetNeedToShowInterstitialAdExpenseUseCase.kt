/*
 * Emits whether an interstitial ad is due after an expense is created, using the premium status
 * flow and the stored created-expense count.
 */
package com.jalmenia.settlements.interactor.epxense

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.repository.Preferences
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetNeedToShowInterstitialAdExpenseUseCase @Inject constructor(
    private val preferences: Preferences,
) : ResultFlowUseCase<Unit, Boolean>() {
    override fun runActual(params: Unit): Flow<Boolean> {
        // Read once per call, so later count changes reach the flow only when runActual runs
        // again.
        val count = preferences.getExpenseTransactionCreatedCount()
        // Non-premium users see an ad after every third created expense
        return preferences.isPremiumFlow.map {
            !it && count > 0 && count % 3 == 0L
        }
    }
}
