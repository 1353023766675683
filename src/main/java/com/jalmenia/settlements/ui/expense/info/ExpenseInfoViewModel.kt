/*
 * Loads one expense by id, keeps its history and its balance up to date, and turns taps on history
 * items into navigation or deletion. The expense is read once from the first emission of its use
 * case. History and expense-with-transaction stay as live data, and the balance is recomputed each
 * time the latter emits. Tapping a personal transaction stores it in pendingTransaction, and
 * showPTransaction reads and clears that field, so onAdShowed only works after a tap. Deletion
 * groups the selected items by type and runs group, expense and personal deletions in that order
 * inside one coroutine.
 */
package com.jalmenia.settlements.ui.expense.info

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.interactor.Result
import com.jalmenia.settlements.interactor.onSuccess
import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.interactor.epxense.DeleteExpenseTransactionUseCase
import com.jalmenia.settlements.interactor.epxense.GetExpenseHistoryUseCase
import com.jalmenia.settlements.interactor.epxense.GetExpenseUseCase
import com.jalmenia.settlements.interactor.epxense.GetExpenseWithTransactionUseCase
import com.jalmenia.settlements.interactor.epxense.GetExpensesBalanceUseCase
import com.jalmenia.settlements.interactor.group.DeleteGTransactionsUseCase
import com.jalmenia.settlements.interactor.personal.transaction.DeletePTransactionsUseCase
import com.jalmenia.settlements.interactor.personal.transaction.GetNeedToShowVideoBeforeShowPTransactionUseCase
import com.jalmenia.settlements.model.Expense
import com.jalmenia.settlements.model.ExpenseHistoryItem
import com.jalmenia.settlements.model.ExpenseWithBalance
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.TransactionType
import com.jalmenia.settlements.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

