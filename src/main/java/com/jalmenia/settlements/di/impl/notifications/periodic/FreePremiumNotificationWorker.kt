/*
 * Runs as periodic background work that may post one low-priority notification offering free
 * premium. The nested Factory holds the injected use cases and builds a worker from the context
 * and parameters WorkManager supplies. doWork reads the first emitted result of each use case in
 * turn and returns success early, without notifying, whenever a check fails or a value is missing.
 * A notification is posted only if a stored last-notification time exists and is at least three
 * days old, app-feature notifications are enabled, premium has never been used, and the user is
 * neither signed in nor premium. After posting, the current time is stored, so the next posts must
 * wait another three days. The channel is registered lazily on first use, and notification ids and
 * click request codes come from counters shared by every worker in the process.
 */
package com.jalmenia.settlements.di.impl.notifications.periodic

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.jalmenia.settlements.Logger
import com.jalmenia.settlements.R
import com.jalmenia.settlements.di.impl.sync.ChildWorkerFactory
import com.jalmenia.settlements.interactor.Result as InteractorResult
import com.jalmenia.settlements.interactor.run
import com.jalmenia.settlements.interactor.features.GetIsPremiumUsedUseCase
import com.jalmenia.settlements.interactor.notifications.GetLastFreePremiumNotificationTimeUseCase
import com.jalmenia.settlements.interactor.notifications.SetLastFreePremiumNotificationTimeUseCase
import com.jalmenia.settlements.interactor.service.GetUserStatusUseCase
import com.jalmenia.settlements.interactor.settings.notifications.GetShowAppFeatureNotificationsUseCase
import com.jalmenia.settlements.now
import com.jalmenia.settlements.ui.MainActivity
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class FreePremiumNotificationWorker(
    private val appContext: Context,
    private val getIsPremiumUsedUseCase: GetIsPremiumUsedUseCase,
    private val getUserStatusUseCase: GetUserStatusUseCase,
    private val getShowAppFeatureNotificationsUseCase: GetShowAppFeatureNotificationsUseCase,
    private val getLastFreePremiumNotificationTimeUseCase: GetLastFreePremiumNotificationTimeUseCase,
    private val setLastFreePremiumNotificationTimeUseCase: SetLastFreePremiumNotificationTimeUseCase,
    workerParams: WorkerParameters
) : Worker(appContext, workerParams) {

    /**
     * Injected once and asked by the worker factory to build a new worker for each run, passing
     * along its own use cases.
     */
    class Factory @Inject constructor(
        private val getIsPremiumUsedUseCase: GetIsPremiumUsedUseCase,
        private val getUserStatusUseCase: GetUserStatusUseCase,
        private val getShowAppFeatureNotificationsUseCase: GetShowAppFeatureNotificationsUseCase,
        private val getLastFreePremiumNotificationTimeUseCase: GetLastFreePremiumNotificationTimeUseCase,
        private val setLastFreePremiumNotificationTimeUseCase: SetLastFreePremiumNotificationTimeUseCase
    ) : ChildWorkerFactory {

        override fun create(appContext: Context, params: WorkerParameters): FreePremiumNotificationWorker {
            return FreePremiumNotificationWorker(
                appContext,
                getIsPremiumUsedUseCase,
                getUserStatusUseCase,
                getShowAppFeatureNotificationsUseCase,
                getLastFreePremiumNotificationTimeUseCase,
                setLastFreePremiumNotificationTimeUseCase,
                params
            )
        }
    }

    /**
     * Evaluated on first access from createNotification. On API 26 and above it registers the
     * channel with low importance before returning the id; older versions have no channels, so
     * only the id is returned.
     */
    private val channelId: String by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = appContext.getString(R.string.free_premium_channel)
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel(CHANNEL_ID, channelName, importance)
            val notificationManager = NotificationManagerCompat.from(appContext)
            notificationManager.createNotificationChannel(channel)
        }
        return@lazy CHANNEL_ID
    }

    override fun doWork(): Result {
        // runBlocking makes the synchronous doWork wait for the flow-based use cases. Worker calls
        // doWork off the main thread.
        return runBlocking {
            return@runBlocking try {
                Logger.d(LOG_TAG, "Post notification")
                // Only a Success result yields a value; any other result leaves this null.
                val lastFreePremiumNotificationTime =
                    (getLastFreePremiumNotificationTimeUseCase.run().first() as? InteractorResult.Success)?.data
                // For example, a last time of 100,000,000 and a now of 359,200,000 give exactly
                // 259,200,000, which is enough. A null last time counts as not yet time, so no
                // notification is ever posted without a stored time.
                val isTimeToNotify = lastFreePremiumNotificationTime?.let { lastTime ->
                    val millisSinceLastNotification = now().time - lastTime

                    millisSinceLastNotification >= ONCE_IN_3_DAYS
                } ?: false
                if (!isTimeToNotify) {
                    return@runBlocking Result.success()
                }
                val showNotifications =
                    (getShowAppFeatureNotificationsUseCase.run().first() as? InteractorResult.Success)?.data
                // A missing setting returns through the elvis, and a false setting makes not()
                // true and also returns; only true continues.
                if (showNotifications?.not() ?: return@runBlocking Result.success()) {
                    return@runBlocking Result.success()
                }
                val isPremiumUsed = (getIsPremiumUsedUseCase.run().first() as? InteractorResult.Success)?.data
                val userStatus = (getUserStatusUseCase.run().first() as? InteractorResult.Success)?.data

                // If either value is unavailable, nothing is posted and the stored time is left
                // unchanged.
                if (isPremiumUsed != null && userStatus != null) {
                    // premium never used and user neither signed in nor premium: show notification
                    if ((!isPremiumUsed) && (!userStatus.isSignedIn) && (!userStatus.premium)) {
                        // Each post gets a fresh id under the shared tag, starting at 1, so it
                        // does not replace an earlier notification.
                        NotificationManagerCompat.from(appContext).notify(
                            NOTIFICATION_TAG,
                            notificationIdGenerator.incrementAndGet(),
                            createNotification()
                        )
                        // Stored only after a successful post, so the three-day wait restarts from
                        // this run.
                        setLastFreePremiumNotificationTimeUseCase.execute(now().time)
                    }
                }
                Result.success()
            } catch (e: Throwable) {
                Logger.d(LOG_TAG, "Post notification failed")
                Result.failure()
            }
        }
    }

    private fun createNotification(): Notification {
        val builder = NotificationCompat.Builder(appContext, channelId)
        builder.setContentTitle(appContext.getString(R.string.we_have_a_gift_for_you))
        builder.setContentText(appContext.getString(R.string.sign_up_to_get_free_premium))
        // Low priority matches the channel's low importance, so versions without channels also
        // present it quietly.
        builder.priority = NotificationCompat.PRIORITY_LOW
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        // A new request code per notification keeps each PendingIntent distinct, so
        // FLAG_UPDATE_CURRENT does not overwrite another notification's intent.
        builder.setContentIntent(getClickPendingIntent(appContext, requestCodeGenerator.incrementAndGet()))
        builder.setSmallIcon(R.drawable.ic_small_notification)
        builder.color = ContextCompat.getColor(appContext, R.color.orange_main)
        return builder.build()
    }

    /**
     * Copies the intent from MainActivity.getIntent and sets an explicit component. The
     * immutability flag states the mutability that newer Android versions require.
     */
    private fun getClickPendingIntent(context: Context, requestCode: Int): PendingIntent {
        val deepLink = Intent(MainActivity.getIntent(context, null, true))
        deepLink.component = ComponentName(context, MainActivity::class.java)
        return PendingIntent.getActivity(
            context,
            requestCode,
            deepLink,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    companion object {
        private const val LOG_TAG = "FreePremiumNotificationWorker"
        /**
         * Both counters are static and shared across worker instances. They reset when the process
         * restarts.
         */
        private val notificationIdGenerator = AtomicInteger(0)
        private val requestCodeGenerator = AtomicInteger(0)
        private const val NOTIFICATION_TAG = "FreePremiumNotificationTag"
        private const val CHANNEL_ID = "FreePremiumNotificationChannel"
        /**
         * 3 × 24 × 60 × 60 × 1000 = 259,200,000 milliseconds.
         */
        private const val ONCE_IN_3_DAYS = 259200000L
    }
}
