package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.db.ExpenseTransactionDao
import com.jalmenia.settlements.model.ExpenseSyncDataDTO
import com.jalmenia.settlements.model.ExpenseTransaction

// Matches local unsynced expense transactions to the synced DTOs by phone ID and stores the remote UUID and sync flag on each match.
internal suspend fun syncExpenseTransactionUuids(
    unsyncedExpenseTransactions: List<ExpenseTransaction>,
    syncedExpenseDataDTO: ExpenseSyncDataDTO,
    expenseTransactionDao: ExpenseTransactionDao
) {
    val updatedTransactions = unsyncedExpenseTransactions.mapNotNull { transaction ->
        val syncedTransaction =
            syncedExpenseDataDTO.transactions?.firstOrNull { it.phoneId == transaction.id }

        // A null transactions list leaves every item unmatched, so the DAO receives an empty list.
        syncedTransaction?.let {
            // Keeps any uuid already stored locally; when several DTOs share a phoneId, only the
            // first one is used.
            transaction.copy(
                uuid = transaction.uuid ?: it.uuid,
                isSynced = true
            )
        }
    }

    expenseTransactionDao.updateExpenseTransactions(updatedTransactions)
}
