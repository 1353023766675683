/*
 * Sets the selected currency from every params update, including null: null params clear the
 * selection rather than keeping the old one.
 */
package com.jalmenia.settlements.ui.expense.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.ExpenseTransactionParams

internal class SelectedCurrencyObserver(
    private val data: MediatorLiveData<Currency?>,
) : Observer<ExpenseTransactionParams?> {
    override fun onChanged(transFormData: ExpenseTransactionParams?) {
        data.value = transFormData?.currency
    }
}
