package com.jalmenia.settlements

import com.jalmenia.settlements.db.AppDatabase
import javax.inject.Provider

/**
 * Shared by the database and expense tests: the app's own singleton database, as its DI graph
 * (App.appComponent, DataModule.provideAppDatabase) holds it.
 */
object TestDatabase {

    @Suppress("UNCHECKED_CAST")
    fun appDatabase(): AppDatabase {
        val field = App.appComponent.javaClass.getDeclaredField("provideAppDatabaseProvider")
        field.isAccessible = true
        return (field.get(App.appComponent) as Provider<AppDatabase>).get()
    }
}
