/*
 * Room migration from schema version 2 to 3 that adds one column to expenses.
 */
package com.jalmenia.settlements.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Version 2 to 3
 * Changes:
 * - 'is_active' field in 'expenses' table
 */
class MigrationFrom2To3: Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        addNewColumnToExpense(database)
    }

    private fun addNewColumnToExpense(database: SupportSQLiteDatabase) {
        // SQLite needs a non-null default to add a NOT NULL column, so every existing expense
        // becomes active with the value 1.
        database.execSQL(
            "ALTER TABLE expenses ADD COLUMN is_active INTEGER NOT NULL DEFAULT 1;"
        )
    }

}
