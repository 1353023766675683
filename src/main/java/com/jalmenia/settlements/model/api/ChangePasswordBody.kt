/*
 * Gson-serialized request body carrying the current and new password for a change.
 */
package com.jalmenia.settlements.model.api

import com.google.gson.annotations.SerializedName

data class ChangePasswordBody(
    @SerializedName("currentPassword")
    val currentPassword: String,
    @SerializedName("newPassword")
    val newPassword: String
)
