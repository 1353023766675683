package com.jalmenia.settlements.interactor.notifications

import com.jalmenia.settlements.clock.Clock
import com.jalmenia.settlements.file.InternalFileProvider
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.downloadAttachmentSafely
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.GTransfer
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.model.gcm.NotificationMessage
import com.jalmenia.settlements.model.gcm.UINotification
import com.jalmenia.settlements.now
import com.jalmenia.settlements.repository.CloudMessagingRepository
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.ServiceRepository
import com.jalmenia.settlements.toDate
import kotlinx.coroutines.flow.first

class HandleNotificationMessageUseCase(
    private val cloudMessagingRepository: CloudMessagingRepository,
    private val serviceRepository: ServiceRepository,
    private val pvUserRepository: PVUserRepository,
    private val groupRepository: GroupRepository,
    private val gvUserRepository: GVUserRepository,
    private val gTransactionRepository: GTransactionRepository,
    private val internalFileProvider: InternalFileProvider,
    private val clock: Clock
) : ResultUseCase<NotificationMessage, Unit>() {

    // Stores the group the current user was added to, with its members,
    // transactions and transfers, then returns the notification.
    suspend fun handleAddingToGroup(uuid: String): UINotification {
        // Nothing can be stored without the local user, so this fails early.
        val myself = pvUserRepository.getMyself().first() ?: throw IllegalStateException("Myself not found")

        groupRepository.getGroupByUUID(uuid)?.let {
            // This runs only when the group already exists locally. It throws if the current user
            // has no UUID.
            handleGVUserCreationOrUpdate(myself.uuid!!, myself.uuid)
        }

        val groupDto = serviceRepository.getGroupByUUID(uuid)
        val avatar = internalFileProvider.downloadAttachmentSafely(serviceRepository, groupDto.avatar)
        val group = Group(
            createdDate = now(),
            updatedDate = now(),
            uuid = groupDto.uuid,
            currency = groupDto.currency,
            avatar = avatar,
            groupDescription = groupDto.description,
            groupName = groupDto.groupName,
            groupPosition = groupDto.position,
            isArchived = groupDto.archived,
            synchronizationCode = groupDto.synchronizationCode,
            gcmTopicId = groupDto.gcmTopicId,
            isOwned = true
        )
        val gvUsers = groupDto.users?.map {
            val photo = internalFileProvider.downloadAttachmentSafely(serviceRepository, it.avatar)
            // realPVUserId is true only for the member linked to the current user. Missing
            // timestamps fall back to the current time.
            GVUser(
                createdDate = it.createdTimestamp ?: now(),
                updatedDate = it.updatedTimestamp ?: now(),
                uuid = it.uuid,
                avatar = photo,
                bankAccount = it.bankAccount,
                creditCardNumber = it.creditCardNumber,
                name = it.name,
                ratio = it.ratio,
                position = it.position,
                groupId = -1L,
                realPVUserId = myself.uuid == it.pvUserUUID,
                linkedPVUserId = it.pvUserUUID,
                activeUser = it.occupied,
                isVisible = !it.archived,
                isOwned = true
            )
        } ?: emptyList()
        val groupId = groupRepository.createGroup(group, gvUsers)
        // Subscribing happens only when the server sent a topic id.
        group.gcmTopicId?.let { cloudMessagingRepository.subscribeToGroup(it) }
        // The members are read back after createGroup so that transfers and transactions can use
        // their local ids rather than UUIDs.
        val localGVUsers = gvUserRepository.getUsersFromGroup(groupId).first()
        // With no transactions, the caller gets the same notification as after a full import.
        val transactions = groupDto.transactions ?: return UINotification.AddedToGroup("", group)
        for (transactionDto in transactions) {
            val transfers = mutableListOf<GTransfer>()
            for (transferDto in transactionDto.transfers) {
                // A transfer whose member UUID matches no local member is dropped without error,
                // so a transaction can be stored with fewer transfers than the server sent.
                val transfer = localGVUsers.firstOrNull { it.uuid == transferDto.gvUserUUID }?.let {
                    GTransfer(
                        createdDate = transferDto.createdTimestamp ?: clock.now().toDate(),
                        updatedDate = transferDto.updatedTimestamp ?: clock.now().toDate(),
                        uuid = transferDto.uuid,
                        amount = transferDto.amount,
                        currency = transferDto.currency,
                        rate = transferDto.rate,
                        gvUserId = it.id,
                        transferDirection = transferDto.transferDirection
                    )
                }
                if (transfer != null) {
                    transfers.add(transfer)
                }
            }

            val photo = internalFileProvider.downloadAttachmentSafely(serviceRepository, transactionDto.receipt)
            // A transaction whose creator UUID matches no local member throws here and stops the
            // loop. Transactions stored in earlier passes stay stored, and the group itself is
            // already saved.
            val creatorGVUserId = localGVUsers.firstOrNull { it.uuid == transactionDto.creatorGVUserId }?.id
                ?: throw IllegalArgumentException("There is no user with uuid = ${transactionDto.creatorGVUserId}")
            // A missing updater is allowed and stays null, unlike the creator.
            val updaterGVUserId = localGVUsers.firstOrNull { it.uuid == transactionDto.updaterGVUserId }?.id
            // Transaction, created and updated dates all take the server's transaction date.
            val transaction = GTransaction(
                transactionDate = transactionDto.date,
                createdDate = transactionDto.date,
                updatedDate = transactionDto.date,
                uuid = transactionDto.uuid,
                accessCode = transactionDto.accessCode,
                receipt = photo,
                categoryName = transactionDto.name,
                category = transactionDto.category,
                groupId = groupId,
                isDeleted = false,
                creatorGVUserId = creatorGVUserId,
                updaterGVUserId = updaterGVUserId,
                isOwned = true,
                transactionType = transactionDto.transactionType,
                expenseType = transactionDto.expenseType,
                isRepeatedly = transactionDto.repeatedly
            )
            gTransactionRepository.createTransaction(transaction, transfers)
        }

        return UINotification.AddedToGroup("", group)
    }

}
