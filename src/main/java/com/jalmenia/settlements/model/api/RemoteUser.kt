/*
 * Describes a user account as serialized by Gson, with every field nullable. The property
 * firebaseInstanceId is read from and written to the JSON key firebaseNotificationId, and
 * createdTimestamp is parsed into a Date.
 */
package com.jalmenia.settlements.model.api

import com.google.gson.annotations.SerializedName
import com.jalmenia.settlements.model.Currency
import java.util.Date

data class RemoteUser(
    @SerializedName("createdTimestamp")
    val createdTimestamp: Date?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("loginEmailAddress")
    val loginEmailAddress: String?,
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("defaultCurrency")
    val defaultCurrency: Currency?,
    @SerializedName("firebaseNotificationId")
    val firebaseInstanceId: String?,
    @SerializedName("password")
    val password: String?
)
