package com.jalmenia.settlements.interactor.notifications

import com.jalmenia.settlements.clock.Clock
import com.jalmenia.settlements.file.InternalFileProvider
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.checkCredentialsExist
import com.jalmenia.settlements.interactor.downloadAttachmentSafely
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.GTransfer
import com.jalmenia.settlements.model.gcm.NotificationMessage
import com.jalmenia.settlements.model.gcm.UINotification
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import com.jalmenia.settlements.toDate
import kotlinx.coroutines.flow.first

/**
 * Applies an incoming notification message and yields Unit through ResultUseCase.
 */
class HandleNotificationMessageUseCase(
    private val serviceRepository: ServiceRepository,
    private val groupRepository: GroupRepository,
    private val gvUserRepository: GVUserRepository,
    private val gTransactionRepository: GTransactionRepository,
    private val preferences: Preferences,
    private val internalFileProvider: InternalFileProvider,
    private val clock: Clock,
) : ResultUseCase<NotificationMessage, Unit>() {

    // Fetches the transaction from the server and either updates the local copy or creates a new one.
    private suspend fun handleGTransactionCreationOrUpdate(uuid: String): UINotification {
        // Credentials are checked before any server request is made.
        preferences.checkCredentialsExist()
        val gTransactionDTO = serviceRepository.getGTransactionByUUID(uuid)
        // A null groupUUID fails with NullPointerException. The group must already exist locally,
        // or an exception is thrown instead of creating it.
        val group = groupRepository.getGroupByUUID(gTransactionDTO.groupUUID!!)
            ?: throw NullPointerException("Group not found: uuid=${gTransactionDTO.groupUUID}")
        // first() takes a single snapshot of the members flow rather than collecting updates.
        val members = gvUserRepository.getUsersFromGroup(group.id).first()
        val maybeExistingTransaction = gTransactionRepository.getTransactionByUUID(gTransactionDTO.uuid!!)
        if (maybeExistingTransaction != null) {
            // copy keeps the local id and groupId. Both creation and updating timestamps are
            // overwritten with the server's date, not the server's own creation time.
            val transaction = maybeExistingTransaction.copy(
                creationTimestamp = gTransactionDTO.date,
                updatingTimestamp = gTransactionDTO.date,
                date = gTransactionDTO.date,
                uuid = gTransactionDTO.uuid,
                accessCode = gTransactionDTO.accessCode,
                receipt = downloadAttachmentSafely(
                    internalFileProvider, serviceRepository, gTransactionDTO.receipt, maybeExistingTransaction.receipt
                ),
                name = gTransactionDTO.name,
                notes = gTransactionDTO.category,
                repeatedly = gTransactionDTO.repeatedly,
                transactionType = gTransactionDTO.transactionType,
                expenseType = gTransactionDTO.expenseType,
            )

            // Transfers whose gvUserUUID matches no current group member are dropped without
            // error. Missing server timestamps fall back to the clock's current time.
            val transfers = gTransactionDTO.transfers.mapNotNull { transfer ->
                members.firstOrNull { it.uuid == transfer.gvUserUUID }?.let {
                    GTransfer(
                        creationTimestamp = transfer.createdTimestamp ?: clock.now().toDate(),
                        updatingTimestamp = transfer.updatedTimestamp ?: clock.now().toDate(),
                        uuid = transfer.uuid,
                        amount = transfer.amount,
                        currency = transfer.currency,
                        rate = transfer.rate,
                        transactionId = maybeExistingTransaction.id,
                        transferDirection = transfer.transferDirection,
                        gvUserId = it.id,
                    )
                }
            }
            gTransactionRepository.updateTransaction(transaction, transfers)
            return UINotification.GTransactionUpdate(transaction, group)
        } else {
            // transactionId is left unset because the new row has no id yet.
            val transfers = gTransactionDTO.transfers.mapNotNull { transfer ->
                members.firstOrNull { it.uuid == transfer.gvUserUUID }?.let {
                    GTransfer(
                        creationTimestamp = transfer.createdTimestamp ?: clock.now().toDate(),
                        updatingTimestamp = transfer.updatedTimestamp ?: clock.now().toDate(),
                        uuid = transfer.uuid,
                        amount = transfer.amount,
                        currency = transfer.currency,
                        rate = transfer.rate,
                        transferDirection = transfer.transferDirection,
                        gvUserId = it.id,
                    )
                }
            }
            // The creator must be a local group member, or IllegalArgumentException is thrown
            // before anything is stored. A missing updater just leaves updaterId null.
            val transaction = GTransaction(
                creationTimestamp = gTransactionDTO.date,
                updatingTimestamp = gTransactionDTO.date,
                date = gTransactionDTO.date,
                uuid = gTransactionDTO.uuid,
                accessCode = gTransactionDTO.accessCode,
                receipt = downloadAttachmentSafely(internalFileProvider, serviceRepository, gTransactionDTO.receipt),
                name = gTransactionDTO.name,
                notes = gTransactionDTO.category,
                repeatedly = gTransactionDTO.repeatedly,
                groupId = group.id,
                transactionType = gTransactionDTO.transactionType,
                isDeleted = false,
                creatorId = members.firstOrNull { it.uuid == gTransactionDTO.creatorGVUserId }?.id
                    ?: throw IllegalArgumentException("There is no user with uuid = ${gTransactionDTO.creatorGVUserId}"),
                updaterId = members.firstOrNull { it.uuid == gTransactionDTO.updaterGVUserId }?.id,
                isAddedFromNotification = true,
                expenseType = gTransactionDTO.expenseType,
            )
            val transactionId = gTransactionRepository.createTransaction(transaction, transfers)
            // The transaction was built without an id, so the returned copy carries the id
            // produced by createTransaction.
            return UINotification.GTransactionCreation(transaction.copy(id = transactionId), group)
        }
    }
}
