package com.jalmenia.settlements

import com.jalmenia.settlements.db.AppDatabase
import com.jalmenia.settlements.repository.GlobalRepository
import javax.inject.Provider

/**
 * Shared by the database, expense and sync tests: the app's own singletons, as its DI graph
 * (App.appComponent, DataModule) holds them.
 */
object TestDatabase {

    fun appDatabase(): AppDatabase = provided("provideAppDatabaseProvider")

    fun globalRepository(): GlobalRepository = provided("provideGlobalRepositoryProvider")

    @Suppress("UNCHECKED_CAST")
    private fun <T> provided(providerField: String): T {
        val field = App.appComponent.javaClass.getDeclaredField(providerField)
        field.isAccessible = true
        return (field.get(App.appComponent) as Provider<T>).get()
    }
}
