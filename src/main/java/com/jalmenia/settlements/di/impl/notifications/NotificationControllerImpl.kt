/*
 * Turns UINotification events into Android notifications on two channels, personal and group.
 * Before building anything, each branch first reads that channel's setting through a use case.
 * post picks the text resources for the event type and then chooses a click intent. That intent
 * opens the model by uuid through the push handler service; when there is no uuid, or the event is
 * a deletion, it falls back to the group screen and then to MainActivity. Every notification is
 * posted under a tag plus the model's id, so the cancel overloads rebuild the same pair and remove
 * exactly what post showed. Channels are registered lazily, and every pending intent takes a
 * request code from one atomic counter in the companion.
 */
package com.jalmenia.settlements.di.impl.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.jalmenia.settlements.R
import com.jalmenia.settlements.interactor.Result as InteractorResult
import com.jalmenia.settlements.interactor.run
import com.jalmenia.settlements.interactor.settings.notifications.GetShowGroupSettlementsNotificationsUseCase
import com.jalmenia.settlements.interactor.settings.notifications.GetShowPersonalSettlementsNotificationsUseCase
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.gcm.UINotification
import com.jalmenia.settlements.notification.NotificationController
import com.jalmenia.settlements.push.FCMNotificationsHandlerService
import com.jalmenia.settlements.ui.MainActivity
import com.jalmenia.settlements.ui.base.stringOf
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.first

/**
 * Posts push messages as local notifications, one per model: a later message about the same
 * transaction, group or member replaces the earlier one, and [cancel] removes it (for example
 * once the user opened or answered it). Personal and group notifications each have their own
 * channel and are posted only while their setting is on.
 */
