/*
 * Forwards ExpenseRepository.getExpenses unchanged as a ResultFlowUseCase with no input;
 * GetActiveExpensesUseCase is the counterpart backed by getActiveExpenses.
 */
package com.jalmenia.settlements.interactor.epxense

import com.jalmenia.settlements.interactor.ResultFlowUseCase
import com.jalmenia.settlements.model.Expense
import com.jalmenia.settlements.repository.ExpenseRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Observes every expense, active or not.
 */
class GetExpensesUseCase @Inject constructor(
    private val expenseRepository: ExpenseRepository
) : ResultFlowUseCase<Unit, List<Expense>>() {

    /**
     * Each list the repository emits is passed on as is.
     */
    override fun runActual(params: Unit): Flow<List<Expense>> =
        expenseRepository.getExpenses()
}
