/*
 * Runs a currency ratio update as a foreground service. onCreate injects the use case, creates the
 * low-importance channel on API 26 and above, and posts an indeterminate progress notification.
 * Each start command then launches the update in the lifecycle scope and stops the service
 * afterwards. Failures reported by the use case and uncaught coroutine exceptions both go to
 * dispatchError, which only logs them.
 */
package com.jalmenia.settlements.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import com.jalmenia.settlements.App
import com.jalmenia.settlements.Logger
import com.jalmenia.settlements.R
import com.jalmenia.settlements.interactor.currency.UpdateCurrencyRatioUseCase
import com.jalmenia.settlements.interactor.onFailure
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class CurrencyUpdaterService : LifecycleService() {

    companion object {

        private const val CHANNEL_ID = "currency_updater"
        private const val NOTIFICATION_ID = 1001
        fun newIntent(context: Context): Intent {
            return Intent(context, CurrencyUpdaterService::class.java)
        }
    }

    /**
     * Catches exceptions thrown inside the launched update, so they are logged instead of crashing
     * the service.
     */
    private val errHandler = CoroutineExceptionHandler { _, throwable -> dispatchError(throwable) }

    @Inject
    lateinit var updateCurrencyRatioUseCase: UpdateCurrencyRatioUseCase

    override fun onCreate() {
        super.onCreate()
        // Injection must happen before onStartCommand reads the lateinit
        // updateCurrencyRatioUseCase.
        App.appComponent.inject(this)
        // On API 26 and above a notification needs an existing channel, so the channel is created
        // before postNotification runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ensureChannel()
        }
        postNotification()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        lifecycleScope.launch(errHandler) {
            updateCurrencyRatioUseCase.execute(Unit).onFailure { dispatchError(it.err) }
            // stopSelf(startId) stops the service only if no newer start has arrived, so an
            // overlapping request keeps it alive until that request's own stopSelf.
            stopSelf(startId)
        }
        // If the process is killed before stopSelf, the system restarts the service and redelivers
        // the intent.
        return START_REDELIVER_INTENT
    }

    private val notificationManager: NotificationManager
        get() = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

    @RequiresApi(Build.VERSION_CODES.O)
    private fun ensureChannel() {
        val channel = NotificationChannel(
            CHANNEL_ID,
            getString(R.string.currency_updater),
            NotificationManager.IMPORTANCE_LOW,
        )
        notificationManager.createNotificationChannel(channel,)
    }

    private fun postNotification() {
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentTitle(getString(R.string.currency_updater))
            .setContentText(getString(R.string.please_wait))
            .setProgress(0, 100, true)
            .apply {
                if (!Build.MANUFACTURER.equals("samsung", ignoreCase = true)) setSmallIcon(
                    R.drawable.ic_currency
                )
                else setSmallIcon(R.drawable.ic_small_notification)
            }
            .build()
        startForeground(NOTIFICATION_ID, notification)
    }

    private fun dispatchError(err: Throwable) {
        // Throwables without a message are dropped without logging.
        err.message?.let {
            Logger.e(tag = "CurrencyUpdaterService", it)
        }
    }
}