class NotificationControllerImpl(
    private val context: Context,
    private val getShowPersonalSettlementsNotificationsUseCase: GetShowPersonalSettlementsNotificationsUseCase,
    private val getShowGroupSettlementsNotificationsUseCase: GetShowGroupSettlementsNotificationsUseCase
) : NotificationController {

    private val notificationManager = NotificationManagerCompat.from(context)

    /**
     * The channel is registered the first time a personal notification is built. Before Android O,
     * createChannel only returns the id, and the builder accepts it unused.
     */
    private val personalChannelId: String by lazy {
        createChannel(CHANNEL_PERSONAL, R.string.pref_personal_notifications)
    }

    private val groupChannelId: String by lazy {
        createChannel(CHANNEL_GROUP, R.string.pref_group_notifications)
    }

    /**
     * The Long id is narrowed with toInt exactly as in post. The tag keeps models apart: group 5
     * and group transaction 5 share the number 5 but have different tags.
     */
    override suspend fun cancel(associatedData: GTransaction) =
        cancel(NotificationIdWithTag(associatedData.id.toInt(), TAG_G_TRANSACTION))

    override suspend fun cancel(associatedData: GVUser) =
        cancel(NotificationIdWithTag(associatedData.id.toInt(), TAG_GV_USER))

    override suspend fun cancel(associatedData: Group) =
        cancel(NotificationIdWithTag(associatedData.id.toInt(), TAG_GROUP))

    override suspend fun cancel(associatedData: PTransaction) =
        cancel(NotificationIdWithTag(associatedData.id.toInt(), TAG_P_TRANSACTION))

    /**
     * NotificationManagerCompat.cancel(tag, id) removes the notification only when both tag and id
     * match the ones given to notify.
     */
    private fun cancel(idWithTag: NotificationIdWithTag) {
        notificationManager.cancel(idWithTag.tag, idWithTag.id)
    }

    /**
     * Each branch checks its setting before building, so a disabled setting costs no resource
     * lookups or pending intents. None posts nothing.
     */
    override suspend fun post(uiNotification: UINotification) {
        when (uiNotification) {
            UINotification.None -> Unit
            is UINotification.PTransactionAction -> if (isEnabled(personal = true)) postPTransaction(uiNotification)
            is UINotification.TrialDaysReceivedByUserSync -> if (isEnabled(personal = true)) {
                // The tag plus the synced user's id means a second trial-days message about the
                // same user replaces the first.
                val builder = builder(personalChannelId)
                    .setContentTitle(context.getString(R.string.notification_trial_days_received))
                    .setContentText(context.getString(R.string.notification_trial_days_received_s, uiNotification.syncedUser.name))
                    .setContentIntent(activityIntent())
                notify(NotificationIdWithTag(uiNotification.syncedUser.id.toInt(), TAG_PV_USER), builder)
            }
            is UINotification.GTransactionAction -> if (isEnabled(personal = false)) {
                // The else branch covers deletion and any other GTransactionAction subtype.
                val textId = when (uiNotification) {
                    is UINotification.GTransactionCreation -> R.string.notification_g_transaction_created_s
                    is UINotification.GTransactionUpdate -> R.string.notification_g_transaction_updated_s
                    else -> R.string.notification_g_transaction_deleted_s
                }
                val transaction = uiNotification.transaction
                // A transaction with a uuid that is not being deleted opens that transaction.
                // Otherwise groupIntent applies, which itself falls back to MainActivity when the
                // group has no uuid. For example, a deleted transaction whose group has a uuid
                // opens the group.
                notifyGroup(uiNotification.group, context.getString(textId, transaction.description),
                    transaction.uuid
                        ?.takeUnless { uiNotification is UINotification.GTransactionDeletion }
                        ?.let { FCMNotificationsHandlerService.getGTransactionClickPendingIntent(context, it, nextRequestCode()) }
                        ?: groupIntent(uiNotification.group),
                    NotificationIdWithTag(transaction.id.toInt(), TAG_G_TRANSACTION))
            }
            is UINotification.GroupUpdate -> if (isEnabled(personal = false)) {
                // GroupUpdate and AddedToGroup share tag and id, so a later update about the same
                // group replaces the added-to-group notification.
                notifyGroup(uiNotification.group,
                    context.getString(R.string.notification_group_updated_s, uiNotification.initiatorName),
                    groupIntent(uiNotification.group), NotificationIdWithTag(uiNotification.group.id.toInt(), TAG_GROUP))
            }
            is UINotification.AddedToGroup -> if (isEnabled(personal = false)) {
                notifyGroup(uiNotification.group,
                    context.getString(R.string.notification_added_to_group_s, uiNotification.initiatorName),
                    groupIntent(uiNotification.group), NotificationIdWithTag(uiNotification.group.id.toInt(), TAG_GROUP))
            }
            is UINotification.GVUserAction -> if (isEnabled(personal = false)) {
                val textId = when (uiNotification) {
                    is UINotification.GVUserCreation -> R.string.notification_gv_user_created_s
                    is UINotification.GVUserUpdate -> R.string.notification_gv_user_updated_s
                    else -> R.string.notification_gv_user_deleted_s
                }
                val user = uiNotification.gvUser
                // The same fallback as for group transactions applies: a deleted member, or one
                // without a uuid, opens the group instead.
                notifyGroup(uiNotification.group, context.getString(textId, user.name),
                    user.uuid
                        ?.takeUnless { uiNotification is UINotification.GVUserDeletion }
                        ?.let { FCMNotificationsHandlerService.getGUserClickPendingIntent(context, it, nextRequestCode()) }
                        ?: groupIntent(uiNotification.group),
                    NotificationIdWithTag(user.id.toInt(), TAG_GV_USER))
            }
        }
    }

    private fun postPTransaction(notification: UINotification.PTransactionAction) {
        val transaction = notification.transaction
        // Only the title carries the initiator's name; the amount and description go into the
        // text.
        val titleId = when (notification) {
            is UINotification.PTransactionCreation -> R.string.notification_p_transaction_created_s
            is UINotification.PTransactionUpdate -> R.string.notification_p_transaction_updated_s
            else -> R.string.notification_p_transaction_deleted_s
        }
        val amount = stringOf(transaction.amount, transaction.currency)
        // The description is appended only when it is not blank. For example, an amount string "10
        // EUR" with description "Lunch" gives "10 EUR, Lunch"; with a blank description the text
        // is just "10 EUR".
        val text = transaction.description?.takeIf { it.isNotBlank() }?.let { "$amount, $it" } ?: amount
        val uuid = transaction.uuid
        val isDeletion = notification is UINotification.PTransactionDeletion
        val builder = builder(personalChannelId)
            .setContentTitle(context.getString(titleId, notification.initiator.name))
            .setContentText(text)
            .setContentIntent(
                if (uuid != null && !isDeletion)
                    FCMNotificationsHandlerService.getPTransactionClickPendingIntent(context, uuid, nextRequestCode())
                else activityIntent()
            )
        // Approve and Decline need a uuid to address the transaction, and they make no sense for a
        // deletion. BigTextStyle lets the expanded view show the confirmation request on its own
        // line under the normal text.
        if (notification.askConfirmation && uuid != null && !isDeletion) {
            builder.setStyle(NotificationCompat.BigTextStyle()
                .bigText("$text\n${context.getString(R.string.notification_confirmation_requested)}"))
            // Icon 0 means the action has text only. Each action gets its own request code, so
            // approve and decline for the same uuid stay two distinct pending intents.
            builder.addAction(0, context.getString(R.string.notification_action_approve),
                FCMNotificationsHandlerService.getApprovePendingIntent(context, uuid, nextRequestCode()))
            builder.addAction(0, context.getString(R.string.notification_action_decline),
                FCMNotificationsHandlerService.getDeclinePendingIntent(context, uuid, nextRequestCode()))
        }
        // The tag and transaction id match cancel(PTransaction), so an update replaces the
        // creation notice for the same transaction.
        notify(NotificationIdWithTag(transaction.id.toInt(), TAG_P_TRANSACTION), builder)
    }

    /**
     * A setting that could not be read counts as on, like the setting's own default.
     */
    private suspend fun isEnabled(personal: Boolean): Boolean {
        val useCase = if (personal) getShowPersonalSettlementsNotificationsUseCase
        else getShowGroupSettlementsNotificationsUseCase
        // Only the first value of the flow is awaited, so a setting changed afterwards affects
        // only later posts.
        return (useCase.run().first() as? InteractorResult.Success)?.data ?: true
    }

    /**
     * setAutoCancel removes the notification when it is tapped. The priority matters only before
     * Android O; from O on, the channel's importance decides.
     */
    private fun builder(channelId: String): NotificationCompat.Builder =
        NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_small_notification)
            .setColor(ContextCompat.getColor(context, R.color.orange_main))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)

    private fun notify(idWithTag: NotificationIdWithTag, builder: NotificationCompat.Builder) {
        // Posting again with the same tag and id replaces the shown notification instead of adding
        // a second one.
        notificationManager.notify(idWithTag.tag, idWithTag.id, builder.build())
    }

    /** A notification on the group channel, titled with the group's name. */
    private fun notifyGroup(group: Group, text: String, intent: PendingIntent, idWithTag: NotificationIdWithTag) =
        notify(idWithTag, builder(groupChannelId).setContentTitle(group.name).setContentText(text).setContentIntent(intent))

    /**
     * The group uuid is the lookup key for the group screen; without it only the main activity can
     * be opened.
     */
    private fun groupIntent(group: Group): PendingIntent =
        group.uuid?.let { FCMNotificationsHandlerService.getGroupClickPendingIntent(context, it, nextRequestCode()) }
            ?: activityIntent()

    /**
     * Each call takes a fresh request code. FLAG_UPDATE_CURRENT therefore never rewrites an
     * earlier notification's intent, and FLAG_IMMUTABLE keeps its extras fixed.
     */
    private fun activityIntent(): PendingIntent =
        PendingIntent.getActivity(
            context,
            nextRequestCode(),
            MainActivity.getIntent(context, null),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

    private fun createChannel(id: String, nameId: Int): String {
        // Registering an existing channel id again does not change its importance, so settings the
        // user changed on the channel survive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(id, context.getString(nameId), NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }
        return id
    }

    private companion object {
        const val CHANNEL_PERSONAL = "personal_settlements"
        const val CHANNEL_GROUP = "group_settlements"

        /**
         * There is one tag per model type, so equal numeric ids of different models never replace
         * or cancel each other.
         */
        const val TAG_P_TRANSACTION = "p_transaction"
        const val TAG_PV_USER = "pv_user"
        const val TAG_G_TRANSACTION = "g_transaction"
        const val TAG_GROUP = "group"
        const val TAG_GV_USER = "gv_user"

        /**
         * Every pending intent gets its own request code, so intents that differ only by extras do
         * not overwrite each other.
         */
        val requestCodeGenerator = AtomicInteger(0)

        /**
         * incrementAndGet is atomic, so concurrent posts never share a code. Because the counter
         * lives in the companion, it starts at 1 and is shared by every instance in the process.
         */
        fun nextRequestCode() = requestCodeGenerator.incrementAndGet()
    }
}
