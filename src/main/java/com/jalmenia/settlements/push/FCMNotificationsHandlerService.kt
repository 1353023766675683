/*
 * Turns taps on notification buttons and notification bodies into app actions. The companion
 * builds PendingIntents that target this service. Each carries a uuid plus either the approval
 * action with an approve or decline flag, or the click action with a data-type code. When one
 * fires, onHandleIntent reads the action and extras. It then runs the matching injected use case
 * inside runBlocking. For clicks, it opens MainActivity with the entity the use case returns.
 */
package com.jalmenia.settlements.push

import android.app.IntentService
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent

import com.jalmenia.settlements.App
import com.jalmenia.settlements.Logger
import com.jalmenia.settlements.interactor.notifications.HandleGTransactionNotificationClickUseCase
import com.jalmenia.settlements.interactor.notifications.HandleGVUserNotificationClickUseCase
import com.jalmenia.settlements.interactor.notifications.HandleGroupNotificationClickUseCase
import com.jalmenia.settlements.interactor.notifications.HandlePTransactionNotificationClickUseCase
import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.interactor.personal.transaction.SetApprovalStatusForPTransactionUseCase
import com.jalmenia.settlements.ui.MainActivity

import javax.inject.Inject

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.runBlocking

/**
 * IntentService hands intents to onHandleIntent one at a time on a single worker thread and stops
 * itself once the queue is empty.
 */
