/*
 * Returns ExpenseRepository.getExpense for the given id as is; GetExpenseWithTransactionUseCase
 * and DeleteExpenseUseCase read the same repository flow.
 */
package com.jalmenia.settlements.interactor.epxense

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.Expense
import com.jalmenia.settlements.repository.ExpenseRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Observes one expense by its id.
 */
class GetExpenseUseCase @Inject constructor(
    private val expenseRepository: ExpenseRepository
) : ResultFlowUseCase<Long, Expense>() {

    /**
     * Nothing is added or filtered, so emissions match the repository's.
     */
    override fun runActual(params: Long): Flow<Expense> =
        expenseRepository.getExpense(params)
}
