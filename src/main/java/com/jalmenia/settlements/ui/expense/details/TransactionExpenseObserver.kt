/*
 * Resolves the expense a transaction belongs to and publishes it, unless transaction params are
 * set, in which case nothing changes. The lookup runs on the view model's scope and takes the
 * first value of the use case's flow.
 */
package com.jalmenia.settlements.ui.expense.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.interactor.Result
import com.jalmenia.settlements.model.Expense
import com.jalmenia.settlements.model.ExpenseTransaction

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class TransactionExpenseObserver(
    private val data: MediatorLiveData<Expense?>,
    private val viewModel: ExpenseTransactionDetailsViewModel,
) : Observer<ExpenseTransaction?> {
    override fun onChanged(transFormData: ExpenseTransaction?) {
        if (viewModel.transactionParams.value != null) {
            return
        }

        // No transaction means no expense, so the mediator is cleared right away without starting
        // a lookup.
        if (transFormData == null) {
            data.value = null
            return
        }
        viewModel.safeViewModelScope.launch {
            // A transaction without an expenseId skips the lookup and yields null, which clears
            // the expense; any other non-Success result is reported as a failure.
            when (val result = transFormData.expenseId?.let { viewModel.getExpenseUseCase.run(it).first() }) {
                is Result.Success -> data.value = result.data
                null -> data.value = null
                else -> viewModel.submitError((result as Result.Failure<Expense?>).errBundle.err)
            }
        }
    }
}
