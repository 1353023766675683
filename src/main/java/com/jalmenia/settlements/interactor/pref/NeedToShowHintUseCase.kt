/*
 * Emits whether the transactions hint should be visible. It combines the personal and group
 * transaction counts with two stored preferences, the limit-reached flag and the launch count. The
 * count check also stores the flag once the threshold is met, so the negated flag keeps the result
 * false even if the counts later drop.
 */
package com.jalmenia.settlements.interactor.pref

import com.jalmenia.settlements.TRANSACTIONS_WITH_HINT
import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.util.TransactionsCounter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import javax.inject.Inject

class NeedToShowHintUseCase @Inject constructor(
    private val preferences: Preferences,
    private val transactionsCounter: TransactionsCounter
) : ResultFlowUseCase<Unit, Boolean>() {

    // The hint is shown after the first launch until ten transactions exist or the limit flag is stored
    override fun runActual(params: Unit): Flow<Boolean> {
        val lessThanTenTransactionsFlow = transactionsCounter.run {
            getPersonalCountFlow().combine(getGroupCountFlow()) { personalCount, groupCount ->
                val transactionsCount = personalCount + groupCount
                // This is a side effect inside the combine lambda, and it repeats on every
                // emission at or above the threshold.
                if (transactionsCount >= TRANSACTIONS_WITH_HINT) {
                    preferences.setTransactionsWithHintLimitReached()
                }
                transactionsCount < TRANSACTIONS_WITH_HINT
            }
        }

        val lessThanTenTransactionsFlagFlow = lessThanTenTransactionsFlow
            .combine(preferences.isTransactionsWithHintLimitReached) { lessThanTenTransactions, transactionsFlagIsSet ->
                lessThanTenTransactions && !transactionsFlagIsSet
            }

        // For example, launch count 2 with fewer transactions than the threshold and no flag gives
        // true; launch count 1 always gives false.
        return lessThanTenTransactionsFlagFlow
            .combine(preferences.launchCount) { lessThanTenTransactions, launchCount ->
                launchCount > 1 && lessThanTenTransactions
            }
    }
}
