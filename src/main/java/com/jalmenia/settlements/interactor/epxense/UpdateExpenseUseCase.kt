/*
 * Sets the active state of the expense stored for one ExpenseType. executeActual looks up expenses
 * by type, fails through require when none exist, takes the first match and copies it with the new
 * active value and its last field forced to false. The copy is passed to updateExpense together
 * with the repositories, preferences and service repository.
 */
package com.jalmenia.settlements.interactor.epxense

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.repository.ExpenseRepository
import com.jalmenia.settlements.repository.ExpenseTransactionRepository
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import javax.inject.Inject

class UpdateExpenseUseCase @Inject constructor(
    private val expenseRepository: ExpenseRepository,
    private val expenseTransactionRepository: ExpenseTransactionRepository,
    private val serviceRepository: ServiceRepository,
    private val preferences: Preferences,
    private val globalRepository: GlobalRepository,
    errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<UpdateExpenseUseCase.Params, Unit>(errorBundleFactory) {

    data class Params(
        val expenseType: ExpenseType,
        val isActive: Boolean
    )

    override suspend fun executeActual(params: Params) {
        val expense = expenseRepository.getExpenseByType(params.expenseType)
        /**
         * An empty lookup throws IllegalArgumentException here, before any copy or update is made.
         */
        require(expense.isNotEmpty()) { "Expense Type not exist" }
        /**
         * If several expenses share the type, only the first one returned is updated.
         */
        val currentExpense = expense.first()
        // Keeps the first four fields, sets the active state and resets the last flag to false
        val updatedExpense = currentExpense.copy(
            currentExpense.component1(),
            currentExpense.component2(),
            currentExpense.component3(),
            currentExpense.component4(),
            params.isActive,
            false
        )
        /**
         * Only the new copy is passed on; currentExpense itself is left unchanged.
         */
        updateExpense(
            preferences = preferences,
            serviceRepository = serviceRepository,
            globalRepository = globalRepository,
            expenseRepository = expenseRepository,
            expenseTransactionRepository = expenseTransactionRepository,
            expense = updatedExpense
        )
    }

}
