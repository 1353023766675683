/*
 * Passes the models listed as deleted in the sync response to the repository's local deletion
 * routine; a null list does nothing.
 */
package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.db.AppDatabase
import com.jalmenia.settlements.model.api.FullSyncDataDTO

internal suspend fun deleteSyncedModels(
    syncedData: FullSyncDataDTO,
    impl: GlobalRepositoryImpl,
    database: AppDatabase
) {
    syncedData.deletedModels?.let {
        impl.deleteLocaleModels(it, database)
    }
}
