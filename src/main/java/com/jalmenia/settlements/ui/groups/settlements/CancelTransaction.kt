/*
 * Cancels one transaction by deleting it as a one-element id list; the cancelled event fires only
 * on success.
 */
package com.jalmenia.settlements.ui.groups.settlements

import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.interactor.onSuccess

suspend fun GroupSettlementsViewModel.cancelTransaction(transactionId: Long) {
    deleteGTransactionsUseCase.execute(listOf(transactionId)).onFailureDefault()
        .onSuccess {
            _transactionCancelledEvent.call()
        }
}
