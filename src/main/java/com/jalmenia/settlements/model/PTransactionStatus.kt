/*
 * Tells whether a transaction exists and, if so, its approval state and authorship.
 */
package com.jalmenia.settlements.model

sealed class PTransactionStatus {
    object NonExisting : PTransactionStatus()
    data class Created(
        val approvalStatus: ApprovalStatus,
        val createdByMe: Boolean,
    ) : PTransactionStatus()
}
