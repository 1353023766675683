/*
 * Carries the login reply as Gson reads it: a non-nullable status, then a nullable remote user,
 * personal user, full user record and a sync payload taken from the key updateInfo.
 */
package com.jalmenia.settlements.model.api

import com.google.gson.annotations.SerializedName
import com.jalmenia.settlements.model.api.personal.FullUserDTO
import com.jalmenia.settlements.model.api.personal.PVUserDTO

data class LoginResponse(
    @SerializedName("loginStatus")
    val loginStatus: LoginStatus,
    @SerializedName("user")
    val user: RemoteUser?,
    @SerializedName("myPVirtualUser")
    val myself: PVUserDTO?,
    @SerializedName("userFull")
    val userFull: FullUserDTO?,
    @SerializedName("updateInfo")
    val fullSyncDataDTO: FullSyncDataDTO?
)
