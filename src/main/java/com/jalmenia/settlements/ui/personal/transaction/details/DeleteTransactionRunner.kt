package com.jalmenia.settlements.ui.personal.transaction.details

import com.jalmenia.settlements.interactor.onSuccessNonNull

internal class DeleteTransactionRunner(
    private val model: PTransactionDetailsViewModel
) {

    // Deletes the current transaction, reports failures and runs the success action
    suspend fun run() {
        // with(model) supplies the receiver for onFailureDefault; the single id is wrapped in a
        // list.
        with(model) {
            model.deletePTransactionsUseCase.execute(listOf(model.transactionId))
                .onFailureDefault()
                .onSuccessNonNull(deleteSuccessAction())
        }
    }
}
