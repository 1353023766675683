/*
 * Combines an update flag with the current status: exactly true replaces it with a new Created
 * status awaiting approval, while false or null keeps the given status.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import com.jalmenia.settlements.model.ApprovalStatus
import com.jalmenia.settlements.model.PTransactionStatus

internal object StatusCombiner : (
    @JvmSuppressWildcards Boolean?,
    @JvmSuppressWildcards PTransactionStatus
) -> @JvmSuppressWildcards PTransactionStatus {

    override fun invoke(
        updatedStatus: Boolean?,
        status: PTransactionStatus
    ): PTransactionStatus =
        if (updatedStatus == true) PTransactionStatus.Created(ApprovalStatus.WAITING, false)
        else status
}
