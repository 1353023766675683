package com.jalmenia.settlements.model

/**
 * New expenses default to id 0, no uuid and not synced.
 */
data class Expense(
    val id: Long = 0,
    val uuid: String? = null,
    val name: String,
    val type: ExpenseType?,
    val isActive: Boolean,
    val isSynced: Boolean = false
)
