/*
 * Shows the option to change an approval decision only to the non-creator of a Created transaction
 * already APPROVED or REJECTED; WAITING, FREE and NonExisting all hide it.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import androidx.arch.core.util.Function

import com.jalmenia.settlements.model.ApprovalStatus
import com.jalmenia.settlements.model.PTransactionStatus

internal object ChangeApprovalDecisionVisibility : Function<PTransactionStatus?, Boolean?> {
    override fun apply(status: PTransactionStatus?): Boolean? {
        return when (status) {
            is PTransactionStatus.NonExisting -> false
            is PTransactionStatus.Created -> listOf(
                ApprovalStatus.APPROVED,
                ApprovalStatus.REJECTED
            ).contains(
                status.approvalStatus
            ) && !status.createdByMe
            // Null maps to null, not false, so visibility stays undecided until a status arrives.
            null -> null
        }
    }
}
