/*
 * Publishes the list passed to invoke into the view model's expenses-with-balance live data,
 * replacing whatever value it held.
 */
package com.jalmenia.settlements.ui.expense

import com.jalmenia.settlements.model.ExpenseWithBalance

private class SetExpensesWithBalanceA (
    private val model: MyExpensesViewModel,
    private val expensesWithData: List<ExpenseWithBalance>
) {

    suspend operator fun invoke(expenses: List<ExpenseWithBalance>) {
        model._expensesWithBalance.value = expenses
    }

}
