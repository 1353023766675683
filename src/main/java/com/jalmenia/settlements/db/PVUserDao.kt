/*
 * Room DAO over the users table, split into live Flow queries that emit again on table changes and
 * one-shot suspend reads and writes. The filters combine the user's is_active and is_reserved with
 * the is_active flag of the user's category. Because of that, a user in an archived category can
 * be left out even when the user's own row is active.
 */
package com.jalmenia.settlements.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.jalmenia.settlements.model.PVUser
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PVUserDao {

    @Insert
    abstract suspend fun saveUser(user: PVUser): Long

    /**
     * Keeps inactive users and users in archived categories; only reserved rows are dropped.
     */
    @Query("SELECT * FROM users WHERE is_reserved = 0")
    abstract fun getAllFriends(): Flow<List<PVUser>>

    /**
     * Reads p_virtual_user, not users. A row whose is_me is NULL makes NOT is_me NULL, so that row
     * is left out.
     */
    @Query("""
        SELECT * FROM p_virtual_user 
        WHERE NOT is_me
        AND position IS NOT NULL
        """)
    abstract fun getFriends(): Flow<List<PVUser>>

    @Query("SELECT * FROM users WHERE category_fk = :categoryId AND is_reserved = 0 AND is_active = 1")
    abstract fun getUsersFromCategory(categoryId: Long): Flow<List<PVUser>>

    /**
     * Unlike the one-argument overload, this keeps reserved users. It returns at most limit rows,
     * with the most recent last_transaction_date first.
     */
    @Query("SELECT * FROM users WHERE category_fk = :categoryId AND is_active = 1 ORDER BY last_transaction_date DESC LIMIT :limit")
    abstract fun getUsersFromCategory(categoryId: Long, limit: Int): Flow<List<PVUser>>

    @Query("SELECT * FROM users WHERE category_fk = :categoryId AND is_active = 1")
    abstract suspend fun getActiveUsersFromCategory(categoryId: Long): List<PVUser>

    @Query("SELECT * FROM users WHERE is_active = 1 AND is_reserved = 0")
    abstract suspend fun getPeople(): List<PVUser>

    @Query("SELECT * FROM users WHERE is_active = 1 AND is_reserved = 0")
    abstract fun getPeopleFlow(): Flow<List<PVUser>>

    /**
     * Returns null when the category has no users.
     */
    @Query("SELECT MAX(position) FROM users WHERE category_fk = :categoryId")
    abstract suspend fun getLastFriendPositionInCategory(categoryId: Long): Int?

    @Query("SELECT COUNT(*) FROM users WHERE category_fk = :categoryId")
    abstract suspend fun getUserCountInCategory(categoryId: Long): Int

    /**
     * A user counts as archived only through its category, whatever the user's own is_active says.
     */
    @Query("SELECT * FROM users WHERE category_fk IN (SELECT id FROM categories WHERE is_active = 0)")
    abstract fun getArchivedUsers(): Flow<List<PVUser>>

    /**
     * Room expands ids into one bound parameter per element. The result holds active users in
     * active categories whose id is not in that list.
     */
    @Query("SELECT * FROM users WHERE category_fk IN (SELECT id FROM categories WHERE is_active = 1) AND is_active = 1 AND id NOT IN (:ids)")
    abstract fun getNotArchivedUsersOutsideIds(ids: List<Long>): Flow<List<PVUser>>

    @Query("SELECT * FROM users WHERE synchronization_code = :syncCode")
    abstract suspend fun getUserBySyncCode(syncCode: String): PVUser?

    @Query("SELECT * FROM users WHERE uuid = :uuid")
    abstract suspend fun getUserByUUID(uuid: String): PVUser?

    @Query("SELECT * FROM users WHERE real_user_uuid = :uuid")
    abstract suspend fun getUserByRealUserUUID(uuid: String): PVUser?

    @Query("SELECT * FROM users WHERE id = :id")
    abstract fun getUserFlow(id: Long): Flow<PVUser>

    @Query("SELECT * FROM users WHERE id = :id")
    abstract suspend fun getUser(id: Long): PVUser?

    @Query("SELECT * FROM users WHERE role = 'M' LIMIT 1")
    abstract suspend fun getMyself(): PVUser?

    @Query("SELECT * FROM users WHERE role = 'M' LIMIT 1")
    abstract fun getMyselfFlow(): Flow<PVUser?>

    @Update
    abstract suspend fun updateUser(user: PVUser)

    @Update
    abstract suspend fun updateUsers(users: List<PVUser>)

    @Delete
    abstract suspend fun deleteUser(user: PVUser)

    @Delete
    abstract suspend fun deleteUsers(users: List<PVUser>)

    /**
     * A user counts as unsynced when it has no uuid yet, an empty uuid, or is_synced = 0.
     */
    @Query("SELECT * FROM users WHERE uuid IS NULL OR uuid = '' OR is_synced = 0")
    abstract suspend fun getAllUnsyncedData(): List<PVUser>

}
