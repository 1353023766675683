/*
 * Data access for personal transactions in p_transaction. The list queries keep only rows with
 * deactivation_time 0 and sort by date and then by creation, newest first, each applying one
 * filter: expense type, user or category. Flow queries re-emit on table changes. There are also
 * counters for unviewed and self-created rows, and the export of unsynced rows.
 */
package com.jalmenia.settlements.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.model.PTransaction

import kotlinx.coroutines.flow.Flow

@Dao
abstract class PTransactionDao {
    @Query("SELECT * FROM p_transaction WHERE deactivation_time = 0 ORDER BY date DESC, creation DESC")
    abstract fun getTransactions(): Flow<List<PTransaction>>

    /**
     * Same filter and order as getTransactions, narrowed to one expense type.
     */
    @Query("SELECT * FROM p_transaction WHERE deactivation_time = 0 AND expense_type = :expenseType ORDER BY date DESC, creation DESC")
    abstract fun getTransactionsByExpenseType(
        expenseType: ExpenseType
    ): Flow<List<PTransaction>>

    /**
     * Active transactions of one user, matched on v_user_id.
     */
    @Query("SELECT * FROM p_transaction WHERE deactivation_time = 0 AND v_user_id = :userId ORDER BY date DESC, creation DESC")
    abstract fun getPersonTransactions(userId: Long): Flow<List<PTransaction>>

    @Query("SELECT * FROM p_transaction WHERE deactivation_time = 0 AND category_id = :categoryId ORDER BY date DESC, creation DESC")
    abstract fun getTransactionsInCategory(categoryId: Long): Flow<List<PTransaction>>

    @Query("SELECT * FROM p_transaction WHERE id = :id")
    abstract fun getTransaction(id: Long): Flow<PTransaction>

    /**
     * Runs the same query as getTransaction.
     */
    @Query("SELECT * FROM p_transaction WHERE id = :id")
    abstract fun getTransactionFlow(id: Long): Flow<PTransaction>

    /**
     * Null when no row has this uuid.
     */
    @Query("SELECT * FROM p_transaction WHERE uuid = :uuid")
    abstract suspend fun getTransactionByUUID(uuid: String): PTransaction?

    @Query("SELECT * FROM p_transaction WHERE expense_transaction_id = 0 AND deactivation_time = 0 ORDER BY date DESC, creation DESC")
    abstract fun getTransactionsWithExpenseType(): Flow<List<PTransaction>>

    @Update
    abstract suspend fun updateTransaction(transaction: PTransaction)

    @Update
    abstract suspend fun updateTransactions(transactions: List<PTransaction>)

    /**
     * REPLACE overwrites a row with the same key and returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveTransaction(transaction: PTransaction): Long

    /**
     * Row ids come back in the same order as the input list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveTransactions(transactions: List<PTransaction>): List<Long>

    @Query("DELETE FROM p_transaction WHERE id = :transactionId")
    abstract suspend fun deleteTransaction(transactionId: Long)

    /**
     * Deletes every p_transaction row, including deactivated ones.
     */
    @Query("DELETE FROM p_transaction")
    abstract suspend fun clearTransactions()

    /**
     * A row counts when any one condition holds: non-empty annotation, is_viewed 0, or a non-zero
     * group_transaction_id. A NULL annotation gives a NULL length and so does not satisfy the
     * first condition.
     */
    @Query(
        "SELECT COUNT(*) FROM p_transaction WHERE length(annotation) != 0 OR is_viewed = 0 or group_transaction_id != 0"
    )
    abstract fun getNotViewedTransactionCount(): Flow<Int>

    /**
     * Counts rows whose created_by is the literal 'me', excluding SELF_TRANSFER. A row is kept
     * only when its joined group transaction has group_id 0 or its joined group has
     * deactivation_time 0.
     */
    @Query(
        """
    SELECT COUNT(*) FROM p_transaction pt
    LEFT JOIN g_transaction gt ON gt.id = pt.group_transaction_id
    LEFT JOIN `group` g ON g.id = gt.group_id
    WHERE pt.created_by = 'me'
    AND pt.transaction_type != 'SELF_TRANSFER'
    AND (
        gt.group_id = 0
        OR g.deactivation_time = 0
    )
    """
    )
    abstract fun getTransactionsCreatedByMeCount(): Flow<Int>

    /**
     * A row is unsynced when either sync column holds an empty string. Results come back in
     * ascending id order.
     */
    @Query("""
    SELECT * FROM p_transaction 
    WHERE settlements_user_id = '' OR last_modified_by = ''
    ORDER BY id ASC
    """)
    abstract suspend fun getAllUnsyncedData(): List<PTransaction>
}
