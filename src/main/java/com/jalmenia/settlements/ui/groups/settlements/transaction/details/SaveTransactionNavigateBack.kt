/*
 * Fires the model's navigate-back event through call and does nothing else.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import com.jalmenia.settlements.arch.call

suspend fun saveTransactionNavigateBack(model: GTransactionDetailsViewModel) {
    model._navigateBackEvent.call()
}
