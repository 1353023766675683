package com.jalmenia.settlements.ui.expense

private class SetExpensesWithBalanceB (
    private val model: MyExpensesViewModel
) {

    /**
     * Replaces the published list; sort observers react to this value.
     */
    suspend operator fun invoke(expenses: List<ExpenseWithBalance>) {
        model._expensesWithBalance.value = expenses
    }

}
