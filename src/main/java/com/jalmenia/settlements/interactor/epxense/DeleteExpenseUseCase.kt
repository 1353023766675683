package com.jalmenia.settlements.interactor.epxense

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.repository.ExpenseRepository
import com.jalmenia.settlements.repository.ServiceRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Deletes an expense by id, locally first and then on the server.
 */
class DeleteExpenseUseCase @Inject constructor(
    private val expenseRepository: ExpenseRepository,
    private val serviceRepository: ServiceRepository,
    errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<Long, Unit>(errorBundleFactory) {

    override suspend fun executeActual(params: Long) {
        val expense = expenseRepository.getExpense(params).first()

        expenseRepository.deleteExpense(params)

        // Only an expense the server knows has a uuid. A failed remote delete does not fail this
        // use case.
        expense.uuid?.let { uuid ->
            runCatching { serviceRepository.deleteExpense(uuid) }
        }
    }
}
