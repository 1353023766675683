/*
 * Pairs whether premium is active with the timestamp at which it expires.
 */
package com.jalmenia.settlements.model.features

data class PremiumStatus(
    val isPremium: Boolean,
    val expiryTimestamp: Long
)
