/*
 * Marks local groups synced once a full sync returns them, pairing each returned record by phoneId
 * with the local group id.
 */
package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.db.GroupDao
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.model.api.FullSyncDataDTO

internal suspend fun updateGroupsWithSyncedIds(
    unsyncedGroups: List<Group>,
    syncedData: FullSyncDataDTO,
    groupDao: GroupDao
) {
    // find takes the first matching record, so a repeated phoneId later in the list is ignored; a
    // null groups list yields an empty update.
    val updatedGroups = unsyncedGroups.mapNotNull { localGroup ->
        syncedData.groups?.find { it.phoneId == localGroup.id }?.let { dto ->
            localGroup.copy(
                uuid = localGroup.uuid ?: dto.uuid,
                isSynced = true
            )
        }
    }

    groupDao.updateGroups(updatedGroups)
}
