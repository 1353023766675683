/*
 * Receives Firebase Cloud Messaging callbacks and passes their work to use cases launched on
 * App.appScope. onCreate injects the dependencies before either callback uses them. A new token is
 * sent to the remote side. An incoming message's JSON "data" entry is parsed with Gson into a
 * NotificationMessage and handed on for handling. Outcomes are only logged.
 */
package com.jalmenia.settlements.push

import android.os.Handler
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.jalmenia.settlements.App
import com.jalmenia.settlements.Logger
import com.jalmenia.settlements.interactor.notifications.HandleNotificationMessageUseCase
import com.jalmenia.settlements.interactor.service.UpdateFCMInstanceIdUseCase
import com.jalmenia.settlements.interactor.onFailure
import com.jalmenia.settlements.interactor.onSuccess
import com.jalmenia.settlements.model.gcm.NotificationMessage
import javax.inject.Inject
import kotlinx.coroutines.launch

class FCMService : FirebaseMessagingService() {

    companion object {
        const val LOG_TAG = "FCMService"
    }

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var updateFCMInstanceIdUseCase: UpdateFCMInstanceIdUseCase

    @Inject
    lateinit var handleNotificationMessageUseCase: HandleNotificationMessageUseCase

    private lateinit var mainHandler: Handler

    override fun onCreate() {
        super.onCreate()

        mainHandler = Handler(mainLooper)

        // Injection must happen here, before onNewToken or onMessageReceived read the lateinit
        // fields, which would otherwise throw UninitializedPropertyAccessException.
        App.appComponent.inject(this)
        Logger.d(LOG_TAG, "Created")
    }

    override fun onNewToken(token: String) {
        Logger.d(LOG_TAG, "New token: $token")

        // The callback returns at once, while the upload runs in a coroutine and its result is
        // only logged.
        App.appScope.launch {
            updateFCMInstanceIdUseCase
                .execute(token)
                .onSuccess {
                    Logger.d(LOG_TAG, "Token updated on the remote side successfully")
                }
                .onFailure {
                    Logger.e(LOG_TAG, it.err)
                }
        }
    }

    override fun onMessageReceived(msg: RemoteMessage) {
        Logger.d(LOG_TAG, "Message received: $msg")

        // The notification payload arrives as JSON under the "data" key
        val message = try {
            // A missing "data" key gives null without parsing. Malformed JSON throws and is caught
            // below, also giving null.
            msg.data["data"]?.let { gson.fromJson(it, NotificationMessage::class.java) }
        } catch (err: Throwable) {
            Logger.e(LOG_TAG, "Failed to retrieve notification message: " + err, err)
            null
        }

        // Messages without a parsable payload are dropped after logging.
        if (message == null) {
            return
        }

        Logger.d(LOG_TAG, "Got notification message: $message")

        App.appScope.launch {
            handleNotificationMessageUseCase
                .execute(message)
                .onFailure {
                    // Failures are only logged at debug level and are not retried.
                    Logger.d(LOG_TAG, "Failed to handle notification message: ${it.err}")
                }
        }
    }

    override fun onDestroy() {
        // Passing null removes every pending callback and message on this handler.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
        Logger.d(LOG_TAG, "Destroyed")
    }
}
