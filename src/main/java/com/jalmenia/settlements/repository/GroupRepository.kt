/*
 * Declares storage of Group records and their bundles and members. Suspend calls save, create,
 * update or delete groups singly or in bulk. Flow reads observe groups filtered by state, id, sync
 * code or user ids. Several calls take a group together with users or transfers.
 */
package com.jalmenia.settlements.repository

import com.jalmenia.settlements.model.GTransactionWithTransfers
import com.jalmenia.settlements.model.GTransfer
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.model.bundle.GroupBundle
import kotlinx.coroutines.flow.Flow

interface GroupRepository {
    suspend fun saveGroup(group: Group): Long

    /**
     * Returns a Long for a single bundle, while the bulk form below returns nothing.
     */
    suspend fun saveGroupBundle(bundle: GroupBundle): Long

    /**
     * Takes the users along with the group, so both arrive in one call.
     */
    suspend fun createGroup(group: Group, users: List<GVUser>): Long

    suspend fun saveGroupBundles(bundles: List<GroupBundle>)

    suspend fun updateGroup(group: Group)

    suspend fun updateGroups(groups: List<Group>)

    /**
     * Takes transfers with the group, so both are updated in one call.
     */
    suspend fun updateGroupWithTransfers(group: Group, transfers: List<GTransfer>)

    /**
     * The result is nullable, so callers must handle the case with no position.
     */
    suspend fun getLastPositionInGroup(groupId: Long): Int?

    suspend fun removePersonFromGroup(groupId: Long, userId: Long)

    fun getGroups(): Flow<List<Group>>

    fun getArchivedGroups(): Flow<List<Group>>

    fun getGroupsByPUserId(pUserId: Long): Flow<List<Group>>

    fun getTransactionWithTransfers(groupId: Long): Flow<List<GTransactionWithTransfers>>

    fun getActiveGroups(): Flow<List<Group>>

    fun getGroup(groupId: Long): Flow<Group>

    suspend fun deleteGroup(groupId: Long)

    suspend fun getGroupByUUID(uuid: String): Group?

    suspend fun getGroupCount(): Int

    suspend fun deleteGroups(groups: List<Group>)

    /**
     * Emits a nullable Group, so an unmatched sync code must be handled.
     */
    fun getGroupBySyncCode(syncCode: String): Flow<Group?>

    fun getGroupsByGUserId(gUserId: Long): Flow<List<Group>>

    /**
     * Takes the PV user id as a String, unlike the Long ids used elsewhere here.
     */
    fun getGroupsByRealBoundPVUserId(realBoundPVUserId: String): Flow<List<Group>>

    /**
     * The result is nullable, so callers must handle the case with no uuid.
     */
    suspend fun getGroupUUID(groupId: Long): String?
}
