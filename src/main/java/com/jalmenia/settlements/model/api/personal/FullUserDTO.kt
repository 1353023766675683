/*
 * Describes a full user account for Gson, binding each property to the JSON key in its
 * SerializedName annotation. It holds account settings, premium status, the user's own virtual
 * user (under the key myVirtualUser), categories of virtual users and group memberships, which are
 * kept as nested DTO lists.
 */
package com.jalmenia.settlements.model.api.personal

import com.google.gson.annotations.SerializedName
import com.jalmenia.settlements.model.api.group.GroupDTO

import java.util.Date

/**
 * Only groups and premiumActive are non-nullable; updatedTimestamp, uuid and premiumActive have
 * defaults.
 */
data class FullUserDTO(
    @SerializedName("createdTimestamp") val createdTimestamp: Date?,
    @SerializedName("updatedTimestamp") val updatedTimestamp: String? = null,
    @SerializedName("name") val name: String?,
    @SerializedName("loginEmailAddress") val loginEmailAddress: String?,
    @SerializedName("password") val password: String?,
    @SerializedName("uuid") val uuid: String? = null,
    @SerializedName("defaultCurrency") val defaultCurrency: String?,
    @SerializedName("firebaseNotificationId") val firebaseNotificationId: String?,
    @SerializedName("myVirtualUser") val pvMe: PVUserDTO?,
    @SerializedName("pvirtualCategories") val categories: List<PVCategoryDTO>?,
    @SerializedName("groups") val groups: List<GroupDTO>,
    @SerializedName("premiumActive") val premiumActive: Boolean = false,
    @SerializedName("premiumActiveTill") val premiumActiveTill: Date?
)
