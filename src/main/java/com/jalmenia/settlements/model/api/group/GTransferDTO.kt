/*
 * Holds one transfer of a group transaction as Gson-mapped JSON: an amount in a currency with a
 * rate and a direction. It is tied to a user by gvUserUUID (key groupVirtualUserFk) or
 * gvUserLocalId (key guserPhoneId).
 */
package com.jalmenia.settlements.model.api.group

import com.google.gson.annotations.SerializedName
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.TransferDirection
import java.util.Date

/**
 * Amount, currency, rate and transferDirection have no defaults, so Kotlin callers must always
 * pass them.
 */
data class GTransferDTO(
    @SerializedName("phoneId")
    val phoneId: Long?,
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("groupVirtualUserFk")
    val gvUserUUID: String?,
    @SerializedName("createdTimestamp")
    val createdTimestamp: Date? = null,
    @SerializedName("updatedTimestamp")
    val updatedTimestamp: Date? = null,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("currency")
    val currency: Currency,
    @SerializedName("guserPhoneId")
    val gvUserLocalId: Long?,
    @SerializedName("rate")
    val rate: Double,
    @SerializedName("transferDirection")
    val transferDirection: TransferDirection
)
