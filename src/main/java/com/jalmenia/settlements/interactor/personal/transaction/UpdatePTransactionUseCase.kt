/*
 * Updates a stored personal transaction with the values in Params, swapping in a new receipt image
 * only when the caller flags it as changed. The current transaction is loaded, copied with the new
 * fields, and the remote attachments are synced for a changed receipt before the result goes to
 * updatePersonalTransaction along with the repositories. The old receipt's local file is deleted
 * last, so a throw from the earlier steps leaves it on disk.
 */
package com.jalmenia.settlements.interactor.personal.transaction

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.image.ImageCopier
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.checkCredentialsExist
import com.jalmenia.settlements.interactor.personal.updatePersonalTransaction
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.model.ImagePath
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.Period
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.PTransactionRepository
import com.jalmenia.settlements.repository.PVCategoryRepository
import com.jalmenia.settlements.repository.PVUserRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class UpdatePTransactionUseCase @Inject constructor(
    private val preferences: Preferences,
    private val pTransactionRepository: PTransactionRepository,
    private val pvCategoryRepository: PVCategoryRepository,
    private val pvUserRepository: PVUserRepository,
    private val serviceRepository: ServiceRepository,
    private val globalRepository: GlobalRepository,
    private val imageCopier: ImageCopier,
    errorBundleFactory: ErrorBundleFactory,
) : ResultUseCase<UpdatePTransactionUseCase.Params, Unit>(errorBundleFactory) {

    override suspend fun executeActual(params: Params) {
        val id = params.transactionId
        // first() takes the flow's first emission and throws NoSuchElementException if the flow
        // completes without emitting.
        val transaction: PTransaction = pTransactionRepository.getTransactionById(id).first()

        // An unchanged receipt keeps the stored path; a changed one goes through imageCopier, even
        // when params.receipt is null.
        val receipt = if (!params.receiptChanged) {
            transaction.receipt
        } else {
            imageCopier.copy(params.receipt)
        }

        // ExpenseType.WITHOUT_CATEGORY is stored as a null expenseType, so a params value of
        // either WITHOUT_CATEGORY or null leaves the field null.
        val updated = transaction.copy(
            date = params.date,
            receipt = receipt,
            amount = params.amount,
            rate = params.rate,
            description = params.description,
            senderId = params.senderId,
            receiverId = params.receiverId,
            currency = params.currency,
            period = params.period,
            expenseType = if (params.expenseType != ExpenseType.WITHOUT_CATEGORY) params.expenseType else null,
        )

        // ignore the exception
        if (params.receiptChanged) {
            // The first throw, including one from checkCredentialsExist, skips the rest of the
            // block, so the new attachment may never be uploaded while the transaction is still
            // updated.
            try {
                preferences.checkCredentialsExist()
                transaction.receipt?.let {
                    // The old attachment is deleted before the new one is uploaded.
                    serviceRepository.deleteAttachment(it)
                }
                receipt?.let {
                    serviceRepository.uploadAttachment(it)
                }
            } catch (_: Throwable) {
            }
        }

        updatePersonalTransaction(
            preferences,
            serviceRepository,
            globalRepository,
            pvCategoryRepository,
            pvUserRepository,
            pTransactionRepository,
            updated,
        )

        // remove the local file of the replaced receipt
        if (params.receiptChanged) {
            // File.delete returns false rather than throwing on failure, and that result is not
            // checked.
            transaction.receipt?.let { File(it).delete() }
        }
    }

    /**
     * receipt is only read when receiptChanged is true.
     */
    data class Params(
        val transactionId: Long,
        val date: Date,
        val receiptChanged: Boolean,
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
