/*
 * Pairs a user with a balance held as a Double.
 */
package com.jalmenia.settlements.model

data class PVUserWithBalance(
        val user: PVUser,
        val balance: Double,
)
