/*
 * Declares storage of PTransaction records. Flow reads list transactions by id, user, category or
 * expense type and count them. Suspend calls save, update, delete and look up by uuid, and one
 * save also takes a GTransaction and its GTransfers.
 */
package com.jalmenia.settlements.repository

import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.GTransfer
import com.jalmenia.settlements.model.PTransaction
import kotlinx.coroutines.flow.Flow

interface PTransactionRepository {
    fun getTransactions(): Flow<List<PTransaction>>

    /**
     * Has the same signature as getTransactionByIdFlow below.
     */
    fun getTransactionById(id: Long): Flow<PTransaction>

    fun getUserTransactions(userId: Long): Flow<List<PTransaction>>

    /**
     * Counts as an observable Int, so badge values can follow the data.
     */
    fun getNotViewedTransactionCount(): Flow<Int>

    fun getTransactionsCreatedByMeCount(): Flow<Int>

    fun getTransactionsInCategory(categoryId: Long): Flow<List<PTransaction>>

    fun getTransactionsWithExpenseType(): Flow<List<PTransaction>>

    fun getTransactionByIdFlow(id: Long): Flow<PTransaction>

    /**
     * Takes a PTransaction, a GTransaction and its GTransfers in one call and returns a single
     * Long.
     */
    suspend fun save(
        pTransaction: PTransaction,
        gTransaction: GTransaction,
        gTransfers: List<GTransfer>
    ): Long

    suspend fun saveTransaction(transaction: PTransaction): Long

    suspend fun updateTransaction(transaction: PTransaction)

    /**
     * Deletes by id rather than by record.
     */
    suspend fun deleteTransaction(transactionId: Long)

    /**
     * The result is nullable, so an unknown uuid must be handled.
     */
    suspend fun getTransactionByUUID(uuid: String): PTransaction?

    suspend fun saveTransactions(transactions: List<PTransaction>): List<Long>

    fun getTransactionsByExpenseType(expenseType: ExpenseType): Flow<List<PTransaction>>
}
