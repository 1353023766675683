/*
 * Reads and writes personal virtual categories in Room, delegating almost every call one to one to
 * pvCategoryDao. archiveCategory is the only method that also uses a second DAO. It archives the
 * category and then its active users inside one database transaction.
 */
package com.jalmenia.settlements.di.impl.repository.local

import androidx.room.withTransaction

import com.jalmenia.settlements.db.AppDatabase
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.repository.PVCategoryRepository

import kotlinx.coroutines.flow.Flow

class PVirtualCategoryRepositoryImpl(private val database: AppDatabase) : PVCategoryRepository {

    override suspend fun getCategories(): List<PVCategory> =
        database.pvCategoryDao().getCategories()

    override suspend fun getCategoryUUID(categoryId: Long): String? =
        database.pvCategoryDao().getCategoryUUID(categoryId)

    override suspend fun getDefault(): PVCategory? =
        database.pvCategoryDao().getDefault()

    override suspend fun getCategoryCount(): Int =
        database.pvCategoryDao().getCategoryCount()

    override suspend fun getLastCategoryPosition(): Int? =
        database.pvCategoryDao().getLastCategoryPosition()

    override fun getCategory(categoryId: Long): Flow<PVCategory> =
        database.pvCategoryDao().getCategoryFlow(categoryId)

    override fun getOrderedNotArchivedCategories(): Flow<List<PVCategory>> =
        database.pvCategoryDao().getOrderedNotArchivedCategories()

    override suspend fun getCategoriesByName(name: String): List<PVCategory> =
        database.pvCategoryDao().getCategoriesByName(name)

    override suspend fun saveCategory(category: PVCategory): Long =
        database.pvCategoryDao().saveCategory(category)

    override suspend fun updateCategory(category: PVCategory) =
        database.pvCategoryDao().updateCategory(category)

    override suspend fun updateCategories(categories: Collection<PVCategory>) =
        database.pvCategoryDao().updateCategories(categories)

    override suspend fun deleteCategory(category: PVCategory) =
        database.pvCategoryDao().deleteCategory(category)

    /**
     * The category is written from the object passed in, so any other fields that differ from the
     * stored row are saved too; its id is what links it to the users.
     */
    override suspend fun archiveCategory(pvCategory: PVCategory) {
        // All updates commit or roll back together. For example, a category with three active
        // users yields four updates, and a failure on the third user leaves none of them applied.
        database.withTransaction {
            val userDao = database.pvUserDao()
            val categoryDao = database.pvCategoryDao()
            // isSynced is cleared, so the archived state is sent on the next sync.
            categoryDao.updateCategory(pvCategory.copy(isArchived = true, isSynced = false))
            // Queried after the category update but inside the same transaction, using the
            // category's id.
            val users = userDao.getActiveUsersFromCategory(pvCategory.id)
            users.forEach { user ->
                userDao.updateUser(user.copy(isArchived = true, isSynced = false))
            }
        }
    }


}
