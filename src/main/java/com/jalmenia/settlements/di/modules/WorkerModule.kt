/*
 * Routes WorkManager's worker creation through Dagger. Each @IntoMap binding registers a
 * ChildWorkerFactory under its worker class. CommonWorkerFactory matches the class name
 * WorkManager passes in against those keys to pick the factory that builds the worker. The two
 * manager bindings expose SyncWorkerManagerImpl and FreePremiumNotificationWorkerManagerImpl
 * behind their interfaces.
 */
package com.jalmenia.settlements.di.modules

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

import com.jalmenia.settlements.di.WorkerKey
import com.jalmenia.settlements.di.impl.notifications.periodic.FreePremiumNotificationWorker
import com.jalmenia.settlements.di.impl.notifications.periodic.FreePremiumNotificationWorkerManagerImpl
import com.jalmenia.settlements.di.impl.sync.ChildWorkerFactory
import com.jalmenia.settlements.di.impl.sync.FullSyncWorker
import com.jalmenia.settlements.di.impl.sync.SyncGroupsWorker
import com.jalmenia.settlements.di.impl.sync.SyncPersonalWorker
import com.jalmenia.settlements.di.impl.sync.SyncWorkerManagerImpl
import com.jalmenia.settlements.notification.periodic.FreePremiumNotificationWorkerManager
import com.jalmenia.settlements.sync.SyncWorkerManager

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

import javax.inject.Inject
import javax.inject.Provider

@Module
abstract class WorkerModule {

    /**
     * The key must be the worker class itself, since its fully qualified name is what createWorker
     * compares against.
     */
    @Binds
    @IntoMap
    @WorkerKey(SyncGroupsWorker::class)
    abstract fun bindSyncGroupsWorkerFactory(
        factory: SyncGroupsWorker.Factory
    ): ChildWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(SyncPersonalWorker::class)
    abstract fun bindSyncPersonalWorkerFactory(
        factory: SyncPersonalWorker.Factory
    ): ChildWorkerFactory

    @Binds
    @IntoMap
    @WorkerKey(FullSyncWorker::class)
    abstract fun bindFullSyncWorkerFactory(
        factory: FullSyncWorker.Factory
    ): ChildWorkerFactory

    @Binds
    abstract fun bindSyncWorkerManager(
        workerManager: SyncWorkerManagerImpl
    ): SyncWorkerManager

    @Binds
    @IntoMap
    @WorkerKey(FreePremiumNotificationWorker::class)
    abstract fun bindFreePremiumNotificationWorkerFactory(
        factory: FreePremiumNotificationWorker.Factory
    ): ChildWorkerFactory

    @Binds
    abstract fun bindFreePremiumNotificationWorkerManager(
        workerManager: FreePremiumNotificationWorkerManagerImpl
    ): FreePremiumNotificationWorkerManager

    class CommonWorkerFactory @Inject constructor(
        private val workerFactories: @JvmSuppressWildcards Map<Class<out Worker>, Provider<ChildWorkerFactory>>
    ) : WorkerFactory() {
        /**
         * Key names come from Class.name, so
         * "com.jalmenia.settlements.di.impl.sync.FullSyncWorker" selects the
         * FullSyncWorker.Factory entry; the renamed key map is rebuilt and scanned linearly on
         * every call.
         */
        override fun createWorker(
            appContext: Context,
            workerClassName: String,
            workerParameters: WorkerParameters
        ): ListenableWorker? {
            val entry = workerFactories
                .mapKeys { it.key.name }
                .entries
                .find { workerClassName == it.key }
            // Unknown worker classes yield null
            val factoryProvider = entry?.value ?: return null
            // The Provider is resolved only after a match is found, so factories for other workers
            // are not built.
            return factoryProvider.get().create(appContext, workerParameters)
        }
    }

    companion object {
        const val FACTORY_FAIL_ON_NULL_PROVIDER: Boolean = false
    }
}
