/*
 * Implements GVUserRepository by forwarding every call, with arguments unchanged, to the DAO
 * obtained from database.gvUserDao(), adding no logic of its own. Suspend methods return one-shot
 * results, while methods returning Flow hand back the DAO's stream as is, so callers must collect
 * it.
 */
package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.db.AppDatabase
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.repository.GVUserRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * The database arrives through constructor injection, and the DAO is requested from it on each
 * call rather than kept in a field.
 */
class GVirtualUserRepositoryImpl @Inject constructor(
    private val database: AppDatabase
) : GVUserRepository {

    override suspend fun getUserCountInGroup(groupId: Long): Int {
        return database.gvUserDao().getUserCountInGroup(groupId)
    }

    override fun getUser(userId: Long): Flow<GVUser> {
        return database.gvUserDao().getUser(userId)
    }

    /**
     * The element type is nullable, so collectors must handle null emissions.
     */
    override fun getMyself(groupId: Long): Flow<GVUser?> {
        return database.gvUserDao().getMyself(groupId)
    }

    override suspend fun getAllUsers(): List<GVUser> {
        return database.gvUserDao().getAllUsers()
    }

    override fun getUsersFromGroup(groupId: Long): Flow<List<GVUser>> {
        return database.gvUserDao().getUsersFromGroup(groupId)
    }

    override fun getActiveUsersFromGroup(groupId: Long): Flow<List<GVUser>> {
        return database.gvUserDao().getActiveUsersFromGroup(groupId)
    }

    /**
     * Hands back whatever Long the DAO's save returns.
     */
    override suspend fun saveGVirtualUser(gvUser: GVUser): Long {
        return database.gvUserDao().save(gvUser)
    }

    override suspend fun updateUser(user: GVUser) {
        return database.gvUserDao().updateUser(user)
    }

    override suspend fun updateUsers(users: List<GVUser>) {
        return database.gvUserDao().updateUsers(users)
    }

    override suspend fun getUsersByOriginalUserId(id: Long): List<GVUser> {
        return database.gvUserDao().getUsersByOriginalUserId(id)
    }

    /**
     * The user id comes before groupId, matching the DAO's parameter order.
     */
    override suspend fun getUsersFromGivenGroupByOriginalUserId(id: Long, groupId: Long): List<GVUser> {
        return database.gvUserDao().getUsersFromGivenGroupByOriginalUserId(id, groupId)
    }

    override suspend fun deleteGVUsers(users: List<GVUser>) {
        database.gvUserDao().deleteGVUsers(users)
    }

    /**
     * Returns null whenever the DAO's getUserByUUID does.
     */
    override suspend fun getUserByUuid(uuid: String): GVUser? {
        return database.gvUserDao().getUserByUUID(uuid)
    }

}
