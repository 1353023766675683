/*
 * Serves ExpenseRepository by forwarding every call to the expense DAO of the shared AppDatabase,
 * which is fetched again through expenseDao() on each call. Methods that return Flow are plain
 * functions that hand back the DAO's stream for callers to collect. Suspend methods run a single
 * query or write and return its result. No method adds filtering, mapping or transactions of its
 * own.
 */
package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.db.AppDatabase
import com.jalmenia.settlements.model.Expense
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.repository.ExpenseRepository
import kotlinx.coroutines.flow.Flow

class ExpenseRepositoryImpl(private val database: AppDatabase) : ExpenseRepository {

    /**
     * Null is passed through when the DAO finds no expense for the UUID.
     */
    override suspend fun getExpenseByUUID(uuid: String): Expense? {
        return database.expenseDao().getExpenseByUUID(uuid)
    }

    override fun getExpenses(): Flow<List<Expense>> {
        return database.expenseDao().getExpenses()
    }

    override fun getActiveExpenses(): Flow<List<Expense>> {
        return database.expenseDao().getActiveExpenses()
    }

    override fun getExpense(expenseId: Long): Flow<Expense> {
        return database.expenseDao().getExpense(expenseId)
    }

    override suspend fun getExpenseByType(expenseType: ExpenseType): List<Expense> {
        return database.expenseDao().getExpenseByType(expenseType)
    }

    override suspend fun updateExpense(expense: Expense) {
        return database.expenseDao().updateExpense(expense)
    }

    override suspend fun updateExpenses(list: List<Expense>) {
        database.expenseDao().updateExpenses(list)
    }

    override suspend fun deleteExpense(expenseId: Long) {
        return database.expenseDao().deleteExpense(expenseId)
    }

    override suspend fun deleteExpenses(list: List<Expense>) {
        database.expenseDao().deleteExpenses(list)
    }

    override suspend fun saveExpense(expense: Expense): Long {
        return database.expenseDao().saveExpense(expense)
    }

    override suspend fun saveExpenses(expenses: List<Expense>): List<Long> {
        return database.expenseDao().saveExpenses(expenses)
    }

    /**
     * Returns the DAO's list of expenses it treats as unsynced; this layer applies no further
     * filter.
     */
    override suspend fun getAllUnsyncedData(): List<Expense> {
        return database.expenseDao().getAllUnsyncedData()
    }

}
