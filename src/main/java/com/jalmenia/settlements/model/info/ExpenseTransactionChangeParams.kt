/*
 * Holds a transaction id, an expense id and an amount as one immutable value.
 */
package com.jalmenia.settlements.model.info

data class ExpenseTransactionChangeParams(
        val transactionId: Long,
        val expenseId: Long,
        val amount: Double
)
