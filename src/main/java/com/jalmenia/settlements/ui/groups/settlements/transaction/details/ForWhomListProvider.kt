/*
 * Builds the LiveData holding the for-whom list for the transaction details view model. A stored
 * transaction (any id other than -1) is loaded by ForWhomListLoader on the model's scope.
 * Otherwise an initial list is built by InitialForWhomListLoader from the creation params, and
 * nothing is loaded when those params are null. In every case the model's setNewForWhomIfNeeded
 * runs again whenever the payer list or the group emits.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.lifecycle.MediatorLiveData
import com.jalmenia.settlements.interactor.group.GetInitialForWhomListUseCase
import com.jalmenia.settlements.model.ForWhom
import kotlinx.coroutines.launch

class ForWhomListProvider(internal val model: GTransactionDetailsViewModel) : () -> MediatorLiveData<List<ForWhom>> {

    override fun invoke(): MediatorLiveData<List<ForWhom>> {
        return MediatorLiveData<List<ForWhom>>().also { forWhomList ->
            if (model.transactionId != -1L) {
                model.safeViewModelScope.launch {
                    ForWhomListLoader(forWhomList, this@ForWhomListProvider).load()
                }
            } else {
                // No stored transaction: build the initial list from the creation params
                with(model.gTransactionParams) {
                    if (this != null) {
                        val params = GetInitialForWhomListUseCase.Params(
                            groupId = groupId,
                            whoPaid = whoPaidList.orEmpty(),
                            currency = currency,
                            receiverId = receiverId
                        )
                        model.safeViewModelScope.launch {
                            InitialForWhomListLoader(forWhomList, params, this@ForWhomListProvider).load()
                        }
                    }
                }
            }

            // These sources only make the model recompute and never write their values here;
            // MediatorLiveData observes them only while the result has an active observer.
            forWhomList.addSource(model.whoPaidList) {
                model.setNewForWhomIfNeeded()
            }

            forWhomList.addSource(model.group) {
                model.setNewForWhomIfNeeded()
            }
        }
    }
}
