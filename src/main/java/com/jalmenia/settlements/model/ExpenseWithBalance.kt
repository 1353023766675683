/*
 * Pairs an expense with a balance amount and that balance's currency.
 */
package com.jalmenia.settlements.model

data class ExpenseWithBalance(
    val expense: Expense,
    val balance: Double,
    val currency: Currency
)
