/*
 * Holds brief details of a subscription purchase carried in a notification message, with the
 * acknowledgement state kept as a plain integer code.
 */
package com.jalmenia.settlements.model.gcm

import java.util.Date

data class PurchaseBriefInfo(
 val purchaseToken: String,
 val subscriptionId: String,
 val expiryTimeMillis: Date,
 val acknowledgementState: Int,
 val notificationType: NotificationType
)
