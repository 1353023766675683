/*
 * Publishes the expense list passed to invoke as the view model's new expenses-with-balance value.
 */
package com.jalmenia.settlements.ui.expense

import com.jalmenia.settlements.model.ExpenseWithBalance

private class SetExpensesWithBalanceB (
    private val model: MyExpensesViewModel
) {

    suspend operator fun invoke(expenses: List<ExpenseWithBalance>) {
        model._expensesWithBalance.value = expenses
    }

}
