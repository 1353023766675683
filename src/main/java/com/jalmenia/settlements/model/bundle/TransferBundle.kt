/*
 * Pairs a transfer with the UUIDs of its user and its transaction.
 */
package com.jalmenia.settlements.model.bundle

import com.jalmenia.settlements.model.GTransfer

data class TransferBundle(
    val transfer: GTransfer,
    val userUUID: String,
    val transactionUUID: String
)
