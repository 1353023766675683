/*
 * Declares storage of ExpenseTransaction records with the same split as the other repositories:
 * suspend calls for one-shot reads and writes, and Flow-returning reads for observing data.
 * Transactions can be listed for one expense id, fetched by id or uuid, or counted.
 */
package com.jalmenia.settlements.repository

import com.jalmenia.settlements.model.ExpenseTransaction
import kotlinx.coroutines.flow.Flow

interface ExpenseTransactionRepository {
    suspend fun getAllUnsyncedData(): List<ExpenseTransaction>

    /**
     * Observes every ExpenseTransaction tied to one expense id, as a list.
     */
    fun getExpenseTransactionsByExpenseId(expenseId: Long): Flow<List<ExpenseTransaction>>

    /**
     * The bulk save returns a List<Long>, while the single save below returns one Long.
     */
    suspend fun saveExpenseTransactions(expenseTransactions: List<ExpenseTransaction>): List<Long>

    suspend fun saveExpenseTransaction(expenseTransaction: ExpenseTransaction): Long

    suspend fun updateExpenseTransactions(expenseTransactions: List<ExpenseTransaction>)

    suspend fun updateExpenseTransaction(expense: ExpenseTransaction)

    suspend fun deleteExpenseTransaction(expenseTransactionId: Long)

    /**
     * Overloads the delete above: this one takes whole records, that one takes an id.
     */
    suspend fun deleteExpenseTransaction(expenseTransactions: List<ExpenseTransaction>)

    fun getExpenseTransaction(expenseTransactionId: Long): Flow<ExpenseTransaction>

    /**
     * The result is nullable, so an unknown uuid must be handled.
     */
    suspend fun getExpenseTransactionByUUID(uuid: String): ExpenseTransaction?

    fun getTransactionsCount(): Flow<Int>

    fun getExpenseTransactions(): Flow<List<ExpenseTransaction>>
}
