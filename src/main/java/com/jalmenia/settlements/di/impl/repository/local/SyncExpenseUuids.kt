package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.db.ExpenseDao
import com.jalmenia.settlements.model.Expense
import com.jalmenia.settlements.model.ExpenseSyncDataDTO

// Matches local unsynced expenses to the synced DTOs by phone ID and stores the remote UUID and sync flag on each match.
internal suspend fun syncExpenseUuids(
    unsyncedExpenses: List<Expense>,
    syncedExpenseDataDTO: ExpenseSyncDataDTO,
    expenseDao: ExpenseDao
) {
    val updatedExpenses = unsyncedExpenses.mapNotNull { expense ->
        val syncedExpenseDTO =
            syncedExpenseDataDTO.expenses?.firstOrNull { it.phoneId == expense.id }

        // Expenses with no matching DTO, or all of them when the DTO list is null, are dropped and
        // not updated.
        syncedExpenseDTO?.let {
            // A uuid already stored locally wins; the DTO uuid only fills a missing one.
            expense.copy(
                uuid = expense.uuid ?: syncedExpenseDTO.uuid,
                isSynced = true
            )
        }
    }

    expenseDao.updateExpenses(updatedExpenses)
}
