/*
 * Handles a tap on a GVUser notification. It finds the user by the UUID given as params, cancels
 * that user's notification, and then returns the user.
 */
package com.jalmenia.settlements.interactor.notifications

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.notification.NotificationController
import com.jalmenia.settlements.repository.GVUserRepository
import javax.inject.Inject

class HandleGVUserNotificationClickUseCase @Inject constructor(
    private val gvUserRepository: GVUserRepository,
    private val notificationController: NotificationController,
    private val errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<String, GVUser>(errorBundleFactory) {

    override suspend fun executeActual(params: String): GVUser {
        // An unknown UUID throws IllegalArgumentException naming that UUID, so cancel is reached
        // only with a user that was found.
        val user = gvUserRepository.getUserByUuid(params)
            ?: throw IllegalArgumentException("No gvUser found: uuid=$params")

        notificationController.cancel(user)

        return user
    }
}
