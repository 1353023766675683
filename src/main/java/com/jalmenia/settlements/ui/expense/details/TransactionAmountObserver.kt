/*
 * Fills the amount from a loaded transaction, but only while the view model has no transaction
 * params.
 */
package com.jalmenia.settlements.ui.expense.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.model.ExpenseTransaction

internal class TransactionAmountObserver(
    private val data: MediatorLiveData<Double?>,
    private val viewModel: ExpenseTransactionDetailsViewModel,
) : Observer<ExpenseTransaction?> {
    override fun onChanged(value: ExpenseTransaction?) {
        // When params are present they own the amount, so the transaction's amount is ignored; a
        // null transaction also leaves it unchanged.
        if (viewModel.transactionParams.value != null) {
            return
        }

        value?.let {
            data.value = it.amount
        }
    }
}
