/*
 * Describes one person: identity, payment details, currency, category link, archive and sync
 * flags, and a link to a bound user.
 */
package com.jalmenia.settlements.model

import java.util.Date

/**
 * realBoundPVUserId has no default, so every caller must pass it, even as null.
 */
data class PVUser(
    val id: Long = 0,
    val isMyself: Boolean,
    val created: Date,
    val updated: Date,
    val uuid: String?,
    val avatar: String?,
    val bankAccount: String?,
    val creditCardNumber: String?,
    val currency: Currency,
    val isArchived: Boolean,
    val name: String,
    val position: Int?,
    val categoryId: Long?,
    val syncCode: String? = null,
    val gcmTopicId: String? = null,
    val isApprovalsRequired: Boolean = false,
    val isBound: Boolean = false,
    val realBoundPVUserId: String?,
    val isSynced: Boolean = false
)
