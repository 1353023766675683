/*
 * Seeds the description from a transaction only while no description is set, so later transactions
 * never overwrite existing text, and a null transaction changes nothing.
 */
package com.jalmenia.settlements.ui.expense.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.ExpenseTransaction

internal class DescriptionObserver(
    private val data: MediatorLiveData<String?>,
) : Observer<ExpenseTransaction?> {
    override fun onChanged(value: ExpenseTransaction?) {
        if (data.value == null) {
            value?.let {
                data.value = it.description
            }
        }
    }
}
