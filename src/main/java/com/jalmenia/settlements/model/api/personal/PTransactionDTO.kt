/*
 * Holds one personal transaction as Gson reads it from JSON or writes it to JSON. The
 * @SerializedName string sets the wire key, not the property name, so editing those strings
 * changes the format. Some keys differ from their properties: pvirtualUserFk fills pvUserUUID,
 * pvirtualUserPhoneId fills pvUserPhoneId and creatorMe fills createdByMe.
 */
package com.jalmenia.settlements.model.api.personal

import com.google.gson.annotations.SerializedName
import com.jalmenia.settlements.model.ApprovalStatus
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.model.Period
import com.jalmenia.settlements.model.TransferDirection
import java.util.Date

/**
 * The record and its virtual user each have a Long phone id and a String uuid, and all of these
 * may be null. The last three fields default to null when Kotlin callers build this class.
 */
data class PTransactionDTO(
    @SerializedName("phoneId")
    val phoneId: Long?,
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("pvirtualUserFk")
    val pvUserUUID: String?,
    @SerializedName("pvirtualUserPhoneId")
    val pvUserPhoneId: Long?,
    @SerializedName("direction")
    val direction: TransferDirection,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("createdTimestamp")
    val created: Date?,
    @SerializedName("updatedTimestamp")
    val updated: Date?,
    @SerializedName("currency")
    val currency: Currency,
    @SerializedName("date")
    val date: Date?,
    @SerializedName("description")
    val description: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("period")
    val period: Period?,
    @SerializedName("rate")
    val rate: Double,
    @SerializedName("receipt")
    val receipt: String?,
    @SerializedName("creatorMe")
    val createdByMe: Boolean,
    @SerializedName("approvalStatus")
    val approvalStatus: ApprovalStatus?,
    @SerializedName("viewedByReceiver")
    val viewedByReceiver: Boolean? = null,
    @SerializedName("viewedBySender")
    val viewedBySender: Boolean? = null,
    @SerializedName("expenseType")
    val expenseType: ExpenseType? = null,
)
