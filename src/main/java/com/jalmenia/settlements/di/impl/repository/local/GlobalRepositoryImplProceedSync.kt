/*
 * Snapshots every unsynced local row and the pending deletions, builds one FullSyncDataDTO from
 * them off the main thread, and hands it to the onSync callback. The DTO returned by the callback
 * then drives all local updates. Each update step receives the same snapshot lists that were sent,
 * so rows changed after the snapshot are not touched here. The steps run one after another, and
 * server-reported deletions and picture uploads come last.
 */
package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.model.api.FullSyncDataDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GlobalRepositoryImpl.proceedSyncBody(
    needToSyncMyself: Boolean,
    onSync: suspend (FullSyncDataDTO) -> FullSyncDataDTO,
    needToUpdateModels: Boolean,
) {
    val pvCategoryDao = database.pvCategoryDao()
    val pvUserDao = database.pvUserDao()
    val pTransactionDao = database.pTransactionDao()
    val groupDao = database.groupDao()
    val gvUserDao = database.gvUserDao()
    val gTransactionDao = database.gTransactionDao()
    val pendingDeletionDao = database.pendingDeletionDao()
    // Taken once, before the exchange, so every transaction updated below gets the same timestamp.
    val currentTimeMillis = clock.now()

    val unsyncedCategories = pvCategoryDao.getAllUnsyncedData()
    val people = pvUserDao.getPeople()
    val unsyncedPeople = pvUserDao.getAllUnsyncedData()
    val unsyncedPTransactions = pTransactionDao.getAllUnsyncedData()
    val unsyncedGroups = groupDao.getAllUnsyncedData()
    val allGroups = groupDao.getAllGroups()
    val allUsers = gvUserDao.getAllUsers()
    // Derived from allUsers rather than queried again, so both lists come from one read.
    val unsyncedMembers = allUsers.filterNot { it.isSynced }
    val unsyncedGTransactions = gTransactionDao.getAllUnsyncedData()
    val pendingDeletions = pendingDeletionDao.getAll()


    val data = withContext(Dispatchers.Default) {
        buildFullSyncDataDTO(
            needToSyncMyself = needToSyncMyself,
            repository = this@proceedSyncBody,
            unsyncedPVCategories = unsyncedCategories,
            unsyncedPVUsers = unsyncedPeople,
            pvCategoryDao = pvCategoryDao,
            unsyncedPTransactions = unsyncedPTransactions,
            allPUsers = people,
            unsyncedGroups = unsyncedGroups,
            unsyncedGVUsers = unsyncedMembers,
            allGroups = allGroups,
            unsyncedGTransactionsWithTransfersAndGroups = unsyncedGTransactions,
            allGUsers = allUsers,
            pendingDeletions = pendingDeletions
        )
    }

    // Whatever this returns is the only source for the updates below; data itself is kept for the
    // pending-deletion cleanup.
    val updatedDTO = onSync(data)

    // When this returns early, no local row is marked as synced and pending deletions remain for
    // the next run.
    if (!needToUpdateModels || updatedDTO.isEmpty()) return

    withContext(Dispatchers.Default) {
        updateCategories(unsyncedCategories, updatedDTO, pvCategoryDao)
    }

    withContext(Dispatchers.Default) {
        updatePVUsersWithSyncedIds(unsyncedPeople, updatedDTO, pvUserDao)
    }

    withContext(Dispatchers.Default) {
        updatePTransactionsWithSyncedIds(unsyncedPTransactions, updatedDTO, pTransactionDao)
    }

    withContext(Dispatchers.Default) {
        updateGroupsWithSyncedIds(unsyncedGroups, updatedDTO, groupDao)
    }

    withContext(Dispatchers.Default) {
        updateGVUsersWithSyncedIds(unsyncedMembers, updatedDTO, gvUserDao)
    }

    withContext(Dispatchers.Default) {
        syncUnsyncedTransactions(unsyncedGTransactions, updatedDTO, gvUserDao, currentTimeMillis, gTransactionDao)
    }

    withContext(Dispatchers.Default) {
        // Uses the sent data, not the reply, so only deletions that were actually sent are
        // cleared.
        deleteSentPendingDeletions(data, pendingDeletionDao)
    }

    // Deletions reported by the server and missing pictures are handled only after every table
    // above has been updated.
    withContext(Dispatchers.Default) {
        deleteSyncedModels(updatedDTO, this@proceedSyncBody, database)
    }

    withContext(Dispatchers.Default) {
        // Runs after all database work, using the reply to find which pictures to send.
        uploadMissingPictures(updatedDTO, internalFileProvider, serviceRepository)
    }
}
