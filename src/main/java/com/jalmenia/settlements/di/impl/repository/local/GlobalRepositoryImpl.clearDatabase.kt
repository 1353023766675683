package com.jalmenia.settlements.di.impl.repository.local

import androidx.room.withTransaction

// Clears all tables in one transaction, then re-runs the database prepopulation callback so default data is available again.
internal suspend fun GlobalRepositoryImpl.clearDatabase() {
    database.withTransaction {
        database.clearAllTables()
        val db = database.openHelper.writableDatabase
        // Prepopulation runs after clearing, so the default rows are not wiped by clearAllTables.
        prePopulateCallback.run(db)
    }
}
