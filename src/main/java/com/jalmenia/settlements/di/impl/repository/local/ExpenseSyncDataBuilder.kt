/*
 * Assembles the expense sync payload: unsynced expenses and expense transactions become DTOs, and
 * pending deletions are gathered by model type, dropping any group whose UUID list is empty.
 */
package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.db.ExpenseDao
import com.jalmenia.settlements.model.Expense
import com.jalmenia.settlements.model.ExpenseSyncDataDTO
import com.jalmenia.settlements.model.ExpenseTransaction
import com.jalmenia.settlements.model.ModelType
import com.jalmenia.settlements.model.PendingDeletion
import com.jalmenia.settlements.model.api.DeletedModels
import com.jalmenia.settlements.model.toDTO

internal suspend fun GlobalRepositoryImpl.buildExpenseSyncData(
    unsyncedExpenses: List<Expense>,
    unsyncedExpenseTransactions: List<ExpenseTransaction>,
    expenseDao: ExpenseDao,
    pendingDeletions: List<PendingDeletion>
): ExpenseSyncDataDTO {
    val unsyncedExpensesDTOs = unsyncedExpenses.map {
        it.toDTO()
    }
    val unsyncedExpenseTransactionsDTOs = unsyncedExpenseTransactions.map {
        // Transactions hold the expense's local id, so its UUID is fetched through the DAO; a null
        // expenseId skips the lookup and passes a null UUID to toDTO.
        val uuid = it.expenseId?.let { localId ->
            expenseDao.getExpenseUUID(localId)
        }
        it.toDTO(uuid)
    }
    val deletedModels = mutableListOf<DeletedModels>()
    val deletedExpenseUuids: DeletedModels = mapDeletedModels(ModelType.EXPENSE, pendingDeletions)
    // Empty groups are left out, so with no pending deletions of either type the list stays empty
    // instead of holding two empty entries.
    if (deletedExpenseUuids.uuidList.isNotEmpty()) {
        deletedModels.add(deletedExpenseUuids)
    }
    val deletedExpenseTransactionUuids: DeletedModels = mapDeletedModels(ModelType.EXPENSE_TRANSACTION, pendingDeletions)
    if (deletedExpenseTransactionUuids.uuidList.isNotEmpty()) {
        deletedModels.add(deletedExpenseTransactionUuids)
    }

    return ExpenseSyncDataDTO(
        unsyncedExpensesDTOs.toMutableList(),
        unsyncedExpenseTransactionsDTOs.toMutableList(),
        deletedModels
    )
}
