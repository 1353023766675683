/*
 * Handles a tap on a Group notification. It looks up the group by the UUID given as params,
 * cancels the group's notification, and returns the group.
 */
package com.jalmenia.settlements.interactor.notifications

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.notification.NotificationController
import com.jalmenia.settlements.repository.GroupRepository
import javax.inject.Inject

class HandleGroupNotificationClickUseCase @Inject constructor(
    private val groupRepository: GroupRepository,
    private val notificationController: NotificationController,
    private val errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<String, Group>(errorBundleFactory) {

    override suspend fun executeActual(params: String): Group {
        // A missing group throws IllegalArgumentException with the UUID in the message, which
        // skips the cancel step entirely.
        val group = groupRepository.getGroupByUUID(params)
            ?: throw IllegalArgumentException("No Group found: uuid=$params")

        notificationController.cancel(group)

        return group
    }
}
