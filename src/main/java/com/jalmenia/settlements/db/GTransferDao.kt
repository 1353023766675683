/*
 * Direct access to g_transfer rows, independent of GTransactionDao's transactional save. It covers
 * lookups by transaction or group, replace inserts, batch updates, ignore-on-conflict inserts and
 * a full wipe.
 */
package com.jalmenia.settlements.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.jalmenia.settlements.model.GTransfer

import kotlinx.coroutines.flow.Flow

@Dao
abstract class GTransferDao {
    @Query("SELECT * FROM g_transfer WHERE transaction_id = :transactionId")
    abstract fun getGTransfers(transactionId: Long): Flow<List<GTransfer>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(transfer: GTransfer): Long

    @Query("DELETE FROM g_transfer")
    abstract suspend fun clearTransfers()

    /**
     * Selects transfers through the group membership of their user_id in g_user, which can differ
     * from selecting by the transaction's group.
     */
    @Transaction
    @Query("SELECT * FROM g_transfer WHERE user_id IN (SELECT id FROM g_user WHERE group_id = :groupId)")
    abstract fun getTransfersForGroup(groupId: Long): Flow<List<GTransfer>>

    @Update
    abstract suspend fun updateTransfers(transfers: List<GTransfer>)

    /**
     * Existing rows are kept. -1 is returned for each element that was skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertOrUpdate(transfers: List<GTransfer>): List<Long>
}
