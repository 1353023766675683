/*
 * Backs a screen that lists expense history, either for one expense or for every expense, and
 * turns user actions into one-shot events for the view. History flows from a use case through
 * error handling into LiveData, and each emission clears the loading flag; the placeholder is
 * derived from both. Clicking a personal transaction stores it as pending and asks whether a video
 * must come first; the pending transaction is released either at once or after onAdShowed.
 * Deletion groups the selected items by type and runs each type's delete use case in turn within
 * one coroutine.
 */
package com.jalmenia.settlements.ui.expense.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.arch.combine
import com.jalmenia.settlements.interactor.epxense.DeleteExpenseTransactionUseCase
import com.jalmenia.settlements.interactor.epxense.GetAllExpensesHistoryUseCase
import com.jalmenia.settlements.interactor.epxense.GetExpenseHistoryUseCase
import com.jalmenia.settlements.interactor.group.DeleteGTransactionsUseCase
import com.jalmenia.settlements.interactor.onSuccess
import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.interactor.personal.transaction.DeletePTransactionsUseCase
import com.jalmenia.settlements.interactor.personal.transaction.GetNeedToShowVideoBeforeShowPTransactionUseCase
import com.jalmenia.settlements.interactor.run
import com.jalmenia.settlements.model.ExpenseHistoryItem
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.TransactionType
import com.jalmenia.settlements.ui.base.BaseViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * expenseId chooses which history use case feeds transactionHistory; only the delete use cases and
 * the video check are kept as fields, because they run after construction.
 */
class ExpenseHistoryViewModel(
    expenseId: Long,
    getAllExpensesHistoryUseCase: GetAllExpensesHistoryUseCase,
    getExpenseHistoryUseCase: GetExpenseHistoryUseCase,
    private val deletePTransactionsUseCase: DeletePTransactionsUseCase,
    private val deleteGTransactionsUseCase: DeleteGTransactionsUseCase,
    private val deleteExpenseTransactionUseCase: DeleteExpenseTransactionUseCase,
    private val getNeedToShowVideoBeforeShowPTransactionUseCase: GetNeedToShowVideoBeforeShowPTransactionUseCase
) : BaseViewModel() {

    /**
     * Starts true so the placeholder stays hidden until the first history emission arrives.
     */
    private val _isLoadingHistory = MutableLiveData(true)
    val isLoadingHistory: LiveData<Boolean>
        get() = _isLoadingHistory

    private val _onTransactionDeletedEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    val onTransactionDeletedEvent: LiveData<Int> = _onTransactionDeletedEvent

    private val _showAdEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val showAdEvent: LiveData<Unit> = _showAdEvent

    /**
     * Holds the clicked personal transaction while the video check and any ad run, so its id is
     * still known when navigation finally happens.
     */
    private var pendingTransaction: PTransaction? = null

    // An expense id of -1 means the history of all expenses
    val transactionHistory = if (expenseId == -1L) getAllExpensesHistoryUseCase.run()
        .handleErrors().onEach { _isLoadingHistory.value = false }.asSafeLiveData()
    else getExpenseHistoryUseCase.run(expenseId)
        .handleErrors().onEach { _isLoadingHistory.value = false }.asSafeLiveData()

    /**
     * A null loading value counts as not loading, so the placeholder shows for a null or empty
     * history once loading is not true.
     */
    val placeholderVisible = combine(false, isLoadingHistory, transactionHistory) { isLoading, transactions ->
        isLoading != true && transactions.isNullOrEmpty()
    }

    private val _navigateToPTransactionEvent = SingleLiveEvent<Long>()
    val navigateToPTransactionEvent: LiveData<Long> = _navigateToPTransactionEvent

    private val _navigateToGTransactionEvent = SingleLiveEvent<Long>()
    val navigateToGTransactionEvent: LiveData<Long> = _navigateToGTransactionEvent

    private val _navigateToExpenseTransactionEvent = SingleLiveEvent<Long>()
    val navigateToExpenseTransactionEvent: LiveData<Long> = _navigateToExpenseTransactionEvent

    private val _askDeleteTransactionsConfirmationEvent = SingleLiveEvent<List<ExpenseHistoryItem>>()
    val askDeleteTransactionsConfirmationEvent: LiveData<List<ExpenseHistoryItem>> = _askDeleteTransactionsConfirmationEvent

    fun onAdShowed() {
        showPTransaction()
    }

    /**
     * Clearing after emitting means a later onAdShowed with no new click emits null rather than
     * the old id again.
     */
    private fun showPTransaction() {
        _navigateToPTransactionEvent.value = pendingTransaction?.id
        pendingTransaction = null
    }

    fun onTransactionClicked(item: ExpenseHistoryItem) {
        when (item.transactionType) {
            TransactionType.P_TRANSACTION -> {
                safeViewModelScope.launch {
                    val transaction = item.data as PTransaction
                    pendingTransaction = transaction
                    // first() takes a single answer from the flow; true routes through
                    // requirePremium(true) and leaves the transaction pending, while false
                    // navigates immediately.
                    getNeedToShowVideoBeforeShowPTransactionUseCase.run(transaction).first().onFailureDefault()
                        .onSuccessNonNull {
                            if (it) {
                                requirePremium(true)
                            } else {
                                showPTransaction()
                            }
                        }
                }
            }
            // Group and expense transactions navigate straight away by item id, with no video
            // check.
            TransactionType.G_TRANSACTION -> _navigateToGTransactionEvent.value = item.id
            TransactionType.EXPENSE_TRANSACTION -> _navigateToExpenseTransactionEvent.value = item.id
        }
    }

    fun deleteTransactions(selectedItems: List<ExpenseHistoryItem>) {
        safeViewModelScope.launch {
            // For example, two group items and one personal item give a map with two keys, so
            // group deletion runs as one batch call, the personal item as another, and absent
            // types are skipped by the ?.let blocks.
            val transactionsByType = selectedItems.groupBy { it.transactionType }

            transactionsByType[TransactionType.G_TRANSACTION]?.let { gTransactions ->
                deleteGTransactionsUseCase.execute(gTransactions.map { it.id }).onFailureDefault()
            }

            transactionsByType[TransactionType.EXPENSE_TRANSACTION]?.let { expenseTransactions ->
                expenseTransactions.forEach {
                    // Expense transactions are deleted with one call per item, in selection order.
                    deleteExpenseTransactionUseCase.execute(it.id).onFailureDefault()
                }
            }

            transactionsByType[TransactionType.P_TRANSACTION]?.let { pTransactions ->
                val isAllTransactionDeleted = deletePTransactionsUseCase.execute(pTransactions.map { it.id }).onFailureDefault()
                isAllTransactionDeleted.onSuccess {
                    // A successful false result means only part of the personal batch was deleted,
                    // so a message resource id is emitted; true emits nothing.
                    if (!it!!) {
                        _onTransactionDeletedEvent.value = R.string.some_transactions_cant_be_deleted
                    }
                }
            }
        }
    }

    fun onDeleteTransactionsOptionSelected(selectedItems: List<ExpenseHistoryItem>) {
        // Several items go to the view for confirmation first; one item, or an empty list, which
        // groups to an empty map and deletes nothing, skips the prompt.
        if (selectedItems.size > 1) {
            _askDeleteTransactionsConfirmationEvent.value = selectedItems
        } else {
            deleteTransactions(selectedItems)
        }
    }

    fun onShowAdChoosed() {
        // Fires the one-shot showAdEvent with no payload.
        _showAdEvent.call()
    }
}
