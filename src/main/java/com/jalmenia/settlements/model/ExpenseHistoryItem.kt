/*
 * One expense history entry with its amount, currency, date and an untyped data payload.
 */
package com.jalmenia.settlements.model

import java.util.Date

data class ExpenseHistoryItem(
    val transactionType: TransactionType,
    val id: Long,
    val expenseType: ExpenseType,
    val amount: Double,
    val currency: Currency,
    val description: String?,
    val source: String?,
    val date: Date,
    val data: Any
)
