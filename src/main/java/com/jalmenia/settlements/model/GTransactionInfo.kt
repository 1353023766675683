/*
 * Bundles a transaction with its amount, currency and participants for display; each avatar list
 * is built on first access and then reused.
 */
package com.jalmenia.settlements.model

data class GTransactionInfo(
    val transaction: GTransaction,
    val amount: Double,
    val currency: Currency,
    val senders: List<GVUser>,
    val receivers: List<GVUser>,
    val creator: GVUser?,
    val updater: GVUser? = null
) {
    // (avatar or "no_avatar", name) per user
    val senderAvatars by lazy {
        senders.map { Pair<String, String>(it.avatar ?: "no_avatar", it.name) }
    }
    val receiverAvatars by lazy {
        receivers.map { Pair<String, String>(it.avatar ?: "no_avatar", it.name) }
    }
    /**
     * Delegates to the wrapped transaction, so it cannot diverge from it.
     */
    val isViewed: Boolean
        get() = transaction.isViewed
}
