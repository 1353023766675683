/*
 * An error payload parsed by Gson. Each field is bound to the JSON key named in its SerializedName
 * annotation.
 */
package com.jalmenia.settlements.model

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("code") val code: Int,
    @SerializedName("dateTime") val dateTime: String,
    @SerializedName("details") val details: String,
    @SerializedName("message") val message: String
)
