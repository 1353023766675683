/*
 * Bundles a transaction, its transfers and its group in one value.
 */
package com.jalmenia.settlements.model

data class GTransactionWithTransfersAndGroup(
    val transaction: GTransaction,
    val transfers: List<GTransfer>,
    val group: Group
)
