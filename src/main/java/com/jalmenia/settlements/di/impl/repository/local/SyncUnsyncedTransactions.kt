/*
 * Marks local unsynced transactions as synced once the server's sync response contains them, and
 * rebuilds their transfers from that response. Each local transaction is paired with the response
 * entry whose phoneId equals its local id. Updates are collected first and written through the DAO
 * only after every transaction has been checked.
 */
package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.db.GTransactionDao
import com.jalmenia.settlements.db.GVUserDao
import com.jalmenia.settlements.model.GTransfer
import com.jalmenia.settlements.model.GTransactionWithTransfers
import com.jalmenia.settlements.model.GTransactionWithTransfersAndGroup
import com.jalmenia.settlements.model.api.FullSyncDataDTO
import com.jalmenia.settlements.toDate

internal suspend fun syncUnsyncedTransactions(
    unsyncedGTransactionsWithTransfersAndGroups: List<GTransactionWithTransfersAndGroup>,
    syncedData: FullSyncDataDTO,
    gvUserDao: GVUserDao,
    now: Long,
    gTransactionDao: GTransactionDao
) {
    val updatedGTransactionWithTransfersAndGroups: MutableList<GTransactionWithTransfers> =
        arrayListOf()
    unsyncedGTransactionsWithTransfersAndGroups.forEach { gTransactionWithTransfersAndGroup ->
        syncedData.gTransactions?.find {
            // A null response list or no matching entry leaves this transaction unchanged.
            it.phoneId == gTransactionWithTransfersAndGroup.transaction.id
        }?.also { gTransactionDTO ->

            // A transfer without a known user drops the whole transaction from the update
            var isValid = true
            val transfers = arrayListOf<GTransfer>()
            for (transferDTO in gTransactionDTO.transfers) {
                val gvUserUUID = transferDTO.gvUserUUID
                if (gvUserUUID.isNullOrBlank()) {
                    isValid = false
                    break
                }
                val gvUser = gvUserDao.getUserByUUID(gvUserUUID)
                if (gvUser == null) {
                    isValid = false
                    break
                }
                // The first argument is 0, and the user is stored by local id rather than UUID;
                // missing timestamps default to now.
                transfers.add(GTransfer(
                    0,
                    transferDTO.createdTimestamp ?: now.toDate(),
                    transferDTO.updatedTimestamp ?: now.toDate(),
                    uuid = transferDTO.uuid,
                    transferDTO.amount,
                    transferDTO.currency,
                    transferDTO.rate,
                    null,
                    transferDTO.transferDirection,
                    gvUser.id,
                ))
            }
            // Returning from also skips only this transaction, and the forEach goes on to the next
            // one.
            if (!isValid) {
                return@also
            }
            // A UUID already held locally wins; the server's UUID is used only when the local one
            // is null.
            val uuid = gTransactionWithTransfersAndGroup.transaction.uuid ?: gTransactionDTO.uuid
            val gTransactionWithSync =
                gTransactionWithTransfersAndGroup.transaction.copy(uuid = uuid, isSynced = true)
            updatedGTransactionWithTransfersAndGroups += GTransactionWithTransfers(
                gTransactionWithSync,
                transfers
            )
        }
    }
    // Each entry is passed to the DAO with its rebuilt transfers, one call per transaction.
    updatedGTransactionWithTransfersAndGroups.forEach {
        gTransactionDao.updateTransaction(it.transaction, it.transfers)
    }
}
