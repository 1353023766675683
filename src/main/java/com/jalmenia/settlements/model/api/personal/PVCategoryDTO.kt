/*
 * Gson shape of a personal virtual-user category, holding its nested PVUserDTO list. The JSON key
 * achieved fills archived, and default fills isDefault.
 */
package com.jalmenia.settlements.model.api.personal

import com.google.gson.annotations.SerializedName

data class PVCategoryDTO(
    @SerializedName("phoneId")
    val phoneId: Long?,
    @SerializedName("uuid")
    val uuid: String?,
    @SerializedName("name")
    val name: String,
    @SerializedName("achieved")
    val archived: Boolean,
    @SerializedName("position")
    val position: Int?,
    @SerializedName("pvirtualUsers")
    val users: List<PVUserDTO>?,
    @SerializedName("default")
    val isDefault: Boolean,
)
