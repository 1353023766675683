package com.jalmenia.settlements.di.impl.repository.local

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun GlobalRepositoryImpl.exportFullExpenseData() {
    val expenseDao = database.expenseDao()
    val expenseTransactionDao = database.expenseTransactionDao()
    val pendingDeletionDao = database.pendingDeletionDao()

    // The unsynced rows are read once, before the export, and the same lists are later matched
    // against the reply, so rows changed during the call are left for a later pass.
    val unsyncedExpenseData = expenseDao.getAllUnsyncedData()
    val unsyncedTransactionData = expenseTransactionDao.getAllUnsyncedData()
    val pendingDeletions = pendingDeletionDao.getAll()

    val localData = withContext(Dispatchers.Default) {
        expenseSyncDataDto(
            unsyncedExpenseData = unsyncedExpenseData,
            unsyncedTransactionData = unsyncedTransactionData,
            expenses = expenseDao,
            pendingDeletions
        )

    }

    // With nothing to send, the network call is skipped.
    if (localData.isEmpty())
        return

    val remoteData = api.exportExpensesData(localData)
    // An empty reply leaves every local row unsynced, so the next run sends them again.
    if (remoteData.isEmpty())
        return

    withContext(Dispatchers.Default) {
        updateUnsyncedExpenses(
            unsyncedExpenseData = unsyncedExpenseData,
            remoteData = remoteData,
            expenses = expenseDao
        )
    }

    withContext(Dispatchers.Default) {
        updateTransactions(
            unsyncedTransactionData = unsyncedTransactionData,
            remoteData = remoteData,
            expenseTransactions = expenseTransactionDao
        )
    }

    withContext(Dispatchers.Default) {
        markSynced(
            remoteData
        )
    }

    withContext(Dispatchers.Default) {
        markSyncedFinal(
            remoteData
        )
    }
}
