/*
 * Pairs a transaction with the PVUser objects for its sender and receiver.
 */
package com.jalmenia.settlements.model

data class PTransactionWithSenderAndReceiver(
    val pTransaction: PTransaction,
    val sender: PVUser,
    val receiver: PVUser
)
