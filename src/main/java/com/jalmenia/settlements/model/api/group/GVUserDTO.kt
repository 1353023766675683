/*
 * Describes one member of a group as exchanged in JSON through Gson. Each property's JSON key is
 * set by its SerializedName annotation, not by its Kotlin name. Several keys differ from the
 * properties they fill: groupFk fills groupUUID and pvirtualUserFk fills pvUserUUID.
 */
package com.jalmenia.settlements.model.api.group

import com.google.gson.annotations.SerializedName

/**
 * Properties without defaults, such as name, position, ratio and archived, must be passed whenever
 * this is built in Kotlin code.
 */
data class GVUserDTO(
    @SerializedName("phoneId")
    val phoneId: Long? = null,
    @SerializedName("uuid")
    val uuid: String? = null,
    @SerializedName("groupPhoneId")
    val groupPhoneId: Long?,
    @SerializedName("groupFk")
    val groupUUID: String?,
    @SerializedName("createdTimestamp")
    val updatedTimestamp: java.util.Date? = null,
    @SerializedName("updatedTimestamp")
    val createdTimestamp: java.util.Date? = null,
    @SerializedName("archived")
    val archived: Boolean,
    @SerializedName("occupied")
    val occupied: Boolean?,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("bankAccount")
    val bankAccount: String? = null,
    @SerializedName("creditCardNumber")
    val creditCardNumber: String? = null,
    @SerializedName("name")
    val name: String,
    @SerializedName("position")
    val position: Int,
    @SerializedName("ratio")
    val ratio: Double,
    @SerializedName("userCreatorId")
    val userCreatorId: String? = null,
    @SerializedName("pvirtualUserFk")
    val pvUserUUID: String? = null,
    @SerializedName("pvirtualUserPhoneId")
    val pvirtualUserPhoneId: String?,
    @SerializedName("itsMe")
    val itsMe: Boolean? = null
)
