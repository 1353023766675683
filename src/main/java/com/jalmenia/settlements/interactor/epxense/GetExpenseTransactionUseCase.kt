/*
 * Passes the id straight to ExpenseTransactionRepository.getExpenseTransaction and returns that
 * flow, so the caller sees the transaction again whenever the repository emits it.
 */
package com.jalmenia.settlements.interactor.epxense

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.ExpenseTransaction
import com.jalmenia.settlements.repository.ExpenseTransactionRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Observes one expense transaction by its id.
 */
class GetExpenseTransactionUseCase @Inject constructor(
    private val expenseTransactionRepository: ExpenseTransactionRepository
) : ResultFlowUseCase<Long, ExpenseTransaction>() {

    /**
     * No check on the id here; what an unknown id yields is up to the repository.
     */
    override fun runActual(params: Long): Flow<ExpenseTransaction> =
        expenseTransactionRepository.getExpenseTransaction(params)
}
