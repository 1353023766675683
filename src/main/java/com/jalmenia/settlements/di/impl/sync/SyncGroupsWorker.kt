/*
 * A WorkManager worker that runs SyncGroupsUseCase, blocking its background thread with
 * runBlocking until the use case returns. The nested Factory builds it with the injected use case.
 */
package com.jalmenia.settlements.di.impl.sync

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.jalmenia.settlements.Logger
import com.jalmenia.settlements.interactor.execute
import com.jalmenia.settlements.interactor.sync.SyncGroupsUseCase

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

class SyncGroupsWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val syncGroupsUseCase: SyncGroupsUseCase
) : Worker(appContext, workerParams) {

    override fun doWork(): Result {
        return runBlocking {
            try {
                Logger.d("SyncGroupsWorker", "Syncing groups...")
                // The value returned by execute is not inspected. Only a thrown exception leads to
                // Result.failure.
                syncGroupsUseCase.execute()
                Result.success()
            } catch (e: Throwable) {
                Result.failure()
            }
        }
    }

    /**
     * Lets worker creation be routed through ChildWorkerFactory while still supplying the injected
     * use case.
     */
    class Factory @Inject constructor(
        private val syncGroupsUseCase: SyncGroupsUseCase
    ) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): SyncGroupsWorker {
            return SyncGroupsWorker(appContext, params, syncGroupsUseCase)
        }
    }

}
