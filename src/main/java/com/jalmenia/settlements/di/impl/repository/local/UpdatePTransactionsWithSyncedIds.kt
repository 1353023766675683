/*
 * Marks local PTransactions synced after a full sync, keyed on a returned phoneId equal to the
 * local id, and writes the updated copies back.
 */
package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.db.PTransactionDao
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.api.FullSyncDataDTO

internal suspend fun updatePTransactionsWithSyncedIds(
    unsyncedPTransactions: List<PTransaction>,
    syncedData: FullSyncDataDTO,
    pTransactionDao: PTransactionDao
) {
    // Each lookup scans the whole returned list, so 50 local and 200 returned transactions mean up
    // to 10,000 comparisons. A uuid already set locally is never replaced.
    val updatedPTransactions = unsyncedPTransactions.mapNotNull { localTransaction ->
        syncedData.pTransactions?.find { it.phoneId == localTransaction.id }?.let { dto ->
            localTransaction.copy(
                uuid = localTransaction.uuid ?: dto.uuid,
                isSynced = true
            )
        }
    }

    pTransactionDao.updateTransactions(updatedPTransactions)
}