class ExpenseInfoViewModel @Inject constructor(
    expenseId: Long,
    getExpenseUseCase: GetExpenseUseCase,
    getExpenseHistoryUseCase: GetExpenseHistoryUseCase,
    getExpenseWithTransactionUseCase: GetExpenseWithTransactionUseCase,
    private val getExpensesBalanceUseCase: GetExpensesBalanceUseCase,
    private val deletePTransactionsUseCase: DeletePTransactionsUseCase,
    private val deleteGTransactionsUseCase: DeleteGTransactionsUseCase,
    private val deleteExpenseTransactionUseCase: DeleteExpenseTransactionUseCase,
    private val getNeedToShowVideoBeforeShowPTransactionUseCase: GetNeedToShowVideoBeforeShowPTransactionUseCase,
) : BaseViewModel() {

    /**
     * Only the first emission of the expense flow is taken, so later changes to the stored expense
     * do not reach this live data. On failure the error goes to submitError and the live data
     * keeps no value.
     */
    private val _expense = MutableLiveData<Expense>().apply {
        safeViewModelScope.launch {
            val expense = getExpenseUseCase.run(expenseId).first()
            if (expense is Result.Success) {
                value = expense.data
            } else {
                submitError((expense as Result.Failure).errBundle.err)
            }
        }
    }
    val expense: LiveData<Expense> = _expense

    val expenseHistory = getExpenseHistoryUseCase.run(expenseId).handleErrors().asSafeLiveData()

    private val _actualExpenseWithTransaction = getExpenseWithTransactionUseCase.run(expenseId).handleErrors().asSafeLiveData()

    /**
     * Each non-null emission of the expense-with-transaction source launches a balance computation
     * over a one-element list, and the first element of the result becomes the value. Null
     * emissions are ignored.
     */
    val expenseBalance: LiveData<ExpenseWithBalance> = MediatorLiveData<ExpenseWithBalance>().apply {
        addSource(_actualExpenseWithTransaction) { expenseWithTransaction ->
            expenseWithTransaction?.let {
                safeViewModelScope.launch {
                    val expenseWithBalance = getExpensesBalanceUseCase.execute(listOf(it))
                    if (expenseWithBalance is Result.Success) {
                        // A null data list sets the value to null through the safe call.
                        value = expenseWithBalance.data?.first()
                    } else {
                        submitError((expenseWithBalance as Result.Failure).errBundle.err)
                    }
                }
            }
        }
    }

    private val _navigateToPTransactionEvent = SingleLiveEvent<Long>()
    val navigateToPTransactionEvent: LiveData<Long> = _navigateToPTransactionEvent

    private val _navigateToGTransactionEvent = SingleLiveEvent<Long>()
    val navigateToGTransactionEvent: LiveData<Long> = _navigateToGTransactionEvent

    private val _navigateToExpenseTransactionEvent = SingleLiveEvent<Long>()
    val navigateToExpenseTransactionEvent: LiveData<Long> = _navigateToExpenseTransactionEvent

    private val _showAdEvent = SingleLiveEvent<Unit>()
    val showAdEvent: LiveData<Unit> = _showAdEvent

    /**
     * The result is true when history is null or empty and false only for a non-empty list. For
     * example, null?.isEmpty() gives null, and null != false is true. An empty list gives true !=
     * false, which is true.
     */
    val transactionsPlaceHolderIsVisible: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(expenseHistory) {
            value = it?.isEmpty() != false
        }
    }

    private val _askDeleteTransactionsConfirmationEvent = SingleLiveEvent<List<ExpenseHistoryItem>>()
    val askDeleteTransactionsConfirmationEvent: LiveData<List<ExpenseHistoryItem>> = _askDeleteTransactionsConfirmationEvent

    private val _onTransactionDeletedEvent = SingleLiveEvent<Int>()
    val onTransactionDeletedEvent: LiveData<Int> = _onTransactionDeletedEvent

    /**
     * Holds the tapped personal transaction between the tap and showPTransaction, which may be
     * separated by the premium or ad flow. It is cleared after each navigation.
     */
    private var pendingTransaction: PTransaction? = null

    /**
     * Called once the ad has been shown, and navigates to the transaction stored by the last
     * personal-transaction tap.
     */
    fun onAdShowed() {
        showPTransaction()
    }

    fun onShowAdChoosed() {
        _showAdEvent.call()
    }

    /**
     * If nothing is pending, the navigation event is set to null.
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
                    // onFailureDefault handles a failed check. On success with a non-null flag,
                    // true calls requirePremium and leaves pendingTransaction set for a later
                    // onAdShowed, while false navigates at once.
                    onFailureDefault(getNeedToShowVideoBeforeShowPTransactionUseCase.run(transaction).first())
                        .onSuccessNonNull { needToShow ->
                            if (needToShow) {
                                requirePremium(true)
                            } else {
                                showPTransaction()
                            }
                        }
                }
            }

            // Group and expense transactions navigate straight to the history item's id, with no
            // premium check.
            TransactionType.G_TRANSACTION -> {
                _navigateToGTransactionEvent.value = item.id
            }

            TransactionType.EXPENSE_TRANSACTION -> {
                _navigateToExpenseTransactionEvent.value = item.id
            }

            else -> {}
        }
    }

    /**
     * More than one item makes the UI ask for confirmation first. A single item or an empty list
     * is deleted at once, and an empty list leads to no deletion calls.
     */
    fun onDeleteTransactionsOptionSelected(selectedItems: List<ExpenseHistoryItem>) {
        if (selectedItems.size > 1) {
            _askDeleteTransactionsConfirmationEvent.value = selectedItems
        } else {
            deleteTransactions(selectedItems)
        }
    }

    /**
     * Items are grouped by transaction type, and only group, expense and personal transactions are
     * deleted. Items of any other type are dropped. Each deletion result passes through
     * onFailureDefault.
     */
    fun deleteTransactions(selectedItems: List<ExpenseHistoryItem>) {
        safeViewModelScope.launch {
            val itemsGroupedByType = selectedItems.groupBy { it.transactionType }
            val gTransactionsIds = itemsGroupedByType[TransactionType.G_TRANSACTION]
            gTransactionsIds?.let {
                onFailureDefault(
                    deleteGTransactionsUseCase.execute(it.map { item -> item.id })
                )
            }

            val expenseTransactions = itemsGroupedByType[TransactionType.EXPENSE_TRANSACTION]
            // Expense transactions are deleted with one call per item, unlike the batched group
            // and personal deletions.
            expenseTransactions?.forEach {
                onFailureDefault(
                    deleteExpenseTransactionUseCase.execute(it.id)
                )
            }
            val pTransactionsIds = itemsGroupedByType[TransactionType.P_TRANSACTION]
            pTransactionsIds?.let {
                // The success value tells whether every personal transaction was deleted. When it
                // is false, a string resource id is emitted so the UI can report that some could
                // not be removed.
                onFailureDefault(
                    deletePTransactionsUseCase.execute(it.map { item -> item.id })
                ).onSuccess { areAllDeleted ->
                    if (!areAllDeleted!!) {
                        _onTransactionDeletedEvent.value = R.string.some_transactions_cant_be_deleted
                    }
                }
            }
        }
    }
}
