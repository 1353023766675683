/*
 * The local expense model, plus a mapper that builds the ExpenseDTO form of an expense.
 */
package com.jalmenia.settlements.model

import com.jalmenia.settlements.model.api.expense.ExpenseDTO
import com.jalmenia.settlements.model.api.expense.ExpenseTransactionDTO

data class Expense(
    val id: Long = 0,
    val uuid: String? = null,
    val name: String,
    val type: ExpenseType?,
    val isActive: Boolean,
    val isSynced: Boolean = false
)

/**
 * Fields are passed by position, so their order must match ExpenseDTO's constructor. The type is
 * sent as its enum name or null, transactions default to null, and isSynced is not carried over.
 */
fun Expense.toDTO(expenseTransactions: MutableList<ExpenseTransactionDTO>? = null): ExpenseDTO {
    return ExpenseDTO(
        name,
        id,
        uuid,
        type?.name,
        expenseTransactions,
        isActive
    )
}
