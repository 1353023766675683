/*
 * Exposes a person's transaction history as LiveData and turns list actions into one-shot events
 * for the screen. The history source is chosen once, at construction: the current user's history
 * when userId equals NO_ID, otherwise the transactions of that person. Each emission clears the
 * loading flag. Opening a transaction first stores it as pending, then either calls
 * requirePremium(true) or navigates at once; onAdShowed later navigates with the stored item.
 * Approval changes and deletions run in safeViewModelScope, and failures go to onFailureDefault.
 */
package com.jalmenia.settlements.ui.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.arch.combine
import com.jalmenia.settlements.interactor.onSuccess
import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.interactor.personal.transaction.DeletePTransactionsUseCase
import com.jalmenia.settlements.interactor.personal.transaction.GetMySettlementHistoryUseCase
import com.jalmenia.settlements.interactor.personal.transaction.GetNeedToShowVideoBeforeShowPTransactionUseCase
import com.jalmenia.settlements.interactor.personal.transaction.GetPersonTransactionsUseCase
import com.jalmenia.settlements.interactor.personal.transaction.SetApprovalStatusForPTransactionUseCase
import com.jalmenia.settlements.model.NO_ID
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.PTransactionWithSenderAndReceiver
import com.jalmenia.settlements.ui.base.BaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach

class PersonalHistoryViewModel(
    userId: Long,
    getMySettlementHistoryUseCase: GetMySettlementHistoryUseCase,
    getPersonTransactionsUseCase: GetPersonTransactionsUseCase,
    private val setApprovalStatusForPTransactionUseCase: SetApprovalStatusForPTransactionUseCase,
    private val deletePTransactionsUseCase: DeletePTransactionsUseCase,
    private val getNeedToShowVideoBeforeShowPTransactionUseCase: GetNeedToShowVideoBeforeShowPTransactionUseCase
) : BaseViewModel() {
    val onTransactionDeletedEvent: LiveData<Int>
        get() = _onTransactionDeletedEvent
    val showAdEvent: LiveData<Unit>
        get() = _showAdEvent
    private val _onTransactionDeletedEvent = SingleLiveEvent<Int>()
    private val _showAdEvent = SingleLiveEvent<Unit>()

    /**
     * Starts as true so the placeholder stays hidden until the first history emission arrives.
     */
    private val _isLoadingHistory = MutableLiveData(true)
    val isLoadingHistory: LiveData<Boolean> get() = _isLoadingHistory
    // A userId of -1 selects the current user's own settlement history
    val transactionHistory: LiveData<List<PTransactionWithSenderAndReceiver>?> =
        if (userId == NO_ID) {
            getMySettlementHistoryUseCase.run(Unit)
                .handleErrors()
                .onEach { _isLoadingHistory.value = false }
                .asSafeLiveData()
        } else {
            getPersonTransactionsUseCase.run(userId)
                .handleErrors()
                .onEach { _isLoadingHistory.value = false }
                .asSafeLiveData()
        }
    /**
     * Visible only when loading has finished and the history is null or empty. For example,
     * loading false with an empty list gives true, and loading true with any list gives false. A
     * null loading value counts as finished.
     */
    val placeholderVisible =
        combine(false, isLoadingHistory, transactionHistory) { isLoading, history ->
            isLoading != true && history.isNullOrEmpty()
        }

    private val _navigateToPTransactionEvent = SingleLiveEvent<Long>()
    val navigateToPTransactionEvent: LiveData<Long> get() = _navigateToPTransactionEvent

    private val _askDeleteTransactionsConfirmationEvent =
        SingleLiveEvent<List<PTransactionWithSenderAndReceiver>>()
    val askDeleteTransactionsConfirmationEvent: LiveData<List<PTransactionWithSenderAndReceiver>>
        get() = _askDeleteTransactionsConfirmationEvent

    fun onTransactionClicked(item: PTransaction) {
        safeViewModelScope.launch {
            // The item is stored before the check so that the premium or ad path can still
            // navigate to it later. A second click before then replaces the first item.
            pendingTransaction = item
            getNeedToShowVideoBeforeShowPTransactionUseCase.run(item)
                .first()
                .onFailureDefault()
                .onSuccessNonNull {
                    if (it) {
                        requirePremium(true)
                    } else {
                        showPTransaction()
                    }
                }
        }
    }

    fun onAdShowed() {
        showPTransaction()
    }

    /**
     * Holds the clicked item between the click and the navigation, and is cleared after each
     * navigation.
     */
    private var pendingTransaction: PTransaction? = null
    private fun showPTransaction() {
        // If nothing is pending, for example when onAdShowed runs twice, the event carries a null
        // id.
        _navigateToPTransactionEvent.value = pendingTransaction?.id
        pendingTransaction = null
    }

    fun onApproveTransactionClicked(item: PTransaction) {
        setApproveStatus(item, true)
    }

    fun onDeclineTransactionClicked(item: PTransaction) {
        setApproveStatus(item, false)
    }

    private fun setApproveStatus(item: PTransaction, isApproved: Boolean) {
        safeViewModelScope.launch {
            val params = SetApprovalStatusForPTransactionUseCase.Params(item.uuid, isApproved)
            setApprovalStatusForPTransactionUseCase.execute(params)
                .onFailureDefault()
        }
    }

    fun onDeleteTransactionsOptionSelected(selectedItems: List<PTransactionWithSenderAndReceiver>) {
        // Only deletions of more than one item ask for confirmation. One item, or an empty list,
        // goes straight to deletion.
        if (selectedItems.size > 1) {
            _askDeleteTransactionsConfirmationEvent.value = selectedItems
        } else {
            deleteTransactions(selectedItems)
        }
    }

    /**
     * Public so the screen can call it directly once the user confirms a multi-item deletion.
     */
    fun deleteTransactions(selectedItems: List<PTransactionWithSenderAndReceiver>) {
        safeViewModelScope.launch {
            val ids = selectedItems.map { it.pTransaction.id }
            deletePTransactionsUseCase.execute(ids)
                .onFailureDefault()
                .onSuccess {
                    // The use case's Boolean picks the message: true gives the all-deleted string
                    // and false the partial one. A null success value throws here.
                    _onTransactionDeletedEvent.value = if (it!!) {
                        R.string.transactions_deleted
                    } else {
                        R.string.some_transactions_cant_be_deleted
                    }
                }
        }
    }

    /**
     * Fires the one-shot event that asks the screen to show an ad.
     */
    fun onShowAdChoosed() {
        _showAdEvent.call()
    }
}
