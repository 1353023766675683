/*
 * Forwards a created transaction's id to the view model's onTransactionCreatedAction callback.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

internal class TransactionCreatedNotifier(
    private val model: PTransactionDetailsViewModel
) {

    fun notifyCreated(transactionId: Long) {
        model.onTransactionCreatedAction.invoke(transactionId)
    }
}
