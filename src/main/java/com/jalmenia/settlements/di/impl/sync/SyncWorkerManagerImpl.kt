/*
 * Schedules and cancels background sync through WorkManager. enqueueFullSync registers a periodic
 * FullSyncWorker request that repeats every 12 hours, runs only with a connected network, and
 * carries SYNC_WORK_TAG. cancelAll cancels by that same tag, so both methods must keep using one
 * tag.
 */
package com.jalmenia.settlements.di.impl.sync

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.jalmenia.settlements.sync.SyncWorkerManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SyncWorkerManagerImpl @Inject constructor(private val context: Context) : SyncWorkerManager {

	override fun enqueueFullSync() {
		val worker = PeriodicWorkRequestBuilder<FullSyncWorker>(
			12,
			TimeUnit.HOURS
		)
			.setConstraints(getSyncConstraints())
			.addTag(SYNC_WORK_TAG)
			.build()
		// Plain enqueue does not replace earlier work, so each call adds another periodic request
		// under the tag.
		WorkManager.getInstance(context).enqueue(worker)
	}

	override fun cancelAll() {
		WorkManager.getInstance(context).cancelAllWorkByTag(SYNC_WORK_TAG)
	}

	private fun getSyncConstraints(): Constraints {
		return Constraints.Builder()
			.setRequiredNetworkType(NetworkType.CONNECTED)
			.build()
	}

	private companion object {
		const val WORK_PREFS = "worker_prefs"
		const val SYNC_WORK_TAG = "work_tag"
	}
}
