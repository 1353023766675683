/*
 * Serves GTransfer data through AppDatabase, fetching gTransferDao anew on each call; reads by
 * group or transaction id return Flows, and updates pass straight through.
 */
package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.db.AppDatabase
import com.jalmenia.settlements.model.GTransfer
import com.jalmenia.settlements.repository.TransfersRepository
import kotlinx.coroutines.flow.Flow

class TransfersRepositoryImpl(private val database: AppDatabase) : TransfersRepository {
	override fun getTransfersForGroup(groupId: Long): Flow<List<GTransfer>> =
		database.gTransferDao().getTransfersForGroup(groupId)

	override suspend fun updateTransfers(transfers: List<GTransfer>) =
		database.gTransferDao().updateTransfers(transfers)

	override fun getGTransfers(transactionId: Long): Flow<List<GTransfer>> =
		database.gTransferDao().getGTransfers(transactionId)
}
