/*
 * Observer that copies a transaction's currency into the shared mediator value when no transaction
 * parameters are present.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.jalmenia.settlements.model.PTransaction

internal class CurrencyFromTransaction(private val data: MediatorLiveData<Any?>,
                                       private val model: PTransactionDetailsViewModel) : Observer<PTransaction> {

    override fun onChanged(tx: PTransaction?) {
        if (model.transactionParams.value != null) return
        // A null transaction leaves the previous currency in place.
        tx?.let { data.value = it.currency }
    }
}
