/*
 * Emits whether a non-premium user should see an ad before creating a personal transaction.
 */
package com.jalmenia.settlements.interactor.personal.transaction

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.repository.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetNeedToShowAdBeforeCreatePTransactionUseCase @Inject constructor(
    private val preferences: Preferences
) : ResultFlowUseCase<Unit, Boolean>() {
    override fun runActual(params: Unit): Flow<Boolean> {
        // Read once per call, so later count changes don't reach this flow.
        val pTransactionsCount = preferences.getPTransactionCreatedCount()
        return preferences.isPremiumFlow
            .map {
                // Counts 3 and 6 give true; 0 and 4 give false.
                !it && pTransactionsCount > 0 && (pTransactionsCount % 3 == 0L)
            }
    }
}
