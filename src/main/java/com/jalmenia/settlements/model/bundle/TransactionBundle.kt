/*
 * Pairs a transaction with its creator's UUID and its optional updater's UUID.
 */
package com.jalmenia.settlements.model.bundle

import com.jalmenia.settlements.model.GTransaction

class TransactionBundle (
    val transaction: GTransaction,
    val creatorUuid: String,
    val updaterUuid: String?
)
