/*
 * Deletion is allowed for any FREE transaction, but WAITING or REJECTED ones can be deleted only
 * by their creator.
 */
@file:JvmName("PTransactionKt")

package com.jalmenia.settlements.model

fun canDeletePTransaction(approvalStatus: ApprovalStatus, createdByMe: Boolean): Boolean {
    return (createdByMe && (approvalStatus == ApprovalStatus.WAITING || approvalStatus == ApprovalStatus.REJECTED)) || approvalStatus == ApprovalStatus.FREE
}
