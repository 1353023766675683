/*
 * Declares storage of Expense records. Suspend calls do one-shot reads and single or bulk writes,
 * while the Flow-returning reads let callers observe data. Bulk saves return a List<Long> and
 * single saves a Long.
 */
package com.jalmenia.settlements.repository

import com.jalmenia.settlements.model.Expense
import com.jalmenia.settlements.model.ExpenseType
import kotlinx.coroutines.flow.Flow

interface ExpenseRepository {
    /**
     * One-shot read that returns a plain list rather than a Flow.
     */
    suspend fun getAllUnsyncedData(): List<Expense>

    suspend fun saveExpense(expense: Expense): Long

    suspend fun saveExpenses(expenses: List<Expense>): List<Long>

    suspend fun updateExpense(expense: Expense)

    suspend fun updateExpenses(expense: List<Expense>)

    suspend fun deleteExpense(expenseId: Long)

    suspend fun deleteExpenses(expenses: List<Expense>)

    /**
     * Not suspend: it returns a Flow at once, and work happens only when the Flow is collected.
     */
    fun getExpense(expenseId: Long): Flow<Expense>

    suspend fun getExpenseByType(expenseType: ExpenseType): List<Expense>

    /**
     * The result is nullable, so a uuid with no Expense must be handled.
     */
    suspend fun getExpenseByUUID(uuid: String): Expense?

    fun getExpenses(): Flow<List<Expense>>

    fun getActiveExpenses(): Flow<List<Expense>>
}
