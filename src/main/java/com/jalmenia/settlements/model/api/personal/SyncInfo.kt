/*
 * Pairs a name with an avatar string, each mapped by Gson.
 */
package com.jalmenia.settlements.model.api.personal

import com.google.gson.annotations.SerializedName

data class SyncInfo(
        @SerializedName("avatar") val avatar: String,
        @SerializedName("name") val name: String
)
