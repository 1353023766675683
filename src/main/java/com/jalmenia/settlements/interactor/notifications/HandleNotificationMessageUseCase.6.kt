package com.jalmenia.settlements.interactor.notifications

import com.jalmenia.settlements.clock.Clock
import com.jalmenia.settlements.file.InternalFileProvider
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.checkCredentialsExist
import com.jalmenia.settlements.interactor.deleteAttachmentSafely
import com.jalmenia.settlements.interactor.downloadAttachmentSafely
import com.jalmenia.settlements.model.gcm.NotificationMessage
import com.jalmenia.settlements.model.gcm.UINotification
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import com.jalmenia.settlements.toDate
import kotlinx.coroutines.flow.first

/**
 * Applies notification messages to local storage and builds the notification shown to the user.
 */
class HandleNotificationMessageUseCase(
    private val serviceRepository: ServiceRepository,
    private val groupRepository: GroupRepository,
    private val gTransactionRepository: GTransactionRepository,
    private val preferences: Preferences,
    private val internalFileProvider: InternalFileProvider,
    private val clock: Clock,
) : ResultUseCase<NotificationMessage, Unit>() {

    private suspend fun handleGTransactionDeletion(
        uuid: String
    ): UINotification {
        checkCredentialsExist(preferences)

        val transaction = gTransactionRepository.getTransactionByUUID(uuid)
            ?: error("GTransaction not found in the local storage: uuid=$uuid")

        // A missing group id and a missing group are reported the same way
        val group = transaction.groupId?.let { groupId ->
            groupRepository.getGroup(groupId).first()
        }
            ?: throw NullPointerException("Group not found: id=${transaction.groupId}")

        // The group is resolved before deleting, so a missing group leaves the transaction and its
        // transfers in storage.
        gTransactionRepository.deleteTransactionWithTransfers(transaction)
        // The receipt is read from the in-memory copy, so it is still reachable after the row is
        // gone. The file is removed only once the database delete returns without throwing.
        val prevReceipt = transaction.receipt
        prevReceipt.deleteAttachmentSafely()

        return UINotification.GTransactionDeletion(transaction, group)
    }

    private suspend fun handleGroupUpdate(
        uuid: String
    ): UINotification {
        checkCredentialsExist(preferences)

        val dto = serviceRepository.getGroupByUUID(uuid)
        // Looks up by the uuid the service returned, not by the argument. A null uuid in the
        // response throws NullPointerException.
        val originalGroup = groupRepository.getGroupByUUID(dto.uuid!!)
            ?: error("Group not found in the local storage: uuid=$uuid")

        val newAvatar = downloadAttachmentSafely(
            fileProvider = internalFileProvider,
            repository = serviceRepository,
            uuid = dto.avatar,
            name = originalGroup.avatar
        )

        // The update time comes from the local clock, not from the response.
        val group = originalGroup.copy(
            name = dto.groupName,
            description = dto.description,
            date = clock.now().toDate(),
            currency = dto.currency,
            avatar = newAvatar,
        )
        groupRepository.updateGroup(group)
        return UINotification.GroupUpdate(
            oldName = "",
            group = group
        )
    }

}
