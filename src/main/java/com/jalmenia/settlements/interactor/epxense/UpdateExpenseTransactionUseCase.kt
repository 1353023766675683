/*
 * Applies edited values to a stored expense transaction, optionally swapping its receipt image.
 * executeActual reads the current transaction and picks the receipt: a fresh copy from imageCopier
 * when receiptChanged is set, else the stored path. It builds an updated copy and, only when the
 * receipt changed, tries to delete the old remote attachment and upload the new one. It then hands
 * the result to updateExpenseTransaction, and only after that returns removes the old local
 * receipt file.
 */
package com.jalmenia.settlements.interactor.epxense

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.image.ImageCopier
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.checkCredentialsExist
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.ExpenseTransaction
import com.jalmenia.settlements.model.ImagePath
import com.jalmenia.settlements.repository.ExpenseRepository
import com.jalmenia.settlements.repository.ExpenseTransactionRepository
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class UpdateExpenseTransactionUseCase @Inject constructor(
    private val expenseTransactionRepository: ExpenseTransactionRepository,
    private val expenseRepository: ExpenseRepository,
    private val serviceRepository: ServiceRepository,
    private val preferences: Preferences,
    private val globalRepository: GlobalRepository,
    private val imageCopier: ImageCopier,
    errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<UpdateExpenseTransactionUseCase.Params, Unit>(errorBundleFactory) {

    /**
     * When receiptChanged is false, receipt is ignored and the stored receipt is kept, so callers
     * can pass null safely in that case.
     */
    data class Params(
        val transactionId: Long,
        val date: Date,
        val receiptChanged: Boolean,
        val receipt: ImagePath?,
        val amount: Double,
        val rate: Double,
        val description: String?,
        val expenseId: Long,
        val currency: Currency
    )

    override suspend fun executeActual(params: Params) {
        /**
         * first() takes the flow's current value, suspending until the repository emits one.
         */
        val expenseTransaction = expenseTransactionRepository.getExpenseTransaction(params.transactionId).first()
        val receipt = if (params.receiptChanged) {
            // Whatever imageCopier returns for params.receipt, which may be null, becomes the new
            // stored receipt path.
            imageCopier.copy(params.receipt)
        } else expenseTransaction.receipt

        val updatedExpenseTransaction = expenseTransaction.copy(
            date = params.date,
            receipt = receipt,
            amount = params.amount,
            rate = params.rate,
            description = params.description,
            currency = params.currency,
            expenseId = params.expenseId
        )

        if (params.receiptChanged) {
            // Attachment sync failures are ignored; the local update still goes ahead
            runCatching {
                // A failing credential check ends the runCatching block early, so neither the
                // delete nor the upload below is attempted.
                preferences.checkCredentialsExist()
                expenseTransaction.receipt?.let { previousReceipt -> serviceRepository.deleteAttachment(previousReceipt) }
                // When the receipt was cleared, only the old attachment is deleted and nothing is
                // uploaded.
                receipt?.let { serviceRepository.uploadAttachment(it) }
            }
        }
        /**
         * If this update throws, the old receipt file deletion below is skipped, so the previous
         * image stays on disk.
         */
        updateExpenseTransaction(
            preferences = preferences,
            serviceRepository = serviceRepository,
            globalRepository = globalRepository,
            expenseRepository = expenseRepository,
            expenseTransactionRepository = expenseTransactionRepository,
            transaction = updatedExpenseTransaction
        )

        if (params.receiptChanged) {
            // The old file is removed only after the update returns; the Boolean result of delete
            // is ignored.
            expenseTransaction.receipt?.let { File(it).delete() }
        }
    }

}
