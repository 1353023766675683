/*
 * Carries one user record for JSON exchange: Gson reads and writes each property under the key in
 * its SerializedName annotation, so several Kotlin names differ from the JSON keys, such as
 * syncCode for synchronizationCode and categoryUUID for categoryFk. The record nests its
 * transactions as a list of PTransactionDTO.
 */
package com.jalmenia.settlements.model.api.personal

import com.google.gson.annotations.SerializedName
import com.jalmenia.settlements.model.Currency
import java.util.Date

/**
 * Only archived, currency, name and bound are declared non-null; every other property accepts
 * null. The default false for itsMe applies only when a Kotlin caller omits that argument.
 */
data class PVUserDTO(
        @SerializedName("phoneId") val phoneId: Long?,
        @SerializedName("uuid") val uuid: String?,
        @SerializedName("categoryPhoneId") val categoryPhoneId: Long?,
        @SerializedName("synchronizationCode") val syncCode: String?,
        @SerializedName("firebaseTopicId") val gcmTopicId: String?,
        @SerializedName("createdTimestamp") val created: Date?,
        @SerializedName("updated") val updated: Date?,
        @SerializedName("archived") val archived: Boolean,
        @SerializedName("avatar") val avatar: String?,
        @SerializedName("bankAccount") val bankAccount: String?,
        @SerializedName("categoryFk") val categoryUUID: String?,
        @SerializedName("creditCardNumber") val creditCardNumber: String?,
        @SerializedName("currency") val currency: Currency,
        @SerializedName("name") val name: String,
        @SerializedName("position") val position: Int?,
        @SerializedName("transactions") val transactions: List<PTransactionDTO>?,
        @SerializedName("transactionsConfirmed") val trsConfirmed: Boolean?,
        @SerializedName("bound") val bound: Boolean,
        @SerializedName("itsMe") val itsMe: Boolean = false,
        @SerializedName("realBoundPVUserId") val realBoundPVUserId: String?
)
