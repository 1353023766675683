/*
 * Records a new expense transaction from user-supplied parameters and returns its stored id. The
 * receipt image is first copied, and the copy's path goes both into the saved record and into a
 * best-effort upload. After the local save, the record carrying its new id is passed to the shared
 * updateExpenseTransaction routine along with all repositories. Finally, preferences note that a
 * transaction was created.
 */
package com.jalmenia.settlements.interactor.epxense

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.image.ImageCopier
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.ExpenseTransaction
import com.jalmenia.settlements.model.ImagePath
import com.jalmenia.settlements.repository.ExpenseRepository
import com.jalmenia.settlements.repository.ExpenseTransactionRepository
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import java.util.Date
import javax.inject.Inject

class SaveExpenseTransactionUseCase @Inject constructor(
    private val expenseTransactionRepository: ExpenseTransactionRepository,
    private val expenseRepository: ExpenseRepository,
    private val serviceRepository: ServiceRepository,
    private val preferences: Preferences,
    private val globalRepository: GlobalRepository,
    private val imageCopier: ImageCopier,
    errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<SaveExpenseTransactionUseCase.Params, Long>(errorBundleFactory) {

    override suspend fun executeActual(params: Params): Long {
        // The copied path, not the original receipt path, is what gets stored and uploaded; it may
        // be null, and then the upload is skipped.
        val destPath = imageCopier.copy(params.receipt)

        val expenseTransaction =
            ExpenseTransaction(
                0,
                null,
                params.date,
                destPath,
                params.amount,
                params.rate,
                params.description,
                params.currency,
                params.expenseId,
                false
            )

        // Uploading happens before the local save, so a slow or failing upload only delays the
        // save and never blocks it.
        if (destPath != null) {
            try {
                serviceRepository.uploadAttachment(destPath)
            } catch (e: Throwable) {
                // A failed upload does not prevent saving the transaction
            }
        }

        // The record is built with id 0; the id returned here replaces it through copy, so the
        // follow-up update works on the stored row.
        val expenseTransactionId = expenseTransactionRepository.saveExpenseTransaction(expenseTransaction)
        updateExpenseTransaction(
            preferences = preferences,
            serviceRepository = serviceRepository,
            globalRepository = globalRepository,
            expenseRepository = expenseRepository,
            expenseTransactionRepository = expenseTransactionRepository,
            transaction = expenseTransaction.copy(id = expenseTransactionId)
        )
        // This runs only if the save and update above did not throw.
        preferences.noteExpenseTransactionCreated()
        return expenseTransactionId
    }

    data class Params(
        val date: Date,
        val receipt: ImagePath?,
        val amount: Double,
        val rate: Double,
        val description: String?,
        val expenseId: Long,
        val currency: Currency
    )
}
