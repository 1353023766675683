/*
 * Marks local GV users synced after a full sync, matching returned records whose phoneId equals
 * the local id and saving the updated copies.
 */
package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.db.GVUserDao
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.api.FullSyncDataDTO

internal suspend fun updateGVUsersWithSyncedIds(
    unsyncedGVUsers: List<GVUser>,
    syncedData: FullSyncDataDTO,
    gvUserDao: GVUserDao
) {
    // Users with no matching record are dropped from the update, so they stay unsynced; a uuid
    // already set locally is kept over the server's.
    val updatedGVUsers = unsyncedGVUsers.mapNotNull { localUser ->
        syncedData.gvUsers?.find { it.phoneId == localUser.id }?.let { dto ->
            localUser.copy(
                uuid = localUser.uuid ?: dto.uuid,
                isSynced = true
            )
        }
    }

    gvUserDao.updateUsers(updatedGVUsers)
}
