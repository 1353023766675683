package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.db.PendingDeletionDao
import com.jalmenia.settlements.model.api.FullSyncDataDTO

/**
 * Removes the pending-deletion rows that [sent] carried. Rows queued during the call, and the
 * expense deletions that the expense export sends, stay for their own sync.
 */
internal suspend fun deleteSentPendingDeletions(sent: FullSyncDataDTO, pendingDeletionDao: PendingDeletionDao) {
    pendingDeletionDao.deleteByUUID(sent.deletedModels.orEmpty().flatMap { it.uuidList })
}
