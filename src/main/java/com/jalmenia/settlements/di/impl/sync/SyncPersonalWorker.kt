/*
 * Runs the personal sync use case as a WorkManager job, mapping normal completion to success and
 * any thrown error to failure. The nested Factory keeps the injected use case and builds a worker
 * from each Context and WorkerParameters pair that WorkManager passes through ChildWorkerFactory.
 */
package com.jalmenia.settlements.di.impl.sync

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.jalmenia.settlements.Logger
import com.jalmenia.settlements.interactor.execute
import com.jalmenia.settlements.interactor.sync.SyncPersonalUseCase
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class SyncPersonalWorker(
	appContext: Context,
	workerParams: WorkerParameters,
	private val syncPersonalUseCase: SyncPersonalUseCase
) : Worker(appContext, workerParams) {

	/**
	 * runBlocking bridges the suspending execute call into the synchronous doWork, which
	 * WorkManager calls on a background thread, so that thread stays blocked until the sync
	 * returns or throws.
	 */
	override fun doWork(): Result = runBlocking {
		try {
			Logger.d("SyncGroupsWorker", "Syncing personal...")
			syncPersonalUseCase.execute()
			Result.success()
		} catch (t: Throwable) {
			Result.failure()
		}
	}

	class Factory @Inject constructor(
		private val syncPersonalUseCase: SyncPersonalUseCase
	) : ChildWorkerFactory {

		override fun create(appContext: Context, params: WorkerParameters): SyncPersonalWorker {
			return SyncPersonalWorker(
				appContext,
				params,
				syncPersonalUseCase
			)
		}
	}
}
