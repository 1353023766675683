/*
 * Declares storage of GVUser records: suspend single and bulk writes, lookups by id, uuid or
 * original user id, and Flow reads of users in a group.
 */
package com.jalmenia.settlements.repository

import com.jalmenia.settlements.model.GVUser
import kotlinx.coroutines.flow.Flow

interface GVUserRepository {
    suspend fun saveGVirtualUser(gvUser: GVUser): Long
    suspend fun updateUsers(users: List<GVUser>)
    suspend fun deleteGVUsers(users: List<GVUser>)
    suspend fun updateUser(user: GVUser)
    fun getUser(userId: Long): Flow<GVUser>
    /**
     * Returns a list, so one original user id can map to several GVUser rows.
     */
    suspend fun getUsersByOriginalUserId(id: Long): List<GVUser>
    /**
     * Narrows the previous lookup to one group.
     */
    suspend fun getUsersFromGivenGroupByOriginalUserId(id: Long, groupId: Long): List<GVUser>
    suspend fun getAllUsers(): List<GVUser>

    fun getUsersFromGroup(groupId: Long): Flow<List<GVUser>>

    fun getActiveUsersFromGroup(groupId: Long): Flow<List<GVUser>>

    /**
     * Emits a nullable GVUser, so collectors must handle a group without one.
     */
    fun getMyself(groupId: Long): Flow<GVUser?>

    /**
     * The result is nullable, so an unknown uuid must be handled.
     */
    suspend fun getUserByUuid(uuid: String): GVUser?

    suspend fun getUserCountInGroup(groupId: Long): Int
}
