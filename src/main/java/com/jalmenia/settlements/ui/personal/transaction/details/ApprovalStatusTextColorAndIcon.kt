/*
 * Maps a transaction status to a triple of resource ids (string, color, drawable) describing its
 * approval state. Only a Created status produces a triple, and the branch taken depends on
 * createdByMe: the party who didn't create the transaction gets first-person texts for APPROVED
 * and REJECTED, while the creator gets the neutral approval_status texts. WAITING and FREE give
 * identical triples in both branches. Both inner when expressions cover every ApprovalStatus
 * without an else, so a new status value needs a case in each branch.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import androidx.arch.core.util.Function

import com.jalmenia.settlements.R
import com.jalmenia.settlements.model.ApprovalStatus
import com.jalmenia.settlements.model.PTransactionStatus

import kotlin.Triple

internal object ApprovalStatusTextColorAndIcon : Function<PTransactionStatus?, Triple<Int, Int, Int>?> {
    override fun apply(status: PTransactionStatus?): Triple<Int, Int, Int>? {
        // Every triple here keeps the order text, color, icon, so any edited or added case must
        // keep that order.
        return when (status) {
            is PTransactionStatus.Created ->
                if (!status.createdByMe)
                    // Status as seen by the other party
                    when (status.approvalStatus) {
                        // Non-creator branch: REJECTED and APPROVED describe the user's own
                        // decision, hence the you_declined and you_approved texts.
                        ApprovalStatus.REJECTED -> Triple(
                            R.string.you_declined_transaction,
                            R.color.declined,
                            R.drawable.ic_cancel
                        )
                        ApprovalStatus.APPROVED -> Triple(
                            R.string.you_approved_transaction,
                            R.color.approved,
                            R.drawable.ic_check
                        )
                        ApprovalStatus.WAITING -> Triple(
                            R.string.approval_status_waiting,
                            R.color.tint_action_mode_light,
                            R.drawable.ic_baseline_hourglass
                        )
                        ApprovalStatus.FREE -> Triple(
                            R.string.approval_status_free,
                            R.color.tint_action_mode_light,
                            R.drawable.ic_check_grey
                        )
                    }
                else
                // Status as seen by the creator
                    when (status.approvalStatus) {
                        // Creator branch: FREE and WAITING match the other branch exactly; only
                        // APPROVED and REJECTED differ, using neutral wording.
                        ApprovalStatus.FREE -> Triple(
                            R.string.approval_status_free,
                            R.color.tint_action_mode_light,
                            R.drawable.ic_check_grey
                        )
                        ApprovalStatus.WAITING -> Triple(
                            R.string.approval_status_waiting,
                            R.color.tint_action_mode_light,
                            R.drawable.ic_baseline_hourglass
                        )
                        ApprovalStatus.APPROVED -> Triple(
                            R.string.approval_status_approved,
                            R.color.approved,
                            R.drawable.ic_check
                        )
                        ApprovalStatus.REJECTED -> Triple(
                            R.string.approval_status_rejected,
                            R.color.declined,
                            R.drawable.ic_cancel
                        )
                    }
            is PTransactionStatus.NonExisting -> null
            // NonExisting and null both yield null, so no triple is produced before a Created
            // status exists.
            null -> null
        }
    }
}
