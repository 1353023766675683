/*
 * Updates a stored group transaction and its transfers from the edited values in Params, then
 * syncs the result. The receipt is resolved first because the personal-transaction handler
 * receives it as its file path. The linked personal transaction is created, updated or deleted
 * next, because its id and uuid go into the copied transaction. The transaction and rebuilt
 * transfers are written locally before syncAndUpdateTransaction runs, and the transfers passed to
 * it are read back from the repository.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.image.ImageCopier
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.model.ForWhom
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.GTransfer
import com.jalmenia.settlements.model.ImagePath
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.Period
import com.jalmenia.settlements.model.TransferDirection
import com.jalmenia.settlements.model.WhoPaid
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import com.jalmenia.settlements.util.MoveTransactionToPersonalHandler
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull

/**
 * Use case run through the ResultUseCase base class with Params, returning Unit;
 * errorBundleFactory is also handed to that base class.
 */
class UpdateGTransactionUseCase @Inject constructor(
    private val gvUserRepository: GVUserRepository,
    private val groupRepository: GroupRepository,
    private val transactionRepository: GTransactionRepository,
    private val serviceRepository: ServiceRepository,
    private val imageCopier: ImageCopier,
    private val preferences: Preferences,
    private val globalRepository: GlobalRepository,
    private val errorBundleFactory: ErrorBundleFactory,
    private val moveTransactionToPersonalHandler: MoveTransactionToPersonalHandler,
    private val pTransactionRepository: PTransactionRepository,
) : ResultUseCase<UpdateGTransactionUseCase.Params, Unit>(errorBundleFactory) {

    override suspend fun executeActual(params: Params) {
        // Each first() call suspends until the flow emits, and throws NoSuchElementException if
        // the flow completes without emitting.
        val existingTransaction = transactionRepository.getTransaction(params.transactionId).first()

        // When receiptChanged is false, params.receipt is ignored and the stored path is kept.
        // Otherwise the path returned by imageCopier is what gets saved, uploaded and handed to
        // the move handler.
        val savedReceipt = if (!params.receiptChanged) {
            existingTransaction.receipt
        } else {
            imageCopier.copy(params.receipt)
        }

        val now = Date()
        // The !! throws if the existing transaction has no groupId.
        val myself = gvUserRepository.getMyself(
            groupId = existingTransaction.groupId!!,
        ).first()
        // Both WITHOUT_CATEGORY and a null expenseType end up as null.
        val expenseTypeToSave = if (params.expenseType != ExpenseType.WITHOUT_CATEGORY) {
            params.expenseType
        } else {
            null
        }
        // Stays null unless the new type is MOVE_TO_PERSONAL, so every other type clears
        // pTransactionId and pTransactionUuid in the saved copy.
        var pTransaction: PTransaction? = null
        // A linked personal transaction is deleted only when the type changes away from
        // MOVE_TO_PERSONAL. It is deleted locally and through the service, and only if it is still
        // found locally.
        if (params.transactionType != GTransaction.TransactionType.MOVE_TO_PERSONAL) {
            // remove associated p transaction
            if (
                existingTransaction.type == GTransaction.TransactionType.MOVE_TO_PERSONAL &&
                params.transactionType != GTransaction.TransactionType.MOVE_TO_PERSONAL
            ) {
                existingTransaction
                    .pTransactionId
                    ?.let { pTransactionId ->
                        pTransactionRepository.getTransactionById(pTransactionId).firstOrNull()?.let { transaction ->
                            pTransactionRepository.deleteTransaction(transaction.id)
                            serviceRepository.deletePTransaction(transaction)
                        }
                    }
            }
        } else {
            // Only the first payer and the first beneficiary are passed to the move handler. An
            // empty list throws IllegalStateException before anything is written.
            val whoPaid = params.whoPaidList.firstOrNull() ?: error("Nobody is gonna pay?")
            val forWhom = params.forWhomList.firstOrNull() ?: error("Nobody to pay for?")
            val group = groupRepository.getGroup(existingTransaction.groupId).first()
            val moveTransactionParams = MoveTransactionToPersonalHandler.Params(
                whoPaid = whoPaid,
                forWhom = forWhom,
                group = group,
                date = now,
                description = params.description,
                filepath = savedReceipt,
                pvUserId = params.pvUserId,
                pUserIdToAssociate = params.pUserIdToAssociate,
                gUserIdToAssociate = params.gUserIdToAssociate,
                selectedCurrency = params.selectedCurrency,
                expenseType = expenseTypeToSave,
            )
            // If the transaction was already MOVE_TO_PERSONAL, the id of its existing personal
            // transaction is passed so the handler can reuse it. That id is null when the link is
            // missing or not found locally; a transaction that is newly switched to this type
            // calls move without an id.
            pTransaction = if (existingTransaction.type == GTransaction.TransactionType.MOVE_TO_PERSONAL) {
                val idToUpdate = existingTransaction
                    .pTransactionId
                    ?.let { pTransactionId ->
                        pTransactionRepository.getTransactionById(pTransactionId).firstOrNull()?.id
                    }
                moveTransactionToPersonalHandler.move(moveTransactionParams, id = idToUpdate)
            } else {
                moveTransactionToPersonalHandler.move(moveTransactionParams)
            }
        }
        // updatedById throws if the group has no own user. A null description is stored as
        // an empty string, and updated gets a fresh Date rather than now.
        val updatedTransaction = existingTransaction.copy(
            updated = Date(),
            date = params.date,
            receipt = savedReceipt,
            description = params.description.orEmpty(),
            period = params.period,
            type = params.transactionType,
            updatedById = myself?.id!!,
            pTransactionId = pTransaction?.id,
            pTransactionUuid = pTransaction?.uuid,
            expenseType = expenseTypeToSave,
        )

        // Transfers are rebuilt from the params instead of edited: each payer becomes a SENDER and
        // each beneficiary a RECEIVER, with a null uuid and created and updated set to now. For
        // example, two payers and three beneficiaries give five transfers.
        val savedTransfers = mutableListOf<GTransfer>()
        params.whoPaidList.forEach { whoPaid ->
            val savedTransfer = GTransfer(
                transactionId = params.transactionId,
                userId = whoPaid.user.id,
                created = now,
                uuid = null,
                amount = whoPaid.amount,
                currency = whoPaid.currency,
                direction = TransferDirection.SENDER,
                rate = whoPaid.rate,
                updated = now,
            )
            savedTransfers.add(savedTransfer)
        }
        params.forWhomList.forEach { forWhom ->
            val savedTransfer = GTransfer(
                transactionId = params.transactionId,
                userId = forWhom.user.id,
                created = now,
                uuid = null,
                amount = forWhom.amount,
                currency = forWhom.currency,
                direction = TransferDirection.RECEIVER,
                rate = forWhom.rate,
                updated = now,
            )
            savedTransfers.add(savedTransfer)
        }

        // Replace the remote attachment and drop the old local file; failures are ignored
        if (params.receiptChanged) {
            // The steps are chained: the upload runs only if deleting the old attachment did not
            // throw, and the old local file is deleted only if the upload did not throw. A null
            // old receipt still lets the upload run, and a null new receipt skips it but still
            // deletes the old file.
            runCatching {
                existingTransaction.receipt?.let { serviceRepository.deleteAttachment(it) }
            }.onSuccess {
                runCatching {
                    savedReceipt?.let { serviceRepository.uploadAttachment(it) }
                }.mapCatching {
                    existingTransaction.receipt?.let { File(it).delete() }
                }
            }
        }

        // The local write must come first, because the transfers given to the sync are read back
        // from the repository instead of taken from savedTransfers.
        transactionRepository.updateTransaction(updatedTransaction, savedTransfers)
        syncAndUpdateTransaction(
            preferences = preferences,
            serviceRepository = serviceRepository,
            groupRepository = groupRepository,
            userRepository = gvUserRepository,
            gTransactionRepository = transactionRepository,
            globalRepository = globalRepository,
            transaction = updatedTransaction,
            transfers = transactionRepository.getTransactionWithTransfers(params.transactionId).transfers,
        )
    }

    /**
     * receipt is read only when receiptChanged is true. pvUserId, pUserIdToAssociate,
     * gUserIdToAssociate and selectedCurrency are used only for MOVE_TO_PERSONAL, which also needs
     * both lists to be non-empty.
     */
    data class Params(
        val transactionId: Long,
        val date: Date,
        val receipt: ImagePath?,
        val receiptChanged: Boolean,
        val description: String?,
        val period: Period?,
        val whoPaidList: List<WhoPaid>,
        val forWhomList: List<ForWhom>,
        val transactionType: GTransaction.TransactionType,
        val pvUserId: Long? = null,
        val pUserIdToAssociate: Long? = null,
        val gUserIdToAssociate: Long? = null,
        val selectedCurrency: Currency?,
        val expenseType: ExpenseType?,
    )
}
