/*
 * Passes a synced payload's deleted models to deleteLocaleModels with the database; a null list
 * does nothing.
 */
package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.model.ExpenseSyncDataDTO

internal suspend fun GlobalRepositoryImpl.deleteSyncedExpenseDeletions(
    syncedExpenseDataDTO: ExpenseSyncDataDTO
) {
    val deletedModels = syncedExpenseDataDTO.deletedModels ?: return
    deleteLocaleModels(deletedModels, database)
}
