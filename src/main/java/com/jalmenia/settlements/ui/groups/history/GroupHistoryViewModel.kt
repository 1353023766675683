/*
 * Lists one group's transactions for one user: the use case's flow feeds groupTransactions, and
 * its first emission clears the loading flag that the placeholder depends on. Clicks become
 * navigation events carrying a transaction id, and delete choices either raise a confirmation
 * event or delete at once.
 */
package com.jalmenia.settlements.ui.groups.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.combine
import com.jalmenia.settlements.interactor.group.DeleteGTransactionsUseCase
import com.jalmenia.settlements.interactor.group.GetGroupHistoryUseCase
import com.jalmenia.settlements.model.GTransactionInfo
import com.jalmenia.settlements.ui.base.BaseViewModel
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class GroupHistoryViewModel(
    private val groupId: Long,
    private val gvUserId: Long,
    private val getGroupHistoryUseCase: GetGroupHistoryUseCase,
    private val deleteGTransactionsUseCase: DeleteGTransactionsUseCase
) : BaseViewModel() {

    /**
     * Starts true so the placeholder stays hidden until the first emission; nothing here sets it
     * back to true.
     */
    private val _isLoadingHistory = MutableLiveData<Boolean>(true)
    val isLoadingHistory: LiveData<Boolean> = _isLoadingHistory
    val groupTransactions: LiveData<List<GTransactionInfo>> =
        getGroupHistoryUseCase.run(GetGroupHistoryUseCase.Params(groupId, gvUserId))
            .handleErrors()
            .onEach {
                // Runs on every emission, including an empty list, so an empty history still ends
                // loading and lets the placeholder appear.
                _isLoadingHistory.value = false
            }
            .asSafeLiveData()

    // Shown once loading has finished and there are no transactions
    val placeholderVisible: LiveData<Boolean> =
        combine(false, isLoadingHistory, groupTransactions) { isLoading, users ->
            isLoading != true && users.isNullOrEmpty()
        }

    private val _navigateToGTransactionEvent = SingleLiveEvent<Long>()
    val navigateToGTransactionEvent: LiveData<Long> = _navigateToGTransactionEvent

    private val _askDeleteUsersConfirmationEvent = SingleLiveEvent<List<GTransactionInfo>>()
    val askDeleteUsersConfirmationEvent: LiveData<List<GTransactionInfo>> =
        _askDeleteUsersConfirmationEvent

    fun onGTransactionInfoClicked(info: GTransactionInfo) {
        _navigateToGTransactionEvent.value = info.transaction.id
    }

    fun onDeleteTransactionsOptionSelected(items: List<GTransactionInfo>) {
        // More than one item asks for confirmation first: 3 items are posted to the confirmation
        // event, while 1 item, or an empty list, goes straight to deleteGroupTransactions without
        // asking.
        if (items.size > 1) {
            _askDeleteUsersConfirmationEvent.value = items
        } else {
            deleteGroupTransactions(items)
        }
    }

    /**
     * Only the transaction ids reach the use case; the delete runs in safeViewModelScope and a
     * failed result goes to onFailureDefault.
     */
    fun deleteGroupTransactions(items: List<GTransactionInfo>) {
        safeViewModelScope.launch {
            deleteGTransactionsUseCase.execute(items.map { it.transaction.id })
                .onFailureDefault()
        }
    }
}
