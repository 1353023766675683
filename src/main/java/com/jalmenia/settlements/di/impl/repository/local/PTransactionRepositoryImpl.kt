/*
 * Stores and reads personal transactions in the Room database, mostly by handing each call
 * straight to pTransactionDao. The exception is save, which writes a group transaction, its
 * transfers and the personal transaction together inside a single Room transaction. Read methods
 * return Flows from the DAO, while writes are suspend calls.
 */
package com.jalmenia.settlements.di.impl.repository.local

import androidx.room.withTransaction

import com.jalmenia.settlements.db.AppDatabase
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.GTransfer
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.repository.PTransactionRepository

import kotlinx.coroutines.flow.Flow

class PTransactionRepositoryImpl(private val database: AppDatabase) : PTransactionRepository {

    /**
     * Returns the row id generated for gTransaction, not for pTransaction; the id returned by
     * saveTransaction is discarded.
     */
    override suspend fun save(
        pTransaction: PTransaction,
        gTransaction: GTransaction,
        gTransfers: List<GTransfer>
    ): Long {
        // This value is only a placeholder. If any step inside withTransaction throws, Room rolls
        // everything back and rethrows, so -1 is never returned from a completed call.
        var gTransactionId: Long = -1
        database.withTransaction {
            // Must run first because its generated id is stamped onto every transfer below.
            gTransactionId = database.gTransactionDao().save(gTransaction)
            // Any transactionId already on the transfers is overwritten; e.g. two transfers passed
            // with transactionId 0 are inserted with the id just generated, say 42.
            database.gTransactionDao()
                .insertGTransfers(gTransfers.map { it.copy(transactionId = gTransactionId) })
            database.pTransactionDao().saveTransaction(pTransaction)
        }
        return gTransactionId
    }

    override fun getTransactionById(id: Long): Flow<PTransaction> =
        database.pTransactionDao().getTransaction(id)


    override fun getTransactionByIdFlow(id: Long): Flow<PTransaction> =
        database.pTransactionDao().getTransactionFlow(id)

    override fun getUserTransactions(userId: Long): Flow<List<PTransaction>> =
        database.pTransactionDao().getPersonTransactions(userId)

    override fun getNotViewedTransactionCount(): Flow<Int> =
        database.pTransactionDao().getNotViewedTransactionCount()

    override fun getTransactionsCreatedByMeCount(): Flow<Int> =
        database.pTransactionDao().getTransactionsCreatedByMeCount()

    override fun getTransactionsByExpenseType(expenseType: ExpenseType): Flow<List<PTransaction>> =
        database.pTransactionDao().getTransactionsByExpenseType(expenseType)

    override fun getTransactionsWithExpenseType(): Flow<List<PTransaction>> =
        database.pTransactionDao().getTransactionsWithExpenseType()

    override fun getTransactions(): Flow<List<PTransaction>> =
        database.pTransactionDao().getTransactions()

    override fun getTransactionsInCategory(categoryId: Long): Flow<List<PTransaction>> =
        database.pTransactionDao().getTransactionsInCategory(categoryId)

    override suspend fun getTransactionByUUID(uuid: String): PTransaction? =
        database.pTransactionDao().getTransactionByUUID(uuid)

    override suspend fun updateTransaction(transaction: PTransaction) =
        database.pTransactionDao().updateTransaction(transaction)

    override suspend fun saveTransaction(transaction: PTransaction): Long =
        database.pTransactionDao().saveTransaction(transaction)

    override suspend fun saveTransactions(transactions: List<PTransaction>): List<Long> =
        database.pTransactionDao().saveTransactions(transactions)

    override suspend fun deleteTransaction(transactionId: Long) =
        database.pTransactionDao().deleteTransaction(transactionId)
}
