package com.jalmenia.settlements.interactor.notifications

import com.jalmenia.settlements.clock.Clock
import com.jalmenia.settlements.file.InternalFileProvider
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.checkCredentialsExist
import com.jalmenia.settlements.interactor.downloadAttachmentSafely
import com.jalmenia.settlements.model.ApprovalStatus
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.TransferDirection
import com.jalmenia.settlements.model.gcm.NotificationMessage
import com.jalmenia.settlements.model.gcm.UINotification
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import com.jalmenia.settlements.toDate
import kotlinx.coroutines.flow.first

class HandleNotificationMessageUseCase(
    private val serviceRepository: ServiceRepository,
    private val pvUserRepository: PVUserRepository,
    private val pTransactionRepository: PTransactionRepository,
    private val preferences: Preferences,
    private val internalFileProvider: InternalFileProvider,
    private val clock: Clock,
) : ResultUseCase<NotificationMessage, Unit>() {

    /**
     * Stores the transaction behind a creation push, linked to the local friend, and builds the
     * notification to show for it.
     */
    suspend fun handlePTransactionCreation(uuid: String, askConfirmation: Boolean): UINotification {
        // Runs before any service or repository lookup below.
        checkCredentialsExist(preferences)
        val transaction = serviceRepository.getPTransactionByUUID(uuid)
        val myself = pvUserRepository.getMyself().first() ?: error("Myself not found")
        // Throws if the transaction has no friend UUID or that friend is not stored locally.
        val pvUser = pvUserRepository.getUserByUUID(transaction.pvUserUUID!!)
            ?: error("Friend not found: uuid=${transaction.pvUserUUID}")

        // Direction is relative to the current user: as receiver, the current user comes first.
        val isRecipient = transaction.direction == TransferDirection.RECEIVER
        val recipientId = if (isRecipient) myself.id else pvUser.id
        val senderId = if (isRecipient) pvUser.id else myself.id

        val exchangeRate: Double = transaction.rate
        val receipt: String? = transaction.receipt
        val newReceipt = downloadAttachmentSafely(internalFileProvider, serviceRepository, receipt)

        // A missing date falls back to the clock's current time, and a missing approval status to
        // FREE.
        val transactionDBModel = PTransaction(
            uuid = transaction.uuid,
            date = transaction.date ?: clock.now().toDate(),
            amount = transaction.amount,
            exchangeRate = exchangeRate,
            description = transaction.description,
            recipientId = recipientId,
            senderId = senderId,
            currency = transaction.currency,
            period = transaction.period,
            status = transaction.approvalStatus ?: ApprovalStatus.FREE,
            attachment = newReceipt,
            isMine = transaction.createdByMe,
            isExchange = false,
            expenseType = transaction.expenseType,
            isFromBackend = true,
        )

        // Throws if the server sent no UUID.
        val existingPTransaction = pTransactionRepository.getTransactionByUUID(transactionDBModel.uuid!!)

        // A transaction already stored under this UUID is not saved again; its id is attached to
        // the freshly built model instead.
        val transactionDBId = transactionDBModel.copy(
            id = existingPTransaction?.id ?: pTransactionRepository.saveTransaction(transactionDBModel),
        )

        // Archived friends get no notification, but the transaction is still stored.
        return if (pvUser.isArchived) UINotification.None
        else UINotification.PTransactionCreation(pvUser, transactionDBId, askConfirmation)
    }

}
