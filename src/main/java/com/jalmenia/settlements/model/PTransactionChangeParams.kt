/*
 * Groups a transaction id with sender and receiver ids and an amount.
 */
package com.jalmenia.settlements.model

data class PTransactionChangeParams(
    val transactionId: Long,
    val senderId: Long,
    val receiverId: Long,
    val amount: Double,
)
