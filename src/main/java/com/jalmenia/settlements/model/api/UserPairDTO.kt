/*
 * Couples a personal user record with a remote user, and either one may be null.
 */
package com.jalmenia.settlements.model.api

import com.google.gson.annotations.SerializedName
import com.jalmenia.settlements.model.api.personal.PVUserDTO

data class UserPairDTO(
    @SerializedName("pvirtualUser")
    val pvUserDTO: PVUserDTO?,
    @SerializedName("user")
    val user: RemoteUser?
)
