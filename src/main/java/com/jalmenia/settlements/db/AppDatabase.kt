/*
 * Room database holding twelve entity tables and exposing one DAO per table through abstract
 * accessors that Room implements. Callers build the database once, obtain DAOs from it and run
 * every read and write through those DAOs. The ApprovalStatus converter is registered here, and
 * because it is a provided converter its instance has to be supplied when the database is built.
 */
package com.jalmenia.settlements.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.jalmenia.settlements.model.CurrencyRatio
import com.jalmenia.settlements.model.Expense
import com.jalmenia.settlements.model.ExpenseTransaction
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.GTransfer
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.model.PendingDeletion
import com.jalmenia.settlements.model.RealUser

/**
 * The schema version must be raised, with a migration, whenever an entity's columns change.
 * exportSchema writes the schema as JSON at build time.
 */
@Database(
    entities = [
        PTransaction::class,
        Expense::class,
        ExpenseTransaction::class,
        Group::class,
        GTransaction::class,
        GTransfer::class,
        GVUser::class,
        CurrencyRatio::class,
        PVUser::class,
        PVCategory::class,
        RealUser::class,
        PendingDeletion::class
    ],
    version = 1,
    exportSchema = true
)
@TypeConverters(ApprovalStatusConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun pTransactionDao(): PTransactionDao
    abstract fun expenseTransactionDao(): ExpenseTransactionDao
    abstract fun expenseDao(): ExpenseDao
    abstract fun groupDao(): GroupDao
    abstract fun gTransactionDao(): GTransactionDao
    abstract fun gTransferDao(): GTransferDao
    abstract fun gvUserDao(): GVUserDao
    abstract fun currencyRatioDao(): CurrencyRatioDao
    abstract fun pvUserDao(): PVUserDao
    abstract fun pvCategoryDao(): PVCategoryDao
    abstract fun realUserDao(): RealUserDao
    abstract fun pendingDeletionDao(): PendingDeletionDao

    companion object {
        /**
         * File name of the on-device SQLite database.
         */
        const val DATABASE_NAME = "settlements.sqlite"
    }
}
