/*
 * Holds a user account record: timestamps, identifiers, optional avatar and payment details,
 * currency, login email and name.
 */
package com.jalmenia.settlements.model

import java.util.Date

data class RealUser(
    val id: Long,
    val created: Date,
    val updated: Date,
    val uuid: String,
    val avatar: String? = null,
    val bankAccount: String? = null,
    val creditCardNumber: String? = null,
    val currency: Currency,
    val loginEmail: String,
    val name: String,
) {
    companion object {
        const val INVALID_ID = -1L
    }
}
