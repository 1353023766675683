/*
 * Re-sorts every new expense list by the view model's current sort order and publishes the result
 * into the mediator, so its observers only see sorted data.
 */
package com.jalmenia.settlements.ui.expense

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.jalmenia.settlements.model.ExpenseWithBalance

private class ExpensesSortObserver(private val data: MediatorLiveData<List<ExpenseWithBalance>>, private val model: MyExpensesViewModel) :
    Observer<List<ExpenseWithBalance>> {

    override fun onChanged(list: List<ExpenseWithBalance>) {
        data.value = model.sortByOrder(list, model.sortOrder.value)
    }

}
