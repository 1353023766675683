/*
 * Decides whether the approval choice block is shown: only for a Created transaction still WAITING
 * that wasn't created by me, and never for a NonExisting one.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import androidx.arch.core.util.Function

import com.jalmenia.settlements.model.ApprovalStatus
import com.jalmenia.settlements.model.PTransactionStatus

internal object ApprovalChoiceBlockVisibility : Function<PTransactionStatus?, Boolean?> {
    override fun apply(status: PTransactionStatus?): Boolean? {
        return when (status) {
            is PTransactionStatus.NonExisting -> false
            is PTransactionStatus.Created ->
                status.approvalStatus == ApprovalStatus.WAITING && !status.createdByMe
            // A null status yields null rather than false, leaving visibility undecided until a
            // status arrives.
            null -> null
        }
    }
}
