/*
 * Marks local PV users synced after a full sync, taking the server uuid from the record whose
 * phoneId equals the local id.
 */
package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.db.PVUserDao
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.model.api.FullSyncDataDTO

internal suspend fun updatePVUsersWithSyncedIds(
    unsyncedPVUsers: List<PVUser>,
    syncedData: FullSyncDataDTO,
    pvUserDao: PVUserDao
) {
    val updatedPVUsers = unsyncedPVUsers.mapNotNull { localUser ->
        syncedData.pvUsers?.find { it.phoneId == localUser.id }?.let { dto ->
            localUser.copy(
                uuid = localUser.uuid ?: dto.uuid,
                isSynced = true
            )
        }
    }

    // The list holds only matched users; when syncedData.pvUsers is null it is empty and the DAO
    // is still called.
    pvUserDao.updateUsers(updatedPVUsers)
}
