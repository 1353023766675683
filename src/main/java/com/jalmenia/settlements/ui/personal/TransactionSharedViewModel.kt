/*
 * Passes the id of a newly created transaction between screens that share this view model:
 * onTransactionCreated sets it, and observers read transactionCreatedEvent.
 */
package com.jalmenia.settlements.ui.personal

import androidx.lifecycle.LiveData
import com.jalmenia.settlements.arch.EventLiveData
import com.jalmenia.settlements.ui.base.BaseViewModel

class TransactionSharedViewModel : BaseViewModel() {
    private val _transactionCreatedEvent = EventLiveData<Long>()
    val transactionCreatedEvent: LiveData<Long> = _transactionCreatedEvent

    fun onTransactionCreated(transactionId: Long) {
        _transactionCreatedEvent.value = transactionId
    }
}
