/*
 * Holds one purchase record as a Gson-mapped data class. Each @SerializedName annotation fixes the
 * JSON key that Gson reads into or writes from the matching property, so a property can be renamed
 * without changing the wire format. The record nests an AcknowledgementState value and mixes Date,
 * Int, Boolean and String fields, so reading it depends on Gson being able to convert every one of
 * these types.
 */
package com.jalmenia.settlements.model.features

import com.google.gson.annotations.SerializedName
import com.jalmenia.settlements.model.gcm.AcknowledgementState
import java.util.Date

/**
 * As a data class, its equals, hashCode, toString and copy cover all twenty-six properties, so two
 * records are equal only when every field matches. autoResumeTimeMillis is the only property
 * declared nullable.
 */
data class PurchaseInfo(
    @SerializedName("acknowledgementState")
    val acknowledgementState: AcknowledgementState,
    @SerializedName("autoRenewing")
    val autoRenewing: Boolean,
    @SerializedName("autoResumeTimeMillis")
    val autoResumeTimeMillis: Date?,
    @SerializedName("cancelReason")
    val cancelReason: Int,
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("createdTimestamp")
    val createdTimestamp: Date,
    @SerializedName("developerPayload")
    val developerPayload: String,
    @SerializedName("expiryTimeMillis")
    val expiryTimeMillis: Date,
    @SerializedName("externalAccountId")
    val externalAccountId: String,
    @SerializedName("kind")
    val kind: String,
    @SerializedName("linkedPurchaseToken")
    val linkedPurchaseToken: String,
    @SerializedName("obfuscatedExternalAccountId")
    val obfuscatedExternalAccountId: String,
    @SerializedName("obfuscatedExternalProfileId")
    val obfuscatedExternalProfileId: String,
    @SerializedName("orderId")
    val orderId: String,
    @SerializedName("paymentState")
    val paymentState: Int,
    @SerializedName("priceAmountMicros")
    val priceAmountMicros: Int,
    @SerializedName("priceCurrencyCode")
    val priceCurrencyCode: String,
    @SerializedName("promotionCode")
    val promotionCode: String,
    @SerializedName("promotionType")
    val promotionType: Int,
    @SerializedName("purchaseToken")
    val purchaseToken: String,
    @SerializedName("purchaseType")
    val purchaseType: Int,
    @SerializedName("startTimeMillis")
    val startTimeMillis: Date,
    @SerializedName("subscriptionId")
    val subscriptionId: String,
    @SerializedName("updatedTimestamp")
    val updatedTimestamp: String,
    @SerializedName("userCancellationTimeMillis")
    val userCancellationTimeMillis: Int,
    @SerializedName("uuid")
    val uuid: String
)
