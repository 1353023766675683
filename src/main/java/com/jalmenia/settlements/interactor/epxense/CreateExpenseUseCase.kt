/*
 * Builds a new Expense from the requested type and stores it to obtain its database id. It then
 * hands a copy carrying that id to updateExpense, together with the preferences and the four
 * repositories that function works with. The id from the save is what the caller receives.
 */
package com.jalmenia.settlements.interactor.epxense

import com.jalmenia.settlements.error.ErrorBundleFactory
import com.jalmenia.settlements.interactor.ResultUseCase
import com.jalmenia.settlements.model.Expense
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.repository.ExpenseRepository
import com.jalmenia.settlements.repository.ExpenseTransactionRepository
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.repository.ServiceRepository
import javax.inject.Inject

/**
 * Creates an active expense of the given type, then passes it through the shared update path,
 * which syncs it when possible. Returns the new expense id.
 */
class CreateExpenseUseCase @Inject constructor(
    private val expenseRepository: ExpenseRepository,
    private val expenseTransactionRepository: ExpenseTransactionRepository,
    private val serviceRepository: ServiceRepository,
    private val preferences: Preferences,
    private val globalRepository: GlobalRepository,
    errorBundleFactory: ErrorBundleFactory
) : ResultUseCase<CreateExpenseUseCase.Params, Long>(errorBundleFactory) {

    /**
     * Only the type is needed, because the name and the active flag are both derived from it in
     * executeActual.
     */
    data class Params(
        val expenseType: ExpenseType
    )

    override suspend fun executeActual(params: Params): Long {
        // Named after the enum constant, as the pre-populated expenses are.
        val expense = Expense(
            name = params.expenseType.name,
            type = params.expenseType,
            isActive = true
        )
        /**
         * The id returned here is put into the copy passed below, so updateExpense receives the
         * expense under the id it was stored with.
         */
        val expenseId = expenseRepository.saveExpense(expense)
        /**
         * An exception from updateExpense propagates, so the id is not returned even though the
         * expense is already stored.
         */
        updateExpense(
            preferences = preferences,
            serviceRepository = serviceRepository,
            globalRepository = globalRepository,
            expenseRepository = expenseRepository,
            expenseTransactionRepository = expenseTransactionRepository,
            expense = expense.copy(id = expenseId)
        )
        return expenseId
    }
}
