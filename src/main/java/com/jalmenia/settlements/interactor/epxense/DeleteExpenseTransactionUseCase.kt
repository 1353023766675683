package com.jalmenia.settlements.interactor.epxense

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.interactor.deleteAttachmentSafely
import com.jalmenia.settlements.repository.ExpenseTransactionRepository
import com.jalmenia.settlements.repository.ServiceRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Deletes an expense transaction by id, locally first and then on the server.
 */
class DeleteExpenseTransactionUseCase @Inject constructor(
    private val expenseTransactionRepository: ExpenseTransactionRepository,
    private val serviceRepository: ServiceRepository,
    errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<Long, Unit>(errorBundleFactory) {

    override suspend fun executeActual(params: Long) {
        val transaction = expenseTransactionRepository.getExpenseTransaction(params).first()

        expenseTransactionRepository.deleteExpenseTransaction(params)
        deleteAttachmentSafely(transaction.receipt)

        // Only a transaction the server knows has a uuid. A failed remote delete is kept as
        // pending by the service repository, so it does not fail this use case.
        transaction.uuid?.let { uuid ->
            runCatching { serviceRepository.deleteExpenseTransaction(uuid) }
        }
    }
}
