/*
 * Declares storage of PVUser records: Flow reads of users, friends, categories and archived users,
 * and suspend writes and lookups by id, uuid, real user uuid or sync code. Deleting takes a List
 * and restoring takes a Collection.
 */
package com.jalmenia.settlements.repository

import com.jalmenia.settlements.model.PVUser
import kotlinx.coroutines.flow.Flow

interface PVUserRepository {
    fun getUser(id: Long): Flow<PVUser>

    fun getUsers(): Flow<List<PVUser>>

    /**
     * Emits a nullable PVUser, so collectors must handle its absence.
     */
    fun getMyself(): Flow<PVUser?>

    fun getAllFriendsFlow(): Flow<List<PVUser>>

    fun getFriends(): Flow<List<PVUser>>

    fun getFriendsFromCategory(categoryId: Long): Flow<List<PVUser>>

    /**
     * Overload that adds a limit to the per-category friends query.
     */
    fun getFriendsFromCategory(categoryId: Long, limit: Int): Flow<List<PVUser>>

    fun getArchivedUsers(): Flow<List<PVUser>>

    /**
     * Takes a list of ids as the filter input.
     */
    fun getNotArchivedUsersOutsideIds(ids: List<Long>): Flow<List<PVUser>>

    suspend fun saveUser(user: PVUser): Long

    suspend fun updateUser(user: PVUser)

    suspend fun updateUsers(users: List<PVUser>)

    suspend fun getUserCountInCategory(categoryId: Long): Int

    /**
     * The result is nullable, so callers must handle a category with no position.
     */
    suspend fun getLastFriendPositionInCategory(categoryId: Long): Int?

    suspend fun getPVUserBySyncCode(syncCode: String): PVUser?

    suspend fun getUserByUUID(uuid: String): PVUser?

    suspend fun getUserByRealUserUUID(uuid: String): PVUser?

    suspend fun getPVirtualUser(id: Long): PVUser

    suspend fun deleteUsers(users: List<PVUser>)

    /**
     * Accepts any Collection of users, unlike deleteUsers, which takes a List.
     */
    suspend fun restoreUsersAndItsCategories(users: Collection<PVUser>)
}
