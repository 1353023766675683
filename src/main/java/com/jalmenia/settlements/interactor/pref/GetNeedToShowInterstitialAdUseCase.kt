/*
 * Streams whether an interstitial ad is due by combining the personal transaction count with the
 * premium flag, and re-evaluates whenever either flow emits.
 */
package com.jalmenia.settlements.interactor.pref

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.util.TransactionsCounter
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class GetNeedToShowInterstitialAdUseCase @Inject constructor(
    private val preferences: Preferences,
    private val transactionsCounter: TransactionsCounter,
) : ResultFlowUseCase<Unit, Boolean>() {
    // Non-premium users see an ad on every third personal transaction
    override fun runActual(params: Unit): Flow<Boolean> =
        transactionsCounter.getPersonalCountFlow().combine(preferences.isPremiumFlow) { count, isPremium ->
            count to isPremium
        }
            .map { (count, isPremium) ->
                !isPremium && count > 0 && count % 3 == 0
            }
}
