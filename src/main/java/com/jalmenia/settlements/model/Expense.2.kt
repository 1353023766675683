package com.jalmenia.settlements.model

import com.jalmenia.settlements.model.api.expense.ExpenseDTO
import com.jalmenia.settlements.model.api.expense.ExpenseTransactionDTO

/**
 * Transactions default to null, not an empty list. type is sent by enum name, or null when absent.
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
