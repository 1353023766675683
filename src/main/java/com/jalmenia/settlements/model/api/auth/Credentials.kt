/*
 * Holds a login email and password; areFull needs both non-blank.
 */
package com.jalmenia.settlements.model.api.auth

data class Credentials(
    val email: String,
    val password: String?,
){
    val areFull: Boolean
        get() = email.isNotBlank() && !password.isNullOrBlank()
}
