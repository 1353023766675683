/*
 * Gson maps JSON keys onto nullable account flags and a premiumActiveTill Date.
 */
package com.jalmenia.settlements.model.api

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every field is nullable, so any of them may be null.
 */
data class UserSettings(
    @SerializedName("f5dActive") val f5dActive: Boolean?,
    @SerializedName("premiumActive") val premiumActive: Boolean?,
    @SerializedName("premiumActiveTill") val premiumActiveTill: Date?
)
