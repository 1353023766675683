/*
 * Pairs a transaction with its list of transfers in one value.
 */
package com.jalmenia.settlements.model

data class GTransactionWithTransfers(
    val transaction: GTransaction,
    val transfers: List<GTransfer>
)
