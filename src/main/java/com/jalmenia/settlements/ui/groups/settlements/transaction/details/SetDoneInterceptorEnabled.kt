/*
 * Computes whether the done interceptor is enabled from the selected transaction type and the
 * selected member. It writes the result in a coroutine on the view model's scope.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.lifecycle.MediatorLiveData

import com.jalmenia.settlements.model.GTransaction

import kotlinx.coroutines.launch

internal class SetDoneInterceptorEnabled(
    private val doneInterceptorEnabled: MediatorLiveData<Boolean>,
    private val viewModel: GTransactionDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        val transactionType = viewModel.selectedTransactionType.value
        val selectedMember = viewModel.selectedMemberToSettle.value
        // While no type is selected, nothing is written and the flag keeps its last value.
        if (transactionType != null) {
            viewModel.safeViewModelScope.launch {
                // The member is read before launch, but the type is read again when the coroutine
                // runs. For example, MOVE_TO_PERSONAL with no member gives true, and any other
                // type gives false.
                doneInterceptorEnabled.value =
                    viewModel.selectedTransactionType.value == GTransaction.TransactionType.MOVE_TO_PERSONAL
                            && selectedMember == null
            }
        }
    }
}
