package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.db.PendingDeletionDao

/**
 * Removes every pending-deletion row at once, with no filter.
 */
internal suspend fun deleteAllPendingDeletions(pendingDeletionDao: PendingDeletionDao) {
    pendingDeletionDao.deleteAll()
}
