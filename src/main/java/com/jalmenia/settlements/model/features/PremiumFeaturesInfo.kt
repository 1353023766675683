/*
 * Groups premium purchase state, its expiry time and an optional sync-notice flag.
 */
package com.jalmenia.settlements.model.features

data class PremiumFeaturesInfo(
    val constantFeatures: Int,
    val isPremiumPurchased: Boolean,
    val premiumExpiredTime: Long,
    val isNeedToShowSyncForPremiumInfo: Boolean? = null
)
