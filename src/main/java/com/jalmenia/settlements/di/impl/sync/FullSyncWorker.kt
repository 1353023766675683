/*
 * A WorkManager worker that runs FullSyncUseCase to completion and maps its outcome to a work
 * Result. WorkManager supplies only the context and parameters. The nested Factory, created by
 * injection, adds the use case when it builds the worker.
 */
package com.jalmenia.settlements.di.impl.sync

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.jalmenia.settlements.Logger
import com.jalmenia.settlements.interactor.execute
import com.jalmenia.settlements.interactor.onFailure
import com.jalmenia.settlements.interactor.onSuccess
import com.jalmenia.settlements.interactor.sync.FullSyncUseCase

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

class FullSyncWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val fullSyncUseCase: FullSyncUseCase
) : Worker(appContext, workerParams) {

    companion object {
        private const val LOG_TAG = "FullSyncWorker"
    }

    override fun doWork(): Result {
        // doWork must return synchronously, so runBlocking holds the worker's background thread
        // until the suspending use case finishes.
        return runBlocking {
            try {
                Logger.d(LOG_TAG, "Processing full sync...")
                fullSyncUseCase.execute()
                    .onSuccess {
                        Logger.d(LOG_TAG, "Full sync succeeded")
                    }.onFailure { e ->
                        Logger.d(LOG_TAG, "Full sync failed: $e")
                        // The failure is passed on through reThrow. Anything thrown reaches the
                        // catch below, so success is not reported.
                        e.reThrow()
                    }
                Result.success()
            } catch (e: Throwable) {
                // Any throwable, including one from the use case itself, marks the work as failed
                // rather than scheduling a retry.
                Result.failure()
            }
        }
    }

    /**
     * Holds the injected use case so that each worker it creates shares the same instance.
     */
    class Factory @Inject constructor(
        private val fullSyncUseCase: FullSyncUseCase
    ) : ChildWorkerFactory {
        override fun create(appContext: Context, params: WorkerParameters): FullSyncWorker {
            return FullSyncWorker(appContext, params, fullSyncUseCase)
        }
    }
}
