/*
 * Looks up the virtual user for the receiver in the current transaction parameters and posts the
 * result into the mediator from a view-model coroutine.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.jalmenia.settlements.model.PTransactionParams
import kotlinx.coroutines.launch

internal class ReceiverUserLoader(private val data: MediatorLiveData<Any?>,
                                  private val model: PTransactionDetailsViewModel) : Observer<PTransactionParams> {

    override fun onChanged(it: PTransactionParams?) {
        // Null parameters leave the value untouched.
        if (it != null) {
            model.safeViewModelScope.launch {
                data.value = model.getPVirtualUserUseCase.execute(it.receiverId)
            }
        }
    }
}
