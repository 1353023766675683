/*
 * Holds one group transaction in the JSON shape that Gson reads and writes, with its transfers
 * nested as a list of GTransferDTO entries. Each JSON key comes from @SerializedName, so renaming
 * a Kotlin property leaves the wire format unchanged.
 */
package com.jalmenia.settlements.model.api.group

import com.google.gson.annotations.SerializedName
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.Period
import java.util.Date

/**
 * Some keys differ from their property names: groupFk fills groupUUID, gtransfers fills transfers,
 * transactionName fills name, boundPTransactionId fills boundPTransactionUuid, and
 * boundPTransactionPhoneId fills boundPTransactionId. The null defaults apply only when Kotlin
 * code calls the constructor.
 */
data class GTransactionDTO(
    @SerializedName("phoneId")
    val phoneId: Long?,
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("groupPhoneId")
    val groupPhoneId: String?,
    @SerializedName("groupFk")
    val groupUUID: String?,
    @SerializedName("accessCode")
    val accessCode: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("date")
    val date: Date,
    @SerializedName("receipt")
    val receipt: String?,
    @SerializedName("gtransfers")
    val transfers: List<GTransferDTO>,
    @SerializedName("repeatedly")
    val repeatedly: Period?,
    @SerializedName("transactionName")
    val name: String,
    @SerializedName("transactionType")
    val transactionType: GTransaction.TransactionType,
    @SerializedName("viewed")
    val viewed: Boolean? = null,
    @SerializedName("creatorGVUserPhoneId")
    val creatorGVUserPhoneId: String? = null,
    @SerializedName("creatorGVUserId")
    val creatorGVUserId: String? = null,
    @SerializedName("updaterGVUserId")
    val updaterGVUserId: String? = null,
    @SerializedName("boundPTransactionId")
    val boundPTransactionUuid: String?,
    @SerializedName("boundPTransactionPhoneId")
    val boundPTransactionId: String?,
    @SerializedName("expenseType")
    val expenseType: ExpenseType? = null,
)
