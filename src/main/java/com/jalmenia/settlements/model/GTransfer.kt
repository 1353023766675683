/*
 * Describes one transfer for a user, with its amount, currency, rate and direction. The id
 * defaults to 0, and transactionId may be null.
 */
package com.jalmenia.settlements.model

import java.util.Date

data class GTransfer(
    val id: Long = 0,
    val created: Date,
    val updated: Date,
    val uuid: String?,
    val amount: Double,
    val currency: Currency,
    val rate: Double,
    val transactionId: Long? = null,
    val direction: TransferDirection,
    val userId: Long
)
