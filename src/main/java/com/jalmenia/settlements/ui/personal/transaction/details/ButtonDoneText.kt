/*
 * Picks the done button's label resource: done for a NonExisting transaction, update for a Created
 * one.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import androidx.arch.core.util.Function

import com.jalmenia.settlements.R
import com.jalmenia.settlements.model.PTransactionStatus

internal object ButtonDoneText : Function<PTransactionStatus?, Int?> {
    override fun apply(status: PTransactionStatus?): Int? {
        return when (status) {
            is PTransactionStatus.NonExisting -> R.string.done
            is PTransactionStatus.Created -> R.string.update
            // A null status yields null, so no label is chosen until the status is known.
            null -> null
        }
    }
}
