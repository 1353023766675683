/*
 * Room DAO over the categories table, with its implementation generated by Room from the
 * annotations. Methods returning Flow run their query again and emit whenever the table changes.
 * Suspend methods read or write once. Single-row reads return null when no row matches.
 */
package com.jalmenia.settlements.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RewriteQueriesToDropUnusedColumns
import androidx.room.Update
import com.jalmenia.settlements.model.PVCategory
import kotlinx.coroutines.flow.Flow

@Dao
abstract class PVCategoryDao {

    @Insert
    abstract suspend fun saveCategory(category: PVCategory): Long

    /**
     * Room rewrites the SELECT * so that only the columns PVCategory maps are read. Only active
     * rows come back, ordered by ascending priority.
     */
    @RewriteQueriesToDropUnusedColumns
    @Query("SELECT * FROM categories WHERE is_active = 1 ORDER BY priority")
    abstract fun getOrderedNotArchivedCategories(): Flow<List<PVCategory>>

    @Query("SELECT * FROM categories WHERE id = :categoryId")
    abstract suspend fun getCategory(categoryId: Long): PVCategory?

    @Query("SELECT * FROM categories WHERE id = :categoryId")
    abstract fun getCategoryFlow(categoryId: Long): Flow<PVCategory>

    @Query("SELECT uuid FROM categories WHERE id = :categoryId")
    abstract suspend fun getCategoryUUID(categoryId: Long): String?

    @Query("SELECT * FROM categories WHERE is_default = 1")
    abstract suspend fun getDefault(): PVCategory?

    @Query("SELECT * FROM categories WHERE name = :name")
    abstract suspend fun getCategoryByName(name: String): PVCategory?

    @Query("SELECT * FROM categories WHERE uuid = :uuid")
    abstract suspend fun getCategoryByUUID(uuid: String): PVCategory?

    @Query("SELECT COUNT(*) FROM categories")
    abstract suspend fun getCategoryCount(): Int

    /**
     * Uses the same filter as getCategoryByName but returns every row with that name, so duplicate
     * names all come back.
     */
    @Query("SELECT * FROM categories WHERE name = :name")
    abstract suspend fun getCategoriesByName(name: String): List<PVCategory>

    @Update
    abstract suspend fun updateCategory(category: PVCategory)

    @Query("SELECT * FROM categories")
    abstract suspend fun getCategories(): List<PVCategory>

    /**
     * Rows are matched by primary key, and a category with no matching row is skipped.
     */
    @Update
    abstract suspend fun updateCategories(categories: Collection<PVCategory>)

    @Delete
    abstract suspend fun deleteCategory(category: PVCategory)

    /**
     * MAX over no rows gives NULL, so this returns null while the table is empty.
     */
    @Query("SELECT MAX(priority) FROM categories")
    abstract suspend fun getLastCategoryPosition(): Int?

    @Query("SELECT * FROM categories WHERE uuid IS NULL OR uuid = '' OR is_synced = 0")
    abstract suspend fun getAllUnsyncedData(): List<PVCategory>

}
