/*
 * Bundles an expense with its lists of PTransaction, GTransactionWithTransfers and
 * ExpenseTransaction records.
 */
package com.jalmenia.settlements.model

data class ExpenseWithTransaction(
    val expense: Expense,
    val pTransactions: List<PTransaction>,
    val gTransactions: List<GTransactionWithTransfers>,
    val expenseTransactions: List<ExpenseTransaction>
)
