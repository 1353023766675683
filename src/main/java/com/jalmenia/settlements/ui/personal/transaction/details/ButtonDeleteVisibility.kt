/*
 * Shows the delete button only for a Created transaction that canDeletePTransaction allows, given
 * its approval status and createdByMe; null and NonExisting give false.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import androidx.arch.core.util.Function

import com.jalmenia.settlements.model.PTransactionStatus
import com.jalmenia.settlements.model.canDeletePTransaction

internal object ButtonDeleteVisibility : Function<PTransactionStatus?, Boolean> {
    override fun apply(status: PTransactionStatus?): Boolean {
        return status is PTransactionStatus.Created &&
                canDeletePTransaction(status.approvalStatus, status.createdByMe)
    }
}
