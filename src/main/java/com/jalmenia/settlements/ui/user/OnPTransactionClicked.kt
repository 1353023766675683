/*
 * Stores the clicked transaction as pendingTransaction, then uses a use case's Boolean answer to
 * call either requirePremium(true) or showPTransaction().
 */
package com.jalmenia.settlements.ui.user

import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.model.PTransaction
import kotlinx.coroutines.flow.first

suspend fun PVUserViewModel.onPTransactionClicked(pTransaction: PTransaction) {
    pendingTransaction = pTransaction

    // Only the flow's first emission is used, and failures are passed to onFailureDefault.
    getNeedToShowVideoBeforeShowPTransactionUseCase.run(pTransaction).first()
        .onFailureDefault()
        .onSuccessNonNull {
            if (it) {
                requirePremium(true)
            } else {
                showPTransaction()
            }
        }
}
