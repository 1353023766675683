/*
 * Feeds each loaded transaction to LiveData, then to the view model's image and viewed-state
 * handling.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import androidx.lifecycle.LiveDataScope
import com.jalmenia.settlements.model.ImagePath
import com.jalmenia.settlements.model.PTransaction
import kotlinx.coroutines.flow.FlowCollector

internal class OriginalTransactionCollector(
    private val model: PTransactionDetailsViewModel,
    private val scope: LiveDataScope<PTransaction?>
) : FlowCollector<PTransaction> {

    // Publishes the transaction, shows its receipt and marks it as viewed if needed
    override suspend fun emit(value: PTransaction) {
        // LiveData gets the transaction first, before the image is submitted or the viewed state
        // is sent.
        scope.emit(value)
        // A missing receipt submits null rather than skipping the call.
        model.submitInitialImage(value.receipt?.let(::ImagePath))
        if (!value.isViewed) {
            with(model) {
                model.setPTransactionViewedUseCase.execute(model.transactionId).onFailureDefault()
            }
        }
    }
}
