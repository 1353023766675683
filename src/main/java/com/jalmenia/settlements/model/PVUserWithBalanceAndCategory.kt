/*
 * Pairs a user and balance with its category, which may be null.
 */
package com.jalmenia.settlements.model

data class PVUserWithBalanceAndCategory(
        val user: PVUser,
        val balance: Double,
        val category: PVCategory?,
)
