/*
 * Streams the view model's transaction into a LiveData scope: the use case's flow passes through
 * handleErrors, then each item goes to OriginalTransactionCollector.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import androidx.lifecycle.LiveDataScope
import com.jalmenia.settlements.model.PTransaction
import kotlinx.coroutines.InternalCoroutinesApi

internal class OriginalTransactionBlock(
    private val model: PTransactionDetailsViewModel
) {

    @OptIn(InternalCoroutinesApi::class)
    suspend fun run(scope: LiveDataScope<PTransaction?>) {
        with(model) {
            // collect suspends until the flow completes.
            model.getPersonalTransactionUseCase.run(model.transactionId)
                .handleErrors()
                .collect(collector = OriginalTransactionCollector(model, scope))
        }
    }
}
