/*
 * Snapshot of sign-in, sync and premium state, plus an optional name and avatar.
 */
package com.jalmenia.settlements.model

data class UserStatus(
    val isSignedIn: Boolean,
    val isSynced: Boolean,
    val premium: Boolean,
    val name: String?,
    val avatar: ImagePath?,
)
