/*
 * Pairs an email with an idToken, both non-null strings.
 */
package com.jalmenia.settlements.model.api.auth

data class GoogleCredentials(
    val email: String,
    val idToken: String
)
