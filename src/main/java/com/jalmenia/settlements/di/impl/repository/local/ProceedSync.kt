/*
 * Marks categories as synced after a server exchange. Each unsynced category is paired with the
 * returned entry whose phoneId equals its local id, and the updated copies are written in one DAO
 * call.
 */
package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.db.PVCategoryDao
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.model.api.FullSyncDataDTO

internal suspend fun updateCategories(
    unsyncedPVCategories: List<PVCategory>,
    syncedData: FullSyncDataDTO,
    pvCategoryDao: PVCategoryDao
) {
    val updatedUnsyncedCategories = mutableListOf<PVCategory>()
    unsyncedPVCategories.forEach { unsyncedCategory ->
        // Match the server copy by the local id it was sent with
        val syncedCategory = (syncedData.pvCategories ?: return@forEach)
            .firstNotNullOfOrNull { item ->
                if (item.phoneId == unsyncedCategory.id) {
                    // A UUID the category already has is kept, and the server's UUID is used only
                    // when the local one is null.
                    return@firstNotNullOfOrNull unsyncedCategory.copy(
                        uuid = unsyncedCategory.uuid ?: item.uuid,
                        isSynced = true
                    )
                } else null
            } ?: return@forEach
        updatedUnsyncedCategories.add(syncedCategory)
    }

    // Categories with no match are left out of this update, and so is every category when
    // pvCategories is null.
    pvCategoryDao.updateCategories(updatedUnsyncedCategories)

}
