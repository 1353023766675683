/*
 * Wraps the app's Room database as a PVUserRepository and hands almost every call straight to its
 * user DAO. Queries meant to be observed return a Flow, and one-shot reads and writes are suspend
 * functions. Only restoreUsersAndItsCategories does several steps: it reads and writes through
 * both the user DAO and the category DAO inside one database transaction.
 */
package com.jalmenia.settlements.di.impl.repository.local

import androidx.room.withTransaction

import com.jalmenia.settlements.db.AppDatabase
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.repository.PVUserRepository

import kotlinx.coroutines.flow.Flow

class PVirtualUserRepositoryImpl(private val database: AppDatabase) : PVUserRepository {
    override fun getMyself(): Flow<PVUser?> {
        return database.pvUserDao()
                .getMyselfFlow()
    }

    override fun getUsers(): Flow<List<PVUser>> {
        return database.pvUserDao().getPeopleFlow()
    }

    override fun getAllFriendsFlow(): Flow<List<PVUser>> {
        return database.pvUserDao().getAllFriends()
    }

    override suspend fun saveUser(user: PVUser): Long {
        return database.pvUserDao().saveUser(user)
    }

    /**
     * The !! throws NullPointerException when no user has this id. The UUID and sync-code lookups
     * instead return null for a missing row.
     */
    override suspend fun getPVirtualUser(id: Long): PVUser {
        return database.pvUserDao()
            .getUser(id)!!
    }

    override suspend fun getPVUserBySyncCode(syncCode: String): PVUser? {
        return database.pvUserDao()
            .getUserBySyncCode(syncCode)
    }

    override suspend fun getLastFriendPositionInCategory(categoryId: Long): Int? {
        return database.pvUserDao()
            .getLastFriendPositionInCategory(categoryId)
    }

    override fun getFriends(): Flow<List<PVUser>> {
        return database.pvUserDao().getFriends()
    }

    override suspend fun updateUser(user: PVUser) {
        database.pvUserDao().updateUser(user)
    }

    override suspend fun updateUsers(users: List<PVUser>) {
        database.pvUserDao().updateUsers(users)
    }

    override fun getNotArchivedUsersOutsideIds(ids: List<Long>): Flow<List<PVUser>> {
        return database.pvUserDao().getNotArchivedUsersOutsideIds(ids)
    }

    override suspend fun getUserByUUID(uuid: String): PVUser? {
        return database.pvUserDao().getUserByUUID(uuid)
    }

    override suspend fun getUserByRealUserUUID(uuid: String): PVUser? {
        return database.pvUserDao().getUserByRealUserUUID(uuid)
    }

    override fun getUser(id: Long): Flow<PVUser> {
        return database.pvUserDao().getUserFlow(id)
    }

    override fun getArchivedUsers(): Flow<List<PVUser>> {
        return database.pvUserDao().getArchivedUsers()
    }

    override fun getFriendsFromCategory(categoryId: Long): Flow<List<PVUser>> {
        return database.pvUserDao().getUsersFromCategory(categoryId)
    }

    /**
     * Same category query as the overload above, with a limit on the number of users passed to the
     * DAO.
     */
    override fun getFriendsFromCategory(categoryId: Long, limit: Int): Flow<List<PVUser>> {
        return database.pvUserDao().getUsersFromCategory(categoryId, limit)
    }

    override suspend fun restoreUsersAndItsCategories(users: Collection<PVUser>) {
        // Runs every category and user update as one transaction, so if any call throws, all the
        // restores made so far are rolled back.
        database.withTransaction {
            val userDao = database.pvUserDao()
            val categoryDao = database.pvCategoryDao()

            users.forEach {
                // An archived category is restored together with its user
                val category = it.categoryId?.let { categoryId -> categoryDao.getCategory(categoryId) }
                // Users with no categoryId, or whose category row is missing, skip this step.
                // Reads inside the transaction see earlier writes, so a second user in an already
                // restored category skips it too.
                if (category != null && category.isArchived)
                    categoryDao.updateCategory(category.copy(isArchived = false, isSynced = false))

                // The copies clear isArchived and isSynced, and the objects passed in stay
                // unchanged.
                userDao.updateUser(it.copy(isArchived = false, isSynced = false))
            }
        }
    }

    override suspend fun deleteUsers(users: List<PVUser>) {
        database.pvUserDao().deleteUsers(users)
    }

    override suspend fun getUserCountInCategory(categoryId: Long): Int {
        return database.pvUserDao().getUserCountInCategory(categoryId)
    }
}
