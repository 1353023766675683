/*
 * Describes a group in the JSON form handled by Gson, with its members nested as GVUserDTO entries
 * and its transactions as GTransactionDTO entries.
 */
package com.jalmenia.settlements.model.api.group

import com.google.gson.annotations.SerializedName
import com.jalmenia.settlements.model.Currency

/**
 * The gvirtualUsers and gtransactions keys fill users and transactions, and firebaseTopicId fills
 * gcmTopicId; both lists may be null.
 */
data class GroupDTO(
    @SerializedName("phoneId")
    val phoneId: Long?,
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("synchronizationCode")
    val synchronizationCode: String? = null,
    @SerializedName("firebaseTopicId")
    val gcmTopicId: String? = null,
    @SerializedName("archived")
    val archived: Boolean,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("currency")
    val currency: Currency,
    @SerializedName("description")
    val description: String,
    @SerializedName("groupName")
    val groupName: String,
    @SerializedName("gvirtualUsers")
    val users: List<GVUserDTO>?,
    @SerializedName("gtransactions")
    val transactions: List<GTransactionDTO>?,
    @SerializedName("position")
    val position: Int
)
