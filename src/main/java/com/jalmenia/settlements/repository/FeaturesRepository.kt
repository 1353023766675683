/*
 * Declares billing and feature operations built on the Play Billing Purchase type. Callers
 * register two suspend callbacks, launch billing for a SKU, acknowledge purchases and look them up
 * by token, and read prices and feature counts as Int values.
 */
package com.jalmenia.settlements.repository

import com.android.billingclient.api.Purchase
import com.jalmenia.settlements.model.features.PremiumPrices
import com.jalmenia.settlements.model.features.PurchaseInfo
import com.jalmenia.settlements.model.features.SKU

interface FeaturesRepository {
    /**
     * The purchase callback takes a nullable Purchase, so handlers must accept null; the other
     * callback takes an expiration time as a Long.
     */
    fun setupCallbacks(
        onPurchaseReceivedAction: suspend (purchase: Purchase?) -> Unit,
        onExpirationTimeReceivedAction: suspend (expirationTime: Long) -> Unit
    )

    suspend fun launchBilling(sku: SKU)

    suspend fun acknowledgePurchase(token: String)

    suspend fun handleExistingPurchases()

    /**
     * The result is nullable, so a token with no PurchaseInfo must be handled.
     */
    suspend fun getPurchaseByToken(token: String): PurchaseInfo?

    suspend fun onExpirationDateReceived(expiryTimeMillis: Long)

    suspend fun getPremiumPrices(): PremiumPrices?

    suspend fun getBasicFeatures(): Int
    suspend fun getBasicNegativeFeatures(): Int

    /**
     * Unlike the basic feature getters, this one is not suspend.
     */
    fun getPremiumFeatures(): Int
}
