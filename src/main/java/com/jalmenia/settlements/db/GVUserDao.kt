/*
 * Data access for g_user rows, which link a group to a user through group_id and original_user_id.
 * Flow queries re-emit on table changes and the suspend queries run once. Inserts either replace
 * or ignore on conflict, and sync export picks rows whose sync columns are empty.
 */
package com.jalmenia.settlements.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.jalmenia.settlements.model.GVUser

import kotlinx.coroutines.flow.Flow

@Dao
abstract class GVUserDao {
    @Query("SELECT * FROM g_user WHERE id = :userId")
    abstract fun getUser(userId: Long): Flow<GVUser>

    /**
     * Sorted by original_user_id, not by row id.
     */
    @Query("SELECT * FROM g_user WHERE group_id = :groupId ORDER BY original_user_id ASC")
    abstract fun getUsersFromGroup(groupId: Long): Flow<List<GVUser>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun save(gvUser: GVUser): Long

    @Update
    abstract suspend fun updateUser(person: GVUser)

    @Update
    abstract suspend fun updateUsers(users: List<GVUser>)

    /**
     * Conflicting rows are left untouched and their entries in the result are -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertOrUpdate(users: List<GVUser>): List<Long>

    /**
     * The query returns every user of the group in ascending id order. Because the result is a
     * single object, Room takes the first row: the lowest-id member, or null when the group has no
     * users.
     */
    @Query(
        "SELECT * FROM g_user WHERE " +
                "group_id = :groupId " +
                "ORDER BY id ASC"
    )
    abstract fun getMyself(groupId: Long): Flow<GVUser?>

    @Query("SELECT * FROM g_user WHERE group_id = :groupId ORDER BY id ASC")
    abstract fun getActiveUsersFromGroup(groupId: Long): Flow<List<GVUser>>

    /**
     * One original user can appear in several groups, so this may return several rows.
     */
    @Query("SELECT * FROM g_user WHERE original_user_id = :id")
    abstract suspend fun getUsersByOriginalUserId(id: Long): List<GVUser>

    /**
     * Narrows the original-user lookup to one group.
     */
    @Query("SELECT * FROM g_user WHERE original_user_id = :id AND group_id = :groupId")
    abstract suspend fun getUsersFromGivenGroupByOriginalUserId(
        id: Long,
        groupId: Long
    ): List<GVUser>

    @Query("SELECT * FROM g_user")
    abstract suspend fun getAllUsers(): List<GVUser>

    /**
     * Deletes every g_user row in all groups.
     */
    @Query("DELETE FROM g_user")
    abstract suspend fun clearGUsers()

    @Delete
    abstract suspend fun deleteGVUsers(users: List<GVUser>)

    /**
     * Null when no row has this uuid.
     */
    @Query("SELECT * FROM g_user WHERE uuid = :uuid")
    abstract suspend fun getUserByUUID(uuid: String): GVUser?

    @Query("SELECT COUNT(*) FROM g_user WHERE group_id = :groupId")
    abstract suspend fun getUserCountInGroup(groupId: Long): Int

    /**
     * A row is unsynced when either settlements_user_id or last_modified_by is empty.
     */
    @Query("""
    SELECT * FROM g_user 
    WHERE settlements_user_id = '' OR last_modified_by = ''
    """)
    abstract suspend fun getAllUnsyncedData(): List<GVUser>
}
