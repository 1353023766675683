/*
 * Decides, as a flow, whether to show an ad before a group transaction is created, using the
 * created count and premium flag from Preferences.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.repository.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetNeedToShowAdBeforeCreateGTransactionUseCase @Inject constructor(
    private val preferences: Preferences
): ResultFlowUseCase<Unit, Boolean>() {

    // Non-premium users see an ad on every third created group transaction
    override fun runActual(params: Unit): Flow<Boolean> {
        // Read once per call, so every premium emission reuses this same count.
        val countOfCreatedGTransactions = preferences.getGTransactionCreatedCount()
        // With isPremium false, a count of 6 gives true, while 0 or 7 gives false.
        return preferences.isPremiumFlow
            .map { isPremium ->
                !isPremium && countOfCreatedGTransactions > 0 && countOfCreatedGTransactions % 3 == 0L
            }
    }
}
