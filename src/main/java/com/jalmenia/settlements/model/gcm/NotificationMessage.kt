/*
 * Models a notification payload that Gson reads from JSON, where each SerializedName key fixes the
 * JSON name, so renaming a property such as obj leaves its JSON key unchanged.
 */
package com.jalmenia.settlements.model.gcm

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every field is nullable, so a payload that lacks a key still gives an instance with that field
 * null, and readers must check each field for null.
 */
data class NotificationMessage(
  @SerializedName("pack") val pack: Pack?,
  @SerializedName("object") val obj: Obj?,
  @SerializedName("action") val action: Action?,
  @SerializedName("uuid") val uuid: String?,
  @SerializedName("realPVUserId") val realPVUserId: String?,
  @SerializedName("askConfirmation") val askConfirmation: Boolean?,
  @SerializedName("firebaseNotificationId") val firebaseNotificationId: String?,
  @SerializedName("purchaseBriefInfo") val purchaseBriefInfo: PurchaseBriefInfo?,
  @SerializedName("newPremiumDate") val newPremiumDate: Date?,
)
