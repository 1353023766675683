/*
 * Room migration that moves the schema from version 1 to 2 by running raw SQL. Room then checks
 * the resulting tables against what it expects for version 2. The column names, types, NOT NULL
 * flags and index names here must therefore match the entities, or the upgrade fails.
 */
package com.jalmenia.settlements.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Version 1 to 2
 * Changes:
 * - 'expense_type' column in 'p_transactions' and 'g_transactions'
 * - 'expenses' table
 * - 'expense_transactions' table
 */
class MigrationFrom1To2: Migration(1, 2) {

    override fun migrate(database: SupportSQLiteDatabase) {
        addNewColumn(database)
        // expenses is created before expense_transactions, whose expense_fk column references it.
        addExpensesTable(database)
        addExpenseTransactions(database)
    }

    private fun addNewColumn(database: SupportSQLiteDatabase) {
        // Existing transaction rows get NULL in the new column.
        database.execSQL(
            "ALTER TABLE p_transactions ADD COLUMN expense_type TEXT DEFAULT NULL;"
        )
        database.execSQL(
            "ALTER TABLE g_transactions ADD COLUMN expense_type TEXT DEFAULT NULL;"
        )
    }

    private fun addExpensesTable(database: SupportSQLiteDatabase) {
        database.execSQL(
            """
            CREATE TABLE expenses (
                [id]                    INTEGER NOT NULL PRIMARY KEY, 
                [uuid]                  TEXT,
                [name]                  TEXT NOT NULL,
                [type]                  TEXT,
                [is_synced]             INTEGER NOT NULL
            );
        """
        )
        // SQLite lets several rows hold NULL in a unique column, so rows that have no uuid yet do
        // not clash.
        database.execSQL(
            "CREATE UNIQUE INDEX expenses_uuid ON expenses(uuid);"
        )
    }

    private fun addExpenseTransactions(database: SupportSQLiteDatabase) {
        // When SQLite enforces foreign keys, deleting an expense deletes its transactions and
        // changing its id updates expense_fk. expense_fk itself may be NULL.
        database.execSQL(
            """
            CREATE TABLE expense_transactions (
                [id]                    INTEGER NOT NULL PRIMARY KEY, 
                [uuid]                  TEXT,
                [date]                  INTEGER NOT NULL,
                [receipt]               TEXT,
                [amount]                REAL NOT NULL,
                [rate]                  REAL NOT NULL,
                [description]           TEXT,
                [currency]              INTEGER NOT NULL,
                [expense_fk]            INTEGER,
                [is_synced]             INTEGER NOT NULL,
                
                
                FOREIGN KEY (expense_fk)
                REFERENCES expenses (id) ON UPDATE CASCADE 
                                            ON DELETE CASCADE
                
            );
            
        """
        )
        database.execSQL(
            "CREATE UNIQUE INDEX expense_transaction_uuid ON expense_transactions(uuid);"
        )
    }
}
