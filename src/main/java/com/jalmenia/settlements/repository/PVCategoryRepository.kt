package com.jalmenia.settlements.repository

import com.jalmenia.settlements.model.PVCategory
import kotlinx.coroutines.flow.Flow

/**
 * Declares storage of PVCategory records: suspend writes, archiving, counts and name lookups, plus
 * a Flow of ordered categories that are not archived.
 */
interface PVCategoryRepository {
    suspend fun saveCategory(category: PVCategory): Long

    suspend fun updateCategory(category: PVCategory)

    /**
     * Archiving is its own call with the whole record, apart from updateCategory.
     */
    suspend fun archiveCategory(pvCategory: PVCategory)

    /**
     * Accepts any Collection, not only a List.
     */
    suspend fun updateCategories(categories: Collection<PVCategory>)

    suspend fun deleteCategory(category: PVCategory)

    suspend fun getCategoryCount(): Int

    suspend fun getCategories(): List<PVCategory>

    suspend fun getCategoriesByName(name: String): List<PVCategory>

    /**
     * The result is nullable, so callers must handle there being no default.
     */
    suspend fun getDefault(): PVCategory?

    suspend fun getLastCategoryPosition(): Int?

    fun getOrderedNotArchivedCategories(): Flow<List<PVCategory>>

    /**
     * Emits a nullable PVCategory, so collectors must handle a missing id.
     */
    fun getCategory(categoryId: Long): Flow<PVCategory?>

    suspend fun getCategoryUUID(categoryId: Long): String?
}
