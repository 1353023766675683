/*
 * Copies each non-null expense into the mediator; a null value is ignored, so the last known
 * expense stays in place.
 */
package com.jalmenia.settlements.ui.expense.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.Expense

internal class ExpenseObserver(private val data: MediatorLiveData<Expense?>) : Observer<Expense?> {
    override fun onChanged(transFormData: Expense?) {
        transFormData?.let {
            data.value = it
        }
    }
}
