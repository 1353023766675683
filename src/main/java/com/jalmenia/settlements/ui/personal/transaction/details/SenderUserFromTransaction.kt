/*
 * Resolves a transaction's sender into a virtual user and publishes it to the mediator, doing
 * nothing while transaction parameters are present.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.jalmenia.settlements.model.PTransaction
import kotlinx.coroutines.launch

internal class SenderUserFromTransaction(private val data: MediatorLiveData<Any?>,
                                         private val model: PTransactionDetailsViewModel) : Observer<PTransaction> {

    override fun onChanged(tx: PTransaction?) {
        if (model.transactionParams.value != null) return
        // A null transaction clears the user at once instead of keeping a stale one.
        if (tx == null) {
            data.value = null
        } else {
            model.safeViewModelScope.launch {
                data.value = model.getPVirtualUserUseCase.execute(tx.senderId)
            }
        }
    }
}
