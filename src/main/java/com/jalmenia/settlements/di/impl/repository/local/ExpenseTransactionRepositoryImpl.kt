/*
 * Serves ExpenseTransactionRepository by delegating each call to expenseTransactionDao() of the
 * injected AppDatabase, which is looked up again on every call. Reads come in two kinds:
 * Flow-returning functions give the DAO's stream unchanged, while suspend lookups such as the one
 * by UUID return a single result. Writes take one item or a list and return whatever the DAO
 * returns, such as the Long or List<Long> from the save methods. No step here wraps several calls
 * in one database transaction.
 */
package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.db.AppDatabase
import com.jalmenia.settlements.model.ExpenseTransaction
import com.jalmenia.settlements.repository.ExpenseTransactionRepository
import kotlinx.coroutines.flow.Flow

class ExpenseTransactionRepositoryImpl(
    private val appDatabase: AppDatabase
) : ExpenseTransactionRepository {

    /**
     * Streams the transactions tied to one expense id, leaving order and filtering to the DAO.
     */
    override fun getExpenseTransactionsByExpenseId(expenseId: Long): Flow<List<ExpenseTransaction>> {
        return appDatabase.expenseTransactionDao().getExpenseTransactionsByExpenseId(expenseId)
    }

    /**
     * A null result is passed on unchanged when no row matches the UUID.
     */
    override suspend fun getExpenseTransactionByUUID(uuid: String): ExpenseTransaction? {
        return appDatabase.expenseTransactionDao().getExpenseTransactionByUUID(uuid)
    }

    override fun getExpenseTransactions(): Flow<List<ExpenseTransaction>> {
        return appDatabase.expenseTransactionDao().getExpenseTransactions()
    }

    override fun getExpenseTransaction(expenseTransactionId: Long): Flow<ExpenseTransaction> {
        return appDatabase.expenseTransactionDao().getExpenseTransaction(expenseTransactionId)
    }

    override suspend fun updateExpenseTransaction(expense: ExpenseTransaction) {
        return appDatabase.expenseTransactionDao().updateExpenseTransaction(expense)
    }

    override suspend fun updateExpenseTransactions(list: List<ExpenseTransaction>) {
        return appDatabase.expenseTransactionDao().updateExpenseTransactions(list)
    }

    /**
     * There are two deleteExpenseTransaction overloads: this one deletes by row id, and the next
     * one deletes by entity list.
     */
    override suspend fun deleteExpenseTransaction(expenseTransactionId: Long) {
        return appDatabase.expenseTransactionDao().deleteExpenseTransaction(expenseTransactionId)
    }

    override suspend fun deleteExpenseTransaction(list: List<ExpenseTransaction>) {
        return appDatabase.expenseTransactionDao().deleteExpenseTransaction(list)
    }

    override suspend fun saveExpenseTransaction(expenseTransaction: ExpenseTransaction): Long {
        return appDatabase.expenseTransactionDao().saveExpenseTransaction(expenseTransaction)
    }

    override suspend fun saveExpenseTransactions(expenseTransactions: List<ExpenseTransaction>): List<Long> {
        return appDatabase.expenseTransactionDao().saveExpenseTransactions(expenseTransactions)
    }

    override suspend fun getAllUnsyncedData(): List<ExpenseTransaction> {
        return appDatabase.expenseTransactionDao().getAllUnsyncedData()
    }

    /**
     * The count stream is passed through exactly as the DAO provides it.
     */
    override fun getTransactionsCount(): Flow<Int> {
        return appDatabase.expenseTransactionDao().getTransactionsCount()
    }

}
