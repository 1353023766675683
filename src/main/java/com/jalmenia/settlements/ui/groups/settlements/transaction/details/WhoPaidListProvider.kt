/*
 * Creates the payer-list LiveData for the details view model and stores the same list as the
 * model's originalWhoPaidList. A new transaction (id -1) takes the list straight from the creation
 * params at once. A stored one fetches it on the model's scope with getMembersWhoDidNotPay set to
 * false.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.lifecycle.MutableLiveData
import com.jalmenia.settlements.interactor.group.GetWhoPaidInTransactionUseCase
import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.model.WhoPaidList
import kotlinx.coroutines.launch

class WhoPaidListProvider(private val model: GTransactionDetailsViewModel) :
    () -> MutableLiveData<WhoPaidList> {

    override fun invoke(): MutableLiveData<WhoPaidList> {
        return MutableLiveData<WhoPaidList>().also { whoPaidList ->
            if (model.transactionId == -1L) {
                // The original copy is set before the live value so both hold the same params
                // list; null params leave both null.
                model.originalWhoPaidList = model.gTransactionParams?.whoPaidList
                whoPaidList.value = model.gTransactionParams?.whoPaidList
            } else {
                model.safeViewModelScope.launch {
                    with(model) {
                        getWhoPaidInTransactionUseCase.execute(
                            GetWhoPaidInTransactionUseCase.Params(
                                transactionId = transactionId,
                                getMembersWhoDidNotPay = false
                            )
                        )
                            .onFailureDefault()
                            .onSuccessNonNull { transactionWhoPaidList ->
                                model.originalWhoPaidList = transactionWhoPaidList
                                // A null success result is skipped, which leaves the LiveData
                                // unset.
                                whoPaidList.value = transactionWhoPaidList
                            }
                    }
                }
            }
        }
    }
}
