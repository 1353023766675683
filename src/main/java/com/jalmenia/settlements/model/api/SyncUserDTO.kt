/*
 * Pairs a nullable list of groups with one nullable personal user, read from the JSON keys
 * groupList and pvirtualUser.
 */
package com.jalmenia.settlements.model.api

import com.google.gson.annotations.SerializedName
import com.jalmenia.settlements.model.api.group.GroupDTO
import com.jalmenia.settlements.model.api.personal.PVUserDTO

data class SyncUserDTO(
    @SerializedName("groupList")
    val groups: List<GroupDTO>?,
    @SerializedName("pvirtualUser")
    val pvUser: PVUserDTO?
)
