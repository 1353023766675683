/*
 * Recomputes the editable flag from the view model's current status and original transaction. The
 * two change observers call it, so a change in either input triggers the update.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import androidx.lifecycle.MediatorLiveData
import com.jalmenia.settlements.model.ApprovalStatus
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.PTransactionStatus

internal class EditableChecker(private val data: MediatorLiveData<Boolean>,
                               private val model: PTransactionDetailsViewModel) : () -> Unit {

    override fun invoke() {
        val status = model.status.value
        val transaction = model.originalTransaction.value

        // Only created transactions update the editable flag; other states leave it unchanged
        if (transaction != null && status is PTransactionStatus.Created) {
            // FREE is editable for anyone, and WAITING only when createdByMe is true. For example,
            // WAITING with createdByMe false gives false.
            data.value = if (listOf(ApprovalStatus.FREE, ApprovalStatus.WAITING).contains(status.approvalStatus) &&
                    transaction.createdByMe) {
                true
            } else if (status.approvalStatus == ApprovalStatus.FREE) {
                true
            } else {
                false
            }
        }
    }
}
