/*
 * Stand-in for Google Play Billing KTX (com.android.billingclient:billing-ktx): no Play Store and no
 * real billing service here. Nothing was bought, so there is nothing to acknowledge: the answer is
 * always ITEM_NOT_OWNED.
 */
@file:JvmName("BillingClientKotlinKt")

package com.android.billingclient.api

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    BillingResult.newBuilder()
        .setResponseCode(BillingClient.BillingResponseCode.ITEM_NOT_OWNED)
        .setDebugMessage("No billing service here: there is no purchase to acknowledge.")
        .build()
