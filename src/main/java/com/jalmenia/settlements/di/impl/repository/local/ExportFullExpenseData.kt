/*
 * Sends locally changed expense data to the server and updates the local database from the reply.
 * Unsynced expenses, expense transactions and pending deletions are read first.
 * buildExpenseSyncData packs them into a payload for api.exportExpensesData. The returned data
 * then goes through four steps in a fixed order, one after another: expense UUIDs, transaction
 * UUIDs, deletions and picture uploads.
 */
package com.jalmenia.settlements.di.impl.repository.local

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GlobalRepositoryImpl.exportFullExpenseDataBody() {
    val expenseDao = database.expenseDao()
    val expenseTransactionDao = database.expenseTransactionDao()
    val pendingDeletionDao = database.pendingDeletionDao()

    // These lists are kept rather than read again, because they are matched against the server
    // reply further down.
    val unsyncedExpenseData = expenseDao.getAllUnsyncedData()
    val unsyncedTransactionData = expenseTransactionDao.getAllUnsyncedData()
    val pendingDeletions = pendingDeletionDao.getAll()

    val localData = withContext(Dispatchers.Default) {
        buildExpenseSyncData(
            unsyncedExpenses = unsyncedExpenseData,
            unsyncedExpenseTransactions = unsyncedTransactionData,
            expenseDao = expenseDao,
            pendingDeletions
        )

    }

    // An empty payload skips the network call and every later step.
    if (localData.isEmpty())
        return

    val remoteData = api.exportExpensesData(localData)
    // An empty reply skips every reconciliation step, so the local rows stay as they were read.
    if (remoteData.isEmpty())
        return

    withContext(Dispatchers.Default) {
        syncExpenseUuids(
            unsyncedExpenses = unsyncedExpenseData,
            syncedExpenseDataDTO = remoteData,
            expenseDao = expenseDao
        )
    }

    withContext(Dispatchers.Default) {
        syncExpenseTransactionUuids(
            unsyncedExpenseTransactions = unsyncedTransactionData,
            syncedExpenseDataDTO = remoteData,
            expenseTransactionDao = expenseTransactionDao
        )
    }

    withContext(Dispatchers.Default) {
        deleteSyncedExpenseDeletions(
            remoteData
        )
    }

    withContext(Dispatchers.Default) {
        uploadMissingPictures(
            remoteData
        )
    }
}