class FCMNotificationsHandlerService :
    IntentService("FCMNotificationsHandler") {

    companion object {
        private const val LOG_TAG = "FCMApprovalsHandler_Worker"

        /**
         * Action used by the approve and decline buttons; its intents carry EXTRA_APPROVAL_STATUS
         * and EXTRA_UUID.
         */
        const val ACTION_P_TRANSACTION_APPROVAL =
            "com.jalmenia.settlements.P_TRANSACTION_APPROVAL"
        const val EXTRA_APPROVAL_STATUS =
            "com.jalmenia.settlements.approval_status"
        const val EXTRA_UUID = "com.jalmenia.settlements.uuid"

        /**
         * Action used by notification-body taps; its intents carry EXTRA_DATA_TYPE and EXTRA_UUID.
         */
        const val ACTION_CLICK = "com.jalmenia.settlements.CLICK"
        const val EXTRA_DATA_TYPE = "com.jalmenia.settlements.data_type"

        //region flags
        const val FLAG_APPROVE = 0
        const val FLAG_DECLINE = 1
        /**
         * Default read when the status extra is missing, so such an intent matches neither approve
         * nor decline and does nothing.
         */
        const val FLAG_NONE = -1
        //endregion

        //region data types
        const val DATA_TYPE_P_TRANSACTION = 0
        const val DATA_TYPE_G_TRANSACTION = 1
        const val DATA_TYPE_GROUP = 2
        const val DATA_TYPE_GV_USER = 3
        /**
         * Default read when the data-type extra is missing, so no click branch runs.
         */
        const val DATA_TYPE_NONE = -1
        //endregion

        fun getApprovePendingIntent(context: Context, uuid: String, requestCode: Int):
                PendingIntent =
            Intent(ACTION_P_TRANSACTION_APPROVAL).apply {
                // An explicit component makes the intent go to this service only, whatever the
                // action string.
                component =
                    ComponentName(context, FCMNotificationsHandlerService::class.java)
                // onHandleIntent maps FLAG_APPROVE to approved = true.
                putExtra(EXTRA_APPROVAL_STATUS, FLAG_APPROVE)
                putExtra(EXTRA_UUID, uuid)
            }.let { intent ->
                PendingIntent.getService(
                    context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }

        /**
         * Same as the approve intent except for FLAG_DECLINE, which becomes approved = false.
         * Android treats PendingIntents as equal when their intents match apart from extras and
         * they share a requestCode. With FLAG_UPDATE_CURRENT, a second call with the same
         * requestCode overwrites the uuid of the first. Approve and decline therefore need
         * different request codes.
         */
        fun getDeclinePendingIntent(context: Context, uuid: String, requestCode: Int):
                PendingIntent =
            Intent(ACTION_P_TRANSACTION_APPROVAL).apply {
                component =
                    ComponentName(context, FCMNotificationsHandlerService::class.java)
                putExtra(EXTRA_APPROVAL_STATUS, FLAG_DECLINE)
                putExtra(EXTRA_UUID, uuid)
            }.let { intent ->
                PendingIntent.getService(
                    context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }

        /**
         * Click intent for a group; dispatched to handleGroupNotificationClickUseCase.
         */
        fun getGroupClickPendingIntent(context: Context, uuid: String, requestCode: Int):
                PendingIntent =
            Intent(ACTION_CLICK).apply {
                component =
                    ComponentName(context, FCMNotificationsHandlerService::class.java)
                putExtra(EXTRA_DATA_TYPE, DATA_TYPE_GROUP)
                putExtra(EXTRA_UUID, uuid)
            }.let { intent ->
                PendingIntent.getService(
                    context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }

        /**
         * Despite its name, this puts DATA_TYPE_GV_USER, so it routes to
         * handleGVUserNotificationClickUseCase.
         */
        fun getGUserClickPendingIntent(context: Context, uuid: String, requestCode: Int):
                PendingIntent =
            Intent(ACTION_CLICK).apply {
                component =
                    ComponentName(context, FCMNotificationsHandlerService::class.java)
                putExtra(EXTRA_DATA_TYPE, DATA_TYPE_GV_USER)
                putExtra(EXTRA_UUID, uuid)
            }.let { intent ->
                PendingIntent.getService(
                    context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }

        /**
         * Click intent dispatched to handleGTransactionNotificationClickUseCase.
         */
        fun getGTransactionClickPendingIntent(context: Context, uuid: String, requestCode: Int):
                PendingIntent =
            Intent(ACTION_CLICK).apply {
                component =
                    ComponentName(context, FCMNotificationsHandlerService::class.java)
                putExtra(EXTRA_DATA_TYPE, DATA_TYPE_G_TRANSACTION)
                putExtra(EXTRA_UUID, uuid)
            }.let { intent ->
                PendingIntent.getService(
                    context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }

        /**
         * Click intent dispatched to handlePTransactionNotificationClickUseCase.
         */
        fun getPTransactionClickPendingIntent(
            context: Context, uuid: String, requestCode: Int
        ): PendingIntent =
            Intent(ACTION_CLICK).apply {
                component =
                    ComponentName(context, FCMNotificationsHandlerService::class.java)
                putExtra(EXTRA_DATA_TYPE, DATA_TYPE_P_TRANSACTION)
                putExtra(EXTRA_UUID, uuid)
            }.let { intent ->
                PendingIntent.getService(
                    context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
    }

    /**
     * These lateinit fields stay unset until onCreate runs the injection, so nothing may touch
     * them earlier.
     */
    @Inject
    lateinit var handleGTransactionNotificationClickUseCase:
            HandleGTransactionNotificationClickUseCase
    @Inject
    lateinit var handleGVUserNotificationClickUseCase: HandleGVUserNotificationClickUseCase
    @Inject
    lateinit var handleGroupNotificationClickUseCase: HandleGroupNotificationClickUseCase
    @Inject
    lateinit var handlePTransactionNotificationClickUseCase:
            HandlePTransactionNotificationClickUseCase
    @Inject
    lateinit var setApprovalStatusForPTransactionUseCase:
            SetApprovalStatusForPTransactionUseCase

    /**
     * Installed as the CoroutineExceptionHandler in both runBlocking calls; its only action is to
     * log the throwable under LOG_TAG.
     */
    private val errHandler = object : AbstractCoroutineContextElement(
        CoroutineExceptionHandler
    ), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.e(LOG_TAG, exception)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Injection happens here, before the service delivers any intent to onHandleIntent.
        App.appComponent.inject(this)
    }

    override fun onHandleIntent(intent: Intent?) {
        // A null intent or an intent without an action is ignored.
        val action = intent?.action ?: return
        when (action) {
            ACTION_P_TRANSACTION_APPROVAL -> {
                // Unlike the click path, this path does not return on a null uuid; the value is
                // passed into Params unchecked.
                val uuid = intent.getStringExtra(EXTRA_UUID)
                val flag = intent.getIntExtra(EXTRA_APPROVAL_STATUS, FLAG_NONE)

                Logger.d(LOG_TAG, "Handling approval: uuid=$uuid, flag=$flag")

                // runBlocking keeps the worker thread busy until the use case finishes. Otherwise
                // onHandleIntent would return and the service could stop mid-operation.
                runBlocking(errHandler) {
                    when (flag) {
                        FLAG_APPROVE -> setApprovalStatusForPTransactionUseCase.execute(
                            SetApprovalStatusForPTransactionUseCase.Params(uuid, true)
                        )
                        FLAG_DECLINE -> setApprovalStatusForPTransactionUseCase.execute(
                            SetApprovalStatusForPTransactionUseCase.Params(uuid, false)
                        )
                        else -> Unit
                    }
                }

                // Reached after runBlocking returns, including when the flag matched nothing.
                Logger.d(LOG_TAG, "Handed successfully")
            }
            ACTION_CLICK -> {
                val uuid = intent.getStringExtra(EXTRA_UUID)
                val dataType = intent.getIntExtra(EXTRA_DATA_TYPE, DATA_TYPE_NONE)

                Logger.d(LOG_TAG, "Handling click: uuid=$uuid, dataType=$dataType")

                // Every click use case takes a non-null uuid, so a missing one ends handling after
                // the log line.
                if (uuid == null) {
                    return
                }

                runBlocking(errHandler) {
                    // A dataType matching no branch, such as DATA_TYPE_NONE, makes runBlocking
                    // finish without side effects.
                    when (dataType) {
                        DATA_TYPE_P_TRANSACTION -> {
                            val transaction = handlePTransactionNotificationClickUseCase
                                .execute(uuid)

                            // MainActivity starts only inside the onSuccessNonNull block, using
                            // the value it receives.
                            transaction.onSuccessNonNull {
                                // A Service is not an Activity context, so FLAG_ACTIVITY_NEW_TASK
                                // is required to start an activity from here.
                                startActivity(MainActivity.getIntent(this@FCMNotificationsHandlerService, it)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            }
                        }
                        DATA_TYPE_G_TRANSACTION -> {
                            val transaction = handleGTransactionNotificationClickUseCase
                                .execute(uuid)

                            // Same flow as the personal-transaction branch, using the
                            // group-transaction use case.
                            transaction.onSuccessNonNull {
                                startActivity(MainActivity.getIntent(this@FCMNotificationsHandlerService, it)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            }
                        }
                        DATA_TYPE_GROUP -> {
                            val group = handleGroupNotificationClickUseCase.execute(uuid)

                            // Starts MainActivity with the group value passed to the
                            // onSuccessNonNull block.
                            group.onSuccessNonNull {
                                startActivity(MainActivity.getIntent(this@FCMNotificationsHandlerService, it)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            }
                        }
                        DATA_TYPE_GV_USER -> {
                            val user = handleGVUserNotificationClickUseCase.execute(uuid)

                            // Starts MainActivity with the user value passed to the
                            // onSuccessNonNull block.
                            user.onSuccessNonNull {
                                startActivity(MainActivity.getIntent(this@FCMNotificationsHandlerService, it)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                            }
                        }
                    }
                }
            }
        }
    }
}
