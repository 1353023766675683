/*
 * Relays ExpenseTransactionParams between screens that share this view model: one screen calls
 * setTransactionParams, and others observe transactionParams, which is backed by an EventLiveData.
 */
package com.jalmenia.settlements.ui.expense.create

import androidx.lifecycle.LiveData
import com.jalmenia.settlements.arch.EventLiveData
import com.jalmenia.settlements.model.ExpenseTransactionParams
import com.jalmenia.settlements.ui.base.BaseViewModel

class ExpenseTransactionSharedViewModel : BaseViewModel() {

    private val _transactionParams: EventLiveData<ExpenseTransactionParams> = EventLiveData()

    val transactionParams: LiveData<ExpenseTransactionParams>
        get() = _transactionParams

    fun setTransactionParams(params: ExpenseTransactionParams) {
        _transactionParams.value = params
    }
}
