/*
 * Data access for the group table, whose name is quoted because GROUP is an SQL keyword. A group
 * is active when deactivation_time is 0 and archived otherwise, and group lists sort by position.
 * Several queries reach across tables: group members in g_user, group transactions with their
 * transfers, and real_user bindings that join back to groups. Flow variants re-emit on changes,
 * while suspend variants give one-shot results for sync and bulk work. Unsynced groups are those
 * with an empty sync column.
 */
package com.jalmenia.settlements.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.jalmenia.settlements.model.GTransactionWithTransfers
import com.jalmenia.settlements.model.Group

import kotlinx.coroutines.flow.Flow

@Dao
abstract class GroupDao {
    /**
     * Active means deactivation_time 0. getArchivedGroups takes the rows where it is non-zero.
     */
    @Query("SELECT * FROM `group` WHERE deactivation_time = 0 ORDER BY position ASC")
    abstract fun getActiveGroups(): Flow<List<Group>>

    @Query("SELECT * FROM `group` WHERE deactivation_time != 0 ORDER BY position ASC")
    abstract fun getArchivedGroups(): Flow<List<Group>>

    @Query("SELECT * FROM `group` WHERE id = :groupId")
    abstract fun getGroup(groupId: Long): Flow<Group>

    /**
     * Matches the share_code column. Emits null when no group has that code.
     */
    @Query("SELECT * FROM `group` WHERE share_code = :syncCode")
    abstract fun getGroupBySyncCode(syncCode: String): Flow<Group?>

    @Query("SELECT * FROM `group` WHERE uuid = :uuid")
    abstract suspend fun getGroupByUUID(uuid: String): Group?

    @Query("SELECT * FROM `group` ORDER BY position ASC")
    abstract fun getGroups(): Flow<List<Group>>

    /**
     * One-shot counterpart of the getGroups Flow, with the same order.
     */
    @Query("SELECT * FROM `group` ORDER BY position ASC")
    abstract suspend fun getAllGroups(): List<Group>

    @Query("SELECT COUNT(*) FROM `group`")
    abstract suspend fun getGroupCount(): Int

    /**
     * REPLACE overwrites a conflicting row and returns the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveGroup(group: Group): Long

    @Update
    abstract suspend fun updateGroup(group: Group)

    @Update
    abstract suspend fun updateGroups(list: List<Group>)

    /**
     * Deletes the group row only. Members and transactions are not removed by this statement.
     */
    @Query("DELETE FROM `group` WHERE id = :groupId")
    abstract suspend fun deleteGroup(groupId: Long)

    @Delete
    abstract suspend fun deleteGroups(list: List<Group>)

    /**
     * Reads the group's settlements_user_id column. Null when the id does not exist.
     */
    @Query("SELECT settlements_user_id FROM `group` WHERE id = :groupId")
    abstract suspend fun getGroupUUID(groupId: Long): String?

    @Transaction
    @Query("SELECT * FROM g_transaction WHERE group_id = :groupId")
    abstract fun getTransactionWithTransfers(groupId: Long): Flow<List<GTransactionWithTransfers>>

    /**
     * Removes the g_user membership rows in that group whose original_user_id matches.
     */
    @Query("DELETE FROM g_user WHERE group_id = :groupId AND original_user_id = :userId")
    abstract suspend fun deletePersonFromGroup(groupId: Long, userId: Long)

    /**
     * If the member positions are 0, 1 and 2, this returns 3. For a group with no members MAX is
     * NULL, so the result is null.
     */
    @Query("SELECT MAX(position) + 1 FROM g_user WHERE group_id = :groupId")
    abstract suspend fun getLastPositionInGroup(groupId: Long): Int?

    @Query(
        "SELECT g.* FROM `group` g " +
                "JOIN g_user gu ON gu.group_id = g.id " +
                "WHERE gu.id = :gUserId"
    )
    /**
     * Joins through g_user, so the result is the group containing that member row.
     */
    abstract fun getGroupsByGUserId(gUserId: Long): Flow<List<Group>>

    @Query(
        "SELECT g.* FROM `group` g " +
                "JOIN g_user gu ON gu.group_id = g.id " +
                "WHERE gu.uuid = :pUserId"
    )
    abstract fun getGroupsByPUserId(pUserId: Long): Flow<List<Group>>

    /**
     * Follows real_user.pb_user_id to pv_user_id, then to the g_user with that uuid, then to its
     * group. A group is listed once for each member row that matches.
     */
    @Query(
        """
    SELECT g.* FROM `group` g
    JOIN g_user gu ON gu.group_id = g.id
    JOIN real_user ru ON ru.pv_user_id = gu.uuid
    WHERE ru.pb_user_id = :realBoundPVUserId
"""
    )
    abstract fun getGroupsByRealBoundPVUserId(realBoundPVUserId: String): Flow<List<Group>>


    /**
     * A group is unsynced when either settlements_user_id or last_modified_by is empty.
     */
    @Transaction
    @Query(
        """
        SELECT * FROM `group` 
        WHERE settlements_user_id = '' OR last_modified_by = ''
        """
    )
    abstract suspend fun getAllUnsyncedData(): List<Group>
}
