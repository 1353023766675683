/*
 * Sets the currency from a loaded transaction, but only while the view model has no transaction
 * params.
 */
package com.jalmenia.settlements.ui.expense.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.ExpenseTransaction

internal class TransactionCurrencyObserver(
    private val data: MediatorLiveData<Currency?>,
    private val viewModel: ExpenseTransactionDetailsViewModel,
) : Observer<ExpenseTransaction?> {
    override fun onChanged(value: ExpenseTransaction?) {
        // Non-null params win, so this returns early; a null transaction also keeps the current
        // currency, unlike SelectedCurrencyObserver, which clears it.
        if (viewModel.transactionParams.value != null) {
            return
        }

        value?.let {
            data.value = it.currency
        }
    }
}
