package com.jalmenia.settlements.interactor.notifications

import com.jalmenia.settlements.Logger
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.gcm.Obj
import com.jalmenia.settlements.model.gcm.Pack
import com.jalmenia.settlements.model.gcm.NotificationMessage
import com.jalmenia.settlements.model.gcm.UINotification
import com.jalmenia.settlements.notification.NotificationController
import com.jalmenia.settlements.repository.CloudMessagingRepository
import com.jalmenia.settlements.repository.FeaturesRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.model.gcm.Action
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

class HandleNotificationMessageUseCase(private val cloudMessagingRepository: CloudMessagingRepository,
                                       private val featuresRepository: FeaturesRepository,
                                       private val preferences: Preferences,
                                       private val notificationController: NotificationController) :
        ResultUseCase<NotificationMessage, Unit>() {

    override suspend fun executeActual(params: NotificationMessage) {
        // A missing pack, object, action or uuid throws before any handler runs or anything is
        // posted.
        val pack = params.pack ?: throw IllegalStateException("No pack provided")
        val obj = params.obj ?: throw IllegalStateException("No object provided")
        val action = params.action ?: throw IllegalArgumentException("No action provided")
        val uuid = params.uuid ?: throw IllegalArgumentException("No uuid provided")
        val realPVUserId = params.realPVUserId
        // A message without the flag is handled as not asking for confirmation.
        val askConfirmation = params.askConfirmation ?: false
        val premiumDate = params.newPremiumDate
        val notificationId = params.firebaseNotificationId
        // A message whose id equals this installation's instance id ends the call here, before the
        // delay, and nothing is posted. A null id never matches.
        if (notificationId != null && notificationId == cloudMessagingRepository.getInstanceId()) return
        // Every other message waits five seconds before any handler runs. Cancelling the coroutine
        // during this wait drops the message.
        delay(5000)
        val notification: UINotification = when (pack) {
            Pack.PERSONAL -> when (obj) {

                Obj.TRANSACTION -> {
                    val ntf = when (action) {
                        Action.CREATE -> handlePTransactionCreation(uuid, askConfirmation)
                        Action.UPDATE -> handlePTransactionUpdate(uuid, askConfirmation)
                        Action.DELETE -> handlePTransactionDeletion(uuid, askConfirmation)
                        else -> UINotification.None
                    }
                    // The handler has already run when this setting is read, so its work happens
                    // even when the result is replaced with None.
                    if (preferences.showPersonalSettlementsNotifications.first()) ntf else UINotification.None
                }

                // Synchronization and approval changes are posted regardless of the personal
                // notifications setting.
                Obj.PVUSER -> when (action) {
                    Action.UNSYNCHRONIZED -> handlePVUserUnynchronization(uuid)
                    Action.SYNCHRONIZED -> handlePVUserSynchronization(uuid, premiumDate)
                    Action.APPROVAL_CHANGED -> handlePVUserApprovalChanged(uuid)
                    else -> UINotification.None
                }

                else -> UINotification.None
            }

            Pack.GROUP -> when (obj) {

                Obj.TRANSACTION -> {
                    val ntf = when (action) {
                        Action.CREATE -> handleGTransactionCreation(uuid)
                        Action.UPDATE -> handleGTransactionUpdate(uuid)
                        Action.DELETE -> handleGTransactionDeletion(uuid)
                        else -> UINotification.None
                    }
                    if (preferences.showGroupSettlementsNotifications.first()) ntf else UINotification.None
                }

                Obj.GROUP -> {
                    val ntf = when (action) {
                        Action.UPDATE -> handleGroupUpdate(uuid)
                        Action.SYNCHRONIZED -> handleAddingToGroup(uuid)
                        else -> UINotification.None
                    }
                    if (preferences.showGroupSettlementsNotifications.first()) ntf else UINotification.None
                }

                // User changes ignore the group notifications setting. Create and update share one
                // handler.
                Obj.USER -> when (action) {
                    Action.CREATE -> handleGVUserCreationOrUpdate(uuid, realPVUserId)
                    Action.UPDATE -> handleGVUserCreationOrUpdate(uuid, realPVUserId)
                    Action.DELETE -> handleGVUserDeletion(uuid)
                    else -> UINotification.None
                }

                else -> UINotification.None
            }

            Pack.SUBSCRIPTION -> {
                if (obj == Obj.PURCHASE) {
                    Logger.d("Purchase", "got push for purchase token = ${params.purchaseBriefInfo?.purchaseToken}")
                    // Without an expiry time the purchase push changes nothing. The purchase is
                    // acknowledged only when its state is 0.
                    params.purchaseBriefInfo?.expiryTimeMillis?.let {
                        featuresRepository.onExpirationDateReceived(it.time)
                        // покупка могла остаться не acknowledged - подтверждаем её
                        if (params.purchaseBriefInfo!!.acknowledgementState == 0)
                            featuresRepository.acknowledgePurchase(params.purchaseBriefInfo!!.purchaseToken)
                    }
                }
                // Subscription pushes never produce a visible notification.
                UINotification.None
            }
        }

        // None is posted too, so every branch that gets this far ends with a post.
        notificationController.post(notification)
    }

}
