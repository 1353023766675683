/*
 * Manages group transactions in g_transaction together with their transfer rows in g_transfer,
 * linked by transfer.transaction_id. Writes go through saveGTransaction or updateTransaction,
 * which each run inside one database transaction: first the transaction row is written, then all
 * of its transfers are deleted, then the new set is inserted. Reads are mostly Flows that re-emit
 * on table changes. Relation results of type GTransactionWithTransfers are loaded with
 * @Transaction so that parents and transfers come from one snapshot. Unsynced rows are selected by
 * empty sync columns.
 */
package com.jalmenia.settlements.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.GTransactionWithTransfers
import com.jalmenia.settlements.model.GTransactionWithTransfersAndGroup
import com.jalmenia.settlements.model.GTransfer
import com.jalmenia.settlements.model.TransferDirection

import kotlinx.coroutines.flow.Flow

@Dao
abstract class GTransactionDao {
    @Query("SELECT * FROM g_transaction WHERE id = :id")
    abstract fun getGTransaction(id: Long): Flow<GTransaction>

    /**
     * Null when no row has this uuid.
     */
    @Query("SELECT * FROM g_transaction WHERE uuid = :uuid")
    abstract suspend fun getTransactionByUUID(uuid: String): GTransaction?

    @Query("SELECT * FROM g_transaction WHERE group_id = :groupId ORDER BY date DESC, creation DESC")
    abstract fun getGTransactions(groupId: Long): Flow<List<GTransaction>>

    /**
     * REPLACE returns the row id, which saveGTransaction then stamps onto the transfers.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun save(transaction: GTransaction): Long

    /**
     * Transfers whose key already exists overwrite the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertGTransfers(transfers: List<GTransfer>)

    @Query("SELECT * FROM g_transfer WHERE transaction_id = :transactionId ORDER BY id DESC, position DESC")
    abstract fun getGTransfersForTransaction(transactionId: Long): Flow<List<GTransfer>>

    /**
     * Loads every group transaction, whatever its expense type, with its transfers attached.
     */
    @Transaction
    @Query("SELECT * FROM g_transaction ORDER BY date DESC, creation DESC")
    abstract fun getTransactionsWithTransfersAndExpenseType(): Flow<List<GTransactionWithTransfers>>

    @Update
    abstract suspend fun updateGTransaction(transaction: GTransaction)

    /**
     * Replaces the whole transfer set of an existing transaction. The transfers are inserted
     * exactly as given, so each must already carry transaction.id as its transactionId.
     */
    @Transaction
    open suspend fun updateTransaction(transaction: GTransaction, transfers: List<GTransfer>) {
        updateGTransaction(transaction)
        // Deleting before inserting means a transfer left out of the new list disappears instead
        // of lingering next to the new ones.
        deleteTransfersForTransaction(transaction.id)
        insertGTransfers(transfers)
    }

    /**
     * Removes only the transaction row. This statement does not touch g_transfer.
     */
    @Query("DELETE FROM g_transaction WHERE id = :transactionId")
    abstract suspend fun deleteTransaction(transactionId: Long)

    @Query("DELETE FROM g_transfer WHERE transaction_id = :transactionId")
    abstract suspend fun deleteTransfersForTransaction(transactionId: Long)

    @Transaction
    @Query("SELECT * FROM g_transaction WHERE user_id = :userId")
    abstract fun getGTransactionForUser(userId: Long): Flow<List<GTransaction>>

    @Transaction
    @Query("SELECT * FROM g_transfer WHERE user_id = :userId AND transaction_id = :transactionId")
    abstract fun getGTransfersForUser(userId: Long, transactionId: Long): Flow<List<GTransfer>>

    /**
     * IGNORE keeps existing rows unchanged. The returned list holds -1 for each skipped element
     * and the new row id otherwise.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertOrUpdate(transactions: List<GTransaction>): List<Long>

    /**
     * Several group transactions can point to one personal transaction. The newest creation comes
     * first.
     */
    @Transaction
    @Query("SELECT * FROM g_transaction WHERE p_transaction_id = :pTransactionId ORDER BY creation DESC")
    abstract suspend fun getGTransactionByPTransactionId(pTransactionId: Long): List<GTransaction>

