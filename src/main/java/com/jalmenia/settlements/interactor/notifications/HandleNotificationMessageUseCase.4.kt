package com.jalmenia.settlements.interactor.notifications

import com.jalmenia.settlements.file.InternalFileProvider
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.checkCredentialsExist
import com.jalmenia.settlements.interactor.deleteAttachmentSafely
import com.jalmenia.settlements.interactor.downloadAttachmentSafely
import com.jalmenia.settlements.model.ApprovalStatus
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.model.TransferDirection
import com.jalmenia.settlements.model.gcm.NotificationMessage
import com.jalmenia.settlements.model.gcm.UINotification
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import kotlinx.coroutines.flow.first

/**
 * Applies a pushed server change to local storage and returns the notification to show, or
 * UINotification.None when the counterparty is archived.
 */
class HandleNotificationMessageUseCase(
    private val serviceRepository: ServiceRepository,
    private val pvUserRepository: PVUserRepository,
    private val pTransactionRepository: PTransactionRepository,
    private val preferences: Preferences,
    private val internalFileProvider: InternalFileProvider
) : ResultUseCase<NotificationMessage, Unit>() {
    
    /**
     * Only updates a transaction already stored locally; a missing friend or local copy throws
     * before anything is downloaded or saved.
     */
    private suspend fun handlePTransactionUpdate(
        uuid: String,
        askConfirmation: Boolean
    ): UINotification {
        // Make sure the credentials exist
        checkCredentialsExist(preferences)
        
        // Fetch the transaction from the server
        val dto = serviceRepository.getPTransactionByUUID(uuid)
        
        // Find the friend and the local copy of the transaction
        val user: PVUser = pvUserRepository.getUserByUUID(dto.pvUserUUID!!)
            ?: error("Friend not found: uuid=${dto.pvUserUUID}")
        val transaction = pTransactionRepository.getTransactionByUUID(dto.uuid!!)
            ?: error("PTransaction not found in the local storage: uuid=$uuid")
        
        // Get the transfer direction
        val localDirection = when (user.id) {
            transaction.senderId -> TransferDirection.SENDER
            transaction.receiverId -> TransferDirection.RECEIVER
            else -> error("$user is not a participant of the transaction: $transaction")
        }
        
        // Download the attachment
        val localReceipt =
            downloadAttachmentSafely(
                internalFileProvider,
                serviceRepository,
                dto.receipt,
                transaction.receipt
            )
        
        // Apply the remote changes to the local transaction
        val remoteDirectionEqualsToLocal = localDirection == dto.direction
        // When the server's direction differs from the local one, sender and receiver are swapped.
        // For example, if the friend is the local sender and the server says RECEIVER, the friend
        // becomes the receiver. A missing approval status becomes FREE.
        val updatedTransaction = transaction.copy(
            receipt = localReceipt,
            senderId = if (remoteDirectionEqualsToLocal) transaction.senderId else transaction.receiverId,
            receiverId = if (remoteDirectionEqualsToLocal) transaction.receiverId else transaction.senderId,
            amount = dto.amount,
            currency = dto.currency,
            description = dto.description,
            approvalStatus = dto.approvalStatus ?: ApprovalStatus.FREE,
            period = dto.period,
            rate = dto.rate,
            expenseType = dto.expenseType,
        )
        
        // Save the updated transaction to the local storage
        pTransactionRepository.updateTransaction(updatedTransaction)

        // The local copy is saved either way; archived friends only skip the notification.
        return if (user.isArchived) {
            UINotification.None
        } else {
            UINotification.PTransactionUpdate(user, updatedTransaction, askConfirmation)
        }
    }
    
    private suspend fun handlePTransactionDeletion(
        uuid: String,
        askConfirmation: Boolean
    ): UINotification {
        // Make sure the credentials exist
        checkCredentialsExist(preferences)
        
        // Check that the transaction exists
        val transaction = pTransactionRepository.getTransactionByUUID(uuid)
            ?: error("PTransaction not found in the local storage: uuid=$uuid")
        
        // Read before deleting, so a missing self leaves the transaction and its receipt
        // untouched.
        val myself = pvUserRepository.getMyself().first() ?: error("Myself not found")
        
        // Remove from storage
        pTransactionRepository.deleteTransaction(transaction.id)
        // Runs after the row is deleted, so a failed file removal cannot keep the transaction.
        deleteAttachmentSafely(transaction.receipt)

        // Now we should find the counterparty in the database
        val transactionWith = when {
            transaction.senderId == myself.id -> pvUserRepository.getPVirtualUser(transaction.receiverId)
            transaction.receiverId == myself.id -> pvUserRepository.getPVirtualUser(transaction.senderId)
            else -> error("Myself not found in transaction")
        }

        return if (transactionWith.isArchived) {
            UINotification.None
        } else {
            UINotification.PTransactionDeletion(transactionWith, transaction, askConfirmation)
        }
    }

    /**
     * Creation and update share one handler.
     */
    private suspend fun handleGTransactionCreation(uuid: String): UINotification {
        return handleGTransactionCreationOrUpdate(uuid)
    }

    private suspend fun handleGTransactionUpdate(uuid: String): UINotification {
        return handleGTransactionCreationOrUpdate(uuid)
    }
}
