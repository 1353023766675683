/*
 * Records a personal transaction between the current user and one other user, then returns its id.
 * The receipt image goes through ImageCopier, and the other party decides the approval status. If
 * there is a receipt, an upload is attempted, and its failures are ignored. The transaction is
 * then saved through PTransactionRepository and handed, with its new id, to
 * updatePersonalTransaction.
 */
package com.jalmenia.settlements.interactor.personal.transaction

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.image.ImageCopier
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.personal.updatePersonalTransaction
import com.jalmenia.settlements.model.ApprovalStatus
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.model.ImagePath
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.model.Period
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.PVCategoryRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.flow.first

class SavePTransactionUseCase @Inject constructor(
        private val pvUserRepository: PVUserRepository,
        private val pTransactionRepository: PTransactionRepository,
        private val serviceRepository: ServiceRepository,
        private val preferences: Preferences,
        private val globalRepository: GlobalRepository,
        private val pvCategoryRepository: PVCategoryRepository,
        private val imageCopier: ImageCopier,
        private val errorBundleFactory: ErrorBundleFactory,
) : ResultUseCase<SavePTransactionUseCase.Params, Long>(errorBundleFactory) {

    /**
     * Steps run in order, and any exception stops the rest, so notePTransactionCreated is reached
     * only after the save and the update have both returned.
     */
    override suspend fun executeActual(params: Params): Long {
        val receipt = imageCopier.copy(params.receipt)
        // Only the first emission of getMyself is read. A null value throws IllegalStateException
        // before anything is saved.
        val myself: PVUser = pvUserRepository.getMyself().first() ?: error("myself not found")
        // The participant is whichever side is not the current user. With myself.id 5, sender 5
        // and receiver 9, the participant is 9. With sender 9 and receiver 5, it is still 9.
        val participantId = if (myself.id == params.senderId) params.receiverId else params.senderId
        val participant = pvUserRepository.getPVirtualUser(participantId)
        // WITHOUT_CATEGORY is stored as null, the same as a missing expense type.
        val expenseType = params.expenseType.takeIf { it != ExpenseType.WITHOUT_CATEGORY }

        val transaction = PTransaction(
                0,
                null,
                params.date,
                receipt,
                params.amount,
                params.rate,
                params.description,
                params.senderId,
                params.receiverId,
                params.currency,
                params.period,
                if (participant.isApprovalsRequired) ApprovalStatus.WAITING else ApprovalStatus.FREE,
                true,
                true,
                isSynced = false,
                expenseType = expenseType
        )

        // The upload uses the value returned by imageCopier.copy, not params.receipt.
        if (receipt != null) {
            try {
                serviceRepository.uploadAttachment(receipt)
            } catch (e: Throwable) {
                // A failed upload does not prevent saving the transaction
            }
        }

        val id = pTransactionRepository.saveTransaction(transaction)
        // The transaction is built with id 0. The id returned by saveTransaction replaces it, so
        // updatePersonalTransaction receives the saved id.
        val transactionWithId = transaction.copy(id = id)
        updatePersonalTransaction(preferences, serviceRepository,
                globalRepository, pvCategoryRepository, pvUserRepository, pTransactionRepository,
                transactionWithId)

        preferences.notePTransactionCreated()

        return id
    }

    /**
     * receipt, period and expenseType may be null. date, amount, rate, both user ids and currency
     * are required.
     */
    data class Params(
            val date: Date,
            val receipt: ImagePath?,
            val amount: Double,
            val rate: Double,
            val description: String?,

            val senderId: Long,
            val receiverId: Long,
            val currency: Currency,
            val period: Period?,
            val expenseType: ExpenseType?,
    )
}
