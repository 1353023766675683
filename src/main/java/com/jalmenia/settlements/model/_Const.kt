/*
 * Sentinel values marking a missing UUID, numeric id or avatar.
 */
package com.jalmenia.settlements.model

val NO_UUID: String? = null
const val NO_ID = -1L

const val NO_AVATAR = "no_avatar"
