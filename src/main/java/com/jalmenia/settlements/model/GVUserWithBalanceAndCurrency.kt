/*
 * Pairs a GVUser with its balance expressed in a Currency.
 */
package com.jalmenia.settlements.model

data class GVUserWithBalanceAndCurrency(
    val user: GVUser,
    val balance: Double,
    val currency: Currency
)
