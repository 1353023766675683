/*
 * Deletes the transaction with the given id and fires the cancelled event only when deletion
 * succeeds.
 */
package com.jalmenia.settlements.ui.personal

import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.interactor.onSuccess

internal suspend fun MySettlementsViewModel.onTransactionCreatedNotificationDismiss(transactionId: Long) {
    deletePTransactionUseCase.execute(transactionId).onFailureDefault().onSuccess {
        _transactionCancelledEvent.call()
    }
}
