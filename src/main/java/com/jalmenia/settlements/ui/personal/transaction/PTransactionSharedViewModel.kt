/*
 * Shares one PTransactionParams value among observers of a view model, written by
 * setTransactionParams and read through the transactionParams LiveData.
 */
package com.jalmenia.settlements.ui.personal.transaction

import androidx.lifecycle.LiveData

import com.jalmenia.settlements.arch.EventLiveData
import com.jalmenia.settlements.model.PTransactionParams
import com.jalmenia.settlements.ui.base.BaseViewModel

class PTransactionSharedViewModel : BaseViewModel() {
    /**
     * Only this class can write to it, while outsiders get the read-only view below.
     */
    private val _transactionParams = EventLiveData<PTransactionParams>()
    val transactionParams: LiveData<PTransactionParams> get() = _transactionParams

    fun setTransactionParams(params: PTransactionParams) {
        _transactionParams.value = params
    }
}
