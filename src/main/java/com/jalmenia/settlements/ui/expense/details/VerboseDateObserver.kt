/*
 * Turns a transaction's date into a VerboseDate; a null transaction or a null date falls back to
 * now(), so the mediator is set on every change.
 */
package com.jalmenia.settlements.ui.expense.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.ExpenseTransaction
import com.jalmenia.settlements.model.VerboseDate
import com.jalmenia.settlements.now

internal class VerboseDateObserver(
    private val data: MediatorLiveData<VerboseDate?>,
) : Observer<ExpenseTransaction?> {
    override fun onChanged(transFormData: ExpenseTransaction?) {
        data.value = VerboseDate.fromDate(transFormData?.date ?: now())
    }
}
