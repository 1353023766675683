/*
 * Re-sorts the current expenses whenever the sort order changes and pushes the sorted list into
 * the mediator, so the displayed list follows the newest order.
 */
package com.jalmenia.settlements.ui.expense

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.jalmenia.settlements.model.ExpenseWithBalance
import com.jalmenia.settlements.model.ExpenseSortOrderWithReversed

private class SortOrderObserver(private val data: MediatorLiveData<List<ExpenseWithBalance>>, private val model: MyExpensesViewModel)
    : Observer<ExpenseSortOrderWithReversed>{
    override fun onChanged(reversed: ExpenseSortOrderWithReversed) {
        // While no expenses are loaded yet, the order change is ignored.
        model._expensesWithBalance.value?. let { list ->
            data.value = model.sortByOrder(list, reversed)
        }
    }

}
