/*
 * Serves GTransactionRepository over the gTransaction DAO of a Room AppDatabase, mostly by
 * forwarding each call and returning its result. Two methods add their own steps inside
 * database.withTransaction. saveTransactionWithTransfers inserts a transaction and then its
 * transfers, linked to the new id. deleteTransactionWithTransfers removes a transaction together
 * with any linked row in the pTransaction DAO. Because the steps share one Room transaction, a
 * failure in a later step rolls back the earlier one.
 */
package com.jalmenia.settlements.di.impl.repository.local

import androidx.room.withTransaction
import com.jalmenia.settlements.db.AppDatabase
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.GTransactionWithTransfers
import com.jalmenia.settlements.model.GTransfer
import com.jalmenia.settlements.model.TransferDirection
import com.jalmenia.settlements.repository.GTransactionRepository
import kotlinx.coroutines.flow.Flow

class GTransactionRepositoryImpl(
    private val database: AppDatabase,
) : GTransactionRepository {
    override fun getTransactionsForUser(userId: Long): Flow<List<GTransaction>> {
        return database.gTransactionDao().getGTransactionForUser(userId)
    }

    override fun getTransactions(groupId: Long): Flow<List<GTransaction>> {
        return database.gTransactionDao().getGTransactions(groupId)
    }

    override fun getTransaction(id: Long): Flow<GTransaction> {
        return database.gTransactionDao().getGTransaction(id)
    }

    override suspend fun saveTransaction(transaction: GTransaction): Long {
        return database.gTransactionDao().save(transaction)
    }

    override suspend fun saveTransactionWithTransfers(
        transaction: GTransaction,
        transfers: List<GTransfer>
    ): Long {
        return database.withTransaction {
            // The parent row is saved first because its returned id is needed to link the
            // transfers.
            val id = database.gTransactionDao().save(transaction)
            database.gTransactionDao().insertGTransfers(
                transfers.map {
                    // Each transfer's transactionId is overwritten with the new id, so any value
                    // callers set is ignored; for example, if save returns 42, every transfer is
                    // inserted with transactionId 42.
                    it.copy(transactionId = id)
                }
            )
            // This is the block's last expression, so withTransaction returns this id to the
            // caller after the commit.
            id
        }
    }

    override suspend fun getTransactionWithTransfers(id: Long): GTransactionWithTransfers {
        return database.gTransactionDao().getTransactionWithTransfers(id)
    }

    override fun getGTransfersForUser(userId: Long, transactionId: Long): Flow<List<GTransfer>> {
        return database.gTransactionDao().getGTransfersForUser(userId, transactionId)
    }

    override fun getGTransfersForTransaction(transactionId: Long): Flow<List<GTransfer>> {
        return database.gTransactionDao().getGTransfersForTransaction(transactionId)
    }

    override suspend fun getTransactionByUUID(uuid: String): GTransaction? {
        return database.gTransactionDao().getTransactionByUUID(uuid)
    }

    override suspend fun deleteTransactionWithTransfers(transaction: GTransaction) {
        database.withTransaction {
            // Deletes by transaction.id only; apart from pTransactionId below, no other field of
            // the passed object is read.
            database.gTransactionDao().deleteTransaction(transaction.id)
            // A null pTransactionId skips the second delete, leaving only the transaction row
            // removed.
            transaction.pTransactionId?.let {
                database.pTransactionDao().deleteTransaction(it)
            }
        }
    }

    override fun getGTransfersForGroup(groupId: Long): Flow<List<GTransfer>> {
        return database.gTransactionDao().getGTransfersForGroup(groupId)
    }

    override fun getTransfersForTransaction(
        transactionId: Long,
        direction: TransferDirection
    ): Flow<List<GTransfer>> {
        return database.gTransactionDao().getTransfersForTransaction(transactionId, direction)
    }

    /**
     * Unlike saveTransactionWithTransfers, no withTransaction wraps this call here; how the
     * transaction and transfers are written together is left to the DAO.
     */
    override suspend fun updateTransaction(transaction: GTransaction, transfers: List<GTransfer>) {
        return database.gTransactionDao().updateTransaction(transaction, transfers)
    }

    override suspend fun updateGTransaction(transaction: GTransaction) {
        return database.gTransactionDao().updateGTransaction(transaction)
    }

    /**
     * Passes the transaction and transfers to the DAO's saveGTransaction as they are, without the
     * id rewriting done in saveTransactionWithTransfers.
     */
    override suspend fun createTransaction(
        transaction: GTransaction,
        transfers: List<GTransfer>
    ): Long {
        return database.gTransactionDao().saveGTransaction(transaction, transfers)
    }

    override fun getNotViewedTransactionCount(groupId: Long): Flow<Int> {
        return database.gTransactionDao().getNotViewedTransactionCount(groupId)
    }

    /**
     * Writes the given isViewed flag for one transaction id, so it can also mark a transaction as
     * not viewed.
     */
    override suspend fun setTransactionViewed(id: Long, isViewed: Boolean) {
        return database.gTransactionDao().setTransactionViewed(id, isViewed)
    }

    /**
     * The lookup returns a list, so callers must handle zero or several matches.
     */
    override suspend fun getGTransactionByPTransactionId(pTransactionId: Long): List<GTransaction> {
        return database.gTransactionDao().getGTransactionByPTransactionId(pTransactionId)
    }

    override fun getTransactionsCreatedByMeCount(myId: Long): Flow<Int> {
        return database.gTransactionDao().getTransactionsCreatedByMeCount(myId)
    }

    override fun getTransactionsByExpenseType(expenseType: ExpenseType): Flow<List<GTransaction>> {
        return database.gTransactionDao().getTransactionsByExpenseType(expenseType)
    }

    override fun getTransactionsWithTransfersByExpenseType(expenseType: ExpenseType): Flow<List<GTransactionWithTransfers>> {
        return database.gTransactionDao().getTransactionsWithTransfersByExpenseType(expenseType)
    }

    override fun getTransactionsWithTransfersAndExpenseType(): Flow<List<GTransactionWithTransfers>> {
        return database.gTransactionDao().getTransactionsWithTransfersAndExpenseType()
    }

}
