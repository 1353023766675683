/*
 * Saves a new group transaction and its transfers from the caller's parameters, then returns the
 * stored transaction's id. It builds one sender transfer per payer and one receiver transfer per
 * beneficiary. The receipt is copied first, and that copy's path is attached, uploaded and passed
 * on. For the move-to-personal type, the handler creates a personal transaction before the group
 * one is saved, so its id and uuid can be linked. After saving, the transaction is reloaded,
 * passed to syncAndUpdateTransaction, and only then recorded in preferences.
 */
package com.jalmenia.settlements.interactor.group

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.image.ImageCopier
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.checkCredentialsExist
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.model.ForWhom
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.GTransfer
import com.jalmenia.settlements.model.ImagePath
import com.jalmenia.settlements.model.NO_UUID
import com.jalmenia.settlements.model.Period
import com.jalmenia.settlements.model.TransferDirection
import com.jalmenia.settlements.model.WhoPaid
import com.jalmenia.settlements.repository.GTransactionRepository
import com.jalmenia.settlements.repository.GVUserRepository
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.GroupRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import com.jalmenia.settlements.util.MoveTransactionToPersonalHandler

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.flow.first

class SaveGTransactionUseCase @Inject constructor(
    private val groupRepository: GroupRepository,
    private val gvUserRepository: GVUserRepository,
    private val gTransactionRepository: GTransactionRepository,
    private val serviceRepository: ServiceRepository,
    private val preferences: Preferences,
    private val globalRepository: GlobalRepository,
    private val imageCopier: ImageCopier,
    private val moveTransactionToPersonalHandler: MoveTransactionToPersonalHandler,
    private val errorBundleFactory: ErrorBundleFactory? = null
) : ResultUseCase<SaveGTransactionUseCase.Params, Long>(errorBundleFactory) {

    override suspend fun executeActual(params: Params): Long {
        // One timestamp serves as the transaction's created and updated values and as the
        // handler's date, while transfers take params.date instead.
        val creationDate = Date()

        // The resulting path may be null; the same value feeds the receipt field, the upload and
        // the handler's filepath.
        val photoPath = imageCopier.copy(params.receipt)
        // Only the first emission is read; if it is null, the !! on createdById below throws
        // before anything is saved.
        val myself = gvUserRepository.getMyself(params.groupId).first()
        // WITHOUT_CATEGORY is stored as null, so a null expense type and that category end up the
        // same.
        val expenseType = if (params.expenseType != ExpenseType.WITHOUT_CATEGORY) params.expenseType else null

        // The personal-transaction link fields are left out here and filled in with copy just
        // before saving, once the handler has run.
        val newTransaction = GTransaction(
            created = creationDate,
            updated = creationDate,
            date = params.date,
            uuid = NO_UUID,
            category = null,
            accessCode = null,
            receipt = photoPath,
            description = params.description.orEmpty(),
            period = params.period,
            groupId = params.groupId,
            type = params.transactionType,
            isViewed = true,
            createdById = myself?.id!!,
            expenseType = expenseType,
        )

        // Senders are added before receivers, so two payers and one beneficiary give three
        // transfers with the first two marked SENDER.
        val newTransfers = mutableListOf<GTransfer>()
        params.whoPaidList.forEach {
            newTransfers += GTransfer(
                created = params.date,
                updated = params.date,
                uuid = NO_UUID,
                direction = TransferDirection.SENDER,
                amount = it.amount,
                currency = it.currency,
                rate = it.rate,
                userId = it.user.id
            )
        }
        params.forWhomList.forEach {
            newTransfers += GTransfer(
                created = params.date,
                updated = params.date,
                uuid = NO_UUID,
                direction = TransferDirection.RECEIVER,
                amount = it.amount,
                currency = it.currency,
                rate = it.rate,
                userId = it.user.id
            )
        }

        // The group is needed only as a parameter for the move handler.
        val group = groupRepository.getGroup(params.groupId).first()

        // Best effort: missing credentials skip the upload, and upload errors are ignored
        runCatching {
            preferences.checkCredentialsExist()

            kotlin.runCatching {
                // With no receipt, nothing is uploaded and the step is skipped.
                photoPath?.let { serviceRepository.uploadAttachment(it) }
            }
        }

        // Only the first payer and the first beneficiary are used. Either list being empty raises
        // IllegalStateException here, before the group transaction is saved.
        val pTransaction = if (params.transactionType == GTransaction.TransactionType.MOVE_TO_PERSONAL) {
            val pTransfer = params.whoPaidList.firstOrNull()
                ?: error("Nobody is gonna pay?")
            val pvTransfer = params.forWhomList.firstOrNull()
                ?: error("Nobody to pay for?")

            moveTransactionToPersonalHandler.move(
                MoveTransactionToPersonalHandler.Params(
                    whoPaid = pTransfer,
                    forWhom = pvTransfer,
                    group = group,
                    date = creationDate,
                    description = params.description,
                    filepath = photoPath,
                    pvUserId = params.pvUserId,
                    pUserIdToAssociate = params.pUserIdToAssociate,
                    gUserIdToAssociate = params.gUserIdToAssociate,
                    selectedCurrency = params.selectedCurrency,
                    expenseType = expenseType,
                )
            )
        } else {
            // For every other type, pTransactionId and pTransactionUuid stay null.
            null
        }

        // The returned id is used both to reload the saved data and as this method's result.
        val transactionId = gTransactionRepository
            .saveTransactionWithTransfers(
                transaction = newTransaction.copy(
                    pTransactionId = pTransaction?.id,
                    pTransactionUuid = pTransaction?.uuid,
                ),
                transfers = newTransfers
            )

        // The reload supplies the stored transaction and transfers to the sync. The sync's return
        // value is discarded, and the method always returns transactionId.
        return gTransactionRepository
            .getTransactionWithTransfers(transactionId)
            .let { transactionWithTransfers ->
                syncAndUpdateTransaction(
                    preferences = preferences,
                    serviceRepository = serviceRepository,
                    groupRepository = groupRepository,
                    userRepository = gvUserRepository,
                    gTransactionRepository = gTransactionRepository,
                    globalRepository = globalRepository,
                    transaction = transactionWithTransfers.transaction,
                    transfers = transactionWithTransfers.transfers
                )
            }
            .let {
                // This runs only after the sync returns; if the sync throws, the creation is not
                // noted and the exception leaves this method.
                preferences.noteGTransactionCreated()

                transactionId
            }
    }

    /**
     * pvUserId, the two association ids and selectedCurrency are read only when building the
     * move-to-personal handler parameters.
     */
    class Params(
        val groupId: Long,
        val date: Date,
        val receipt: ImagePath?,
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