    @Query("SELECT * FROM g_transaction gt WHERE gt.id = :id")
    abstract suspend fun getTransactionWithTransfers(id: Long): GTransactionWithTransfers

    /**
     * Empties g_transaction only. Transfers are cleared separately through
     * GTransferDao.clearTransfers.
     */
    @Query("DELETE FROM g_transaction")
    abstract suspend fun clearTransactions()

    /**
     * Finds transfers through their transaction's group_id, not through user membership.
     */
    @Transaction
    @Query("SELECT * FROM g_transfer WHERE transaction_id IN (SELECT id FROM g_transaction WHERE group_id = :groupId)")
    abstract fun getGTransfersForGroup(groupId: Long): Flow<List<GTransfer>>

    /**
     * Inserts or replaces the transaction and its transfers atomically, and returns the
     * transaction's row id.
     */
    @Transaction
    open suspend fun saveGTransaction(transaction: GTransaction, transfers: List<GTransfer>): Long {
        // The id comes from the insert, so it is known even when the passed transaction had no id
        // assigned yet.
        val id = save(transaction)
        // Clears transfers that an earlier save left under the same id.
        deleteTransfersForTransaction(id)
        // Link every transfer to the id of the transaction just saved
        insertGTransfers(transfers.map { it.copy(transactionId = id) })
        return id
    }

    @Query("SELECT * FROM g_transaction WHERE expense_type = :expenseType ORDER BY date DESC, creation DESC")
    abstract fun getTransactionsByExpenseType(expenseType: ExpenseType): Flow<List<GTransaction>>

    @Transaction
    @Query("SELECT * FROM g_transaction WHERE expense_type = :expenseType ORDER BY date DESC, creation DESC")
    abstract fun getTransactionsWithTransfersByExpenseType(
        expenseType: ExpenseType
    ): Flow<List<GTransactionWithTransfers>>

    /**
     * Only transfers with the given direction, highest id first.
     */
    @Query("SELECT * FROM g_transfer WHERE transaction_id = :transactionId AND direction = :direction ORDER BY id DESC")
    abstract fun getTransfersForTransaction(
        transactionId: Long,
        direction: TransferDirection,
    ): Flow<List<GTransfer>>

    /**
     * Boolean columns are stored as integers, so is_viewed = 0 means not viewed.
     */
    @Query("SELECT COUNT(*) FROM g_transaction WHERE is_viewed = 0 AND group_id = :groupId")
    abstract fun getNotViewedTransactionCount(groupId: Long): Flow<Int>

    /**
     * Counts transactions created by myId, excluding SELF_TRANSFER rows and rows whose creator
     * group is deactivated. The explicit IS NULL test is needed because NULL NOT IN (...)
     * evaluates to NULL and would drop rows that have no creator group.
     */
    @Query(
        """
    SELECT COUNT(*) FROM g_transaction t
    WHERE t.created_by = :myId
    AND t.transaction_type != 'SELF_TRANSFER'
    AND (t.creator_group_id IS NULL OR t.creator_group_id NOT IN (
        SELECT id FROM `group` WHERE deactivation_time != 0
    ))
    """
    )
    abstract fun getTransactionsCreatedByMeCount(myId: Long): Flow<Int>

    /**
     * Changing is_viewed makes the unviewed-count Flow for that group re-emit.
     */
    @Query("UPDATE g_transaction SET is_viewed = :viewed WHERE id = :id")
    abstract suspend fun setTransactionViewed(id: Long, viewed: Boolean)

    /**
     * A row counts as unsynced when either sync column is empty. Results come back in ascending id
     * order.
     */
    @Query("""
    SELECT * FROM g_transaction 
    WHERE settlements_user_id = '' OR last_modified_by = ''
    ORDER BY id ASC
    """)
    abstract suspend fun getAllUnsyncedData(): List<GTransactionWithTransfersAndGroup>
}
