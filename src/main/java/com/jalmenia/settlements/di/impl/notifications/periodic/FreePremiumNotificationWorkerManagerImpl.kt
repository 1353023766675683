/*
 * Schedules the free-premium worker as unique periodic work that runs every 12 hours on a
 * connected network, and cancels it by tag.
 */
package com.jalmenia.settlements.di.impl.notifications.periodic

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.jalmenia.settlements.notification.periodic.FreePremiumNotificationWorkerManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FreePremiumNotificationWorkerManagerImpl @Inject constructor(
    private val context: Context
) : FreePremiumNotificationWorkerManager {

    override fun enqueueFreePremiumNotification() {
        val request = PeriodicWorkRequest
            .Builder(FreePremiumNotificationWorker::class.java, 12, TimeUnit.HOURS)
            .setConstraints(getConstraints())
            .addTag(FREE_PREMIUM_TAG)
            .build()
        // KEEP leaves an already scheduled request in place, so repeated calls do not reset its
        // period.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            FREE_PREMIUM_NAME,
            ExistingPeriodicWorkPolicy.KEEP,
            request
        )
    }

    override fun cancelAll() {
        // Cancels every request carrying the tag, including the unique periodic one enqueued
        // above.
        WorkManager.getInstance(context).cancelAllWorkByTag(FREE_PREMIUM_TAG)
    }

    private fun getConstraints(): Constraints {
        return Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
    }

    companion object {
        const val FREE_PREMIUM_TAG = "free_premium_tag"
        const val FREE_PREMIUM_NAME = "free_premium_name"
    }
}
