/*
 * When non-null transaction params arrive, loads the expense named by their expenseId and
 * publishes it, or submits the error to the view model. The lookup runs in a coroutine on the view
 * model's scope and takes only the first emission of the use case's flow, so the mediator is set
 * after onChanged returns.
 */
package com.jalmenia.settlements.ui.expense.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

import com.jalmenia.settlements.interactor.Result
import com.jalmenia.settlements.model.Expense
import com.jalmenia.settlements.model.ExpenseTransactionParams

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class ParamsObserver(
    private val data: MediatorLiveData<Expense?>,
    private val viewModel: ExpenseTransactionDetailsViewModel,
) : Observer<ExpenseTransactionParams?> {
    override fun onChanged(transFormData: ExpenseTransactionParams?) {
        transFormData?.let { params ->
            viewModel.safeViewModelScope.launch {
                // Any result other than Success is cast to Failure, and its error is submitted.
                when (val result = viewModel.getExpenseUseCase.run(params.expenseId).first()) {
                    is Result.Success -> data.value = result.data
                    else -> viewModel.submitError((result as Result.Failure<Expense?>).errBundle.err)
                }
            }
        }
    }
}
