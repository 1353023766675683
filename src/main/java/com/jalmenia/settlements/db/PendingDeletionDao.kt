/*
 * Room DAO for a queue of pending deletions. Rows are added with insert, read back with getAll,
 * and removed by entity, by uuid, or all at once.
 */
package com.jalmenia.settlements.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalmenia.settlements.model.PendingDeletion

@Dao
abstract class PendingDeletionDao {

    @Query("SELECT * FROM pending_deletion")
    abstract suspend fun getAll(): List<PendingDeletion>

    /**
     * REPLACE overwrites a row whose key already exists, so queueing the same deletion twice does
     * not fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(pendingDeletions: List<PendingDeletion>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(pendingDeletion: PendingDeletion)

    @Delete
    abstract suspend fun delete(pendingDeletions: List<PendingDeletion>)

    @Query("DELETE FROM pending_deletion WHERE uuid IN (:uuidList)")
    abstract suspend fun deleteByUUID(uuidList: List<String>)

    @Query("DELETE FROM pending_deletion")
    abstract suspend fun deleteAll()

}
