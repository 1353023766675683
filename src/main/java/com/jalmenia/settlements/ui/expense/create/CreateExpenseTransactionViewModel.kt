/*
 * Holds the state of a screen where an amount, an expense and a currency are chosen for an expense
 * transaction, then hands those choices on as ExpenseTransactionParams. The expenses list, the
 * current user and, when editing, the existing transaction come from use cases as LiveData.
 * Mediators merge these with the user's picks into the selected expense, the starting expression
 * text and the currency. The calculated amount and the selected expense decide whether continuing
 * is enabled, and the click emits either a details navigation event or a back event.
 */
package com.jalmenia.settlements.ui.expense.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.jalmenia.settlements.toStringRounded
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.liveDataOf
import com.jalmenia.settlements.arch.toDoubleOrZero
import com.jalmenia.settlements.interactor.epxense.GetExpenseTransactionUseCase
import com.jalmenia.settlements.interactor.epxense.GetExpensesUseCase
import com.jalmenia.settlements.interactor.personal.user.GetPMyselfUseCase
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.Expense
import com.jalmenia.settlements.model.ExpenseTransaction
import com.jalmenia.settlements.model.ExpenseTransactionParams
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.ui.base.BaseViewModel

class CreateExpenseTransactionViewModel(
    private val expenseId: Long,
    private val transactionId: Long,
    private val isChanging: Boolean,
    private val initAmount: Double,
    getPMyselfUseCase: GetPMyselfUseCase,
    getExpensesUseCase: GetExpensesUseCase,
    getExpenseTransactionUseCase: GetExpenseTransactionUseCase
) : BaseViewModel() {

    /**
     * An id of -1 means a new transaction; any other id is loaded below.
     */
    private val transactionExists: Boolean = transactionId != -1L

    private val originalTransaction: LiveData<ExpenseTransaction?> = if (!transactionExists) {
        liveDataOf(null)
    } else {
        getExpenseTransactionUseCase.run(transactionId).handleErrors().asSafeLiveData()
    }

    val expenses = getExpensesUseCase.run(Unit).handleErrors().asSafeLiveData()

    // Keeps the current selection while it is still listed, otherwise picks the requested expense or the first one.
    private val _expense: MediatorLiveData<Expense?> by lazy {
        MediatorLiveData<Expense?>().apply {
            addSource(expenses) { list ->
                if (list == null || !list.contains(value)) {
                    // With expenses [A(id 3), B(id 5)] and expenseId 5, B is picked; with no
                    // matching id, A is picked; an empty or null list gives null.
                    value = list?.firstOrNull { it.id == expenseId } ?: list?.firstOrNull()
                }
            }
        }
    }

    private val _myself = getPMyselfUseCase.run(Unit).handleErrors().asSafeLiveData()

    private val _expression: MediatorLiveData<String> by lazy {
        MediatorLiveData<String>().apply {
            // A positive initAmount seeds the text; zero or a negative value leaves it blank so a
            // loaded transaction can fill it.
            value = if (initAmount > 0) initAmount.toStringRounded(2) else ""
            addSource(originalTransaction) {
                // Fills only a blank expression, so text seeded from initAmount or already typed
                // is not overwritten when the transaction arrives.
                if (value.isNullOrBlank() && it != null) {
                    value = it.amount.toStringRounded(2)
                }
            }
        }
    }

    /**
     * Holds the computed result from onAmountCalculated, kept apart from the raw expression text;
     * only this value feeds the enabled check.
     */
    private val amount: MutableLiveData<String> = MutableLiveData()

    private val _currencies: MediatorLiveData<List<Currency>> =
        MediatorLiveData<List<Currency>>().apply { value = Currency.values().toList() }

    private val _selectedCurrency: MediatorLiveData<Currency?> =
        MediatorLiveData<Currency?>().apply {
            // The user's own currency is only a default, applied while nothing is selected yet.
            addSource(myself) { myself ->
                if (myself != null && myself.isMyself && value == null) {
                    value = myself.currency
                }
            }
            // A loaded transaction's currency replaces any current selection, including the user's
            // default.
            addSource(originalTransaction) {
                if (it != null) {
                    value = it.currency
                }
            }
        }

    private val _goToDetailsEnabled: MediatorLiveData<Boolean> =
        MediatorLiveData<Boolean>().apply {
            value = false
            // Mediator sources are observed only while goToDetailsEnabled has an active observer,
            // so the recomputation runs only then.
            addSource(amount) { resolveGoToDetailsEnabled() }
            addSource(_expense) { resolveGoToDetailsEnabled() }
        }

    private val _navigateToDetails: SingleLiveEvent<Pair<ExpenseTransactionParams, Long>> =
        SingleLiveEvent()

    private val _navigateBackEvent: SingleLiveEvent<ExpenseTransactionParams> = SingleLiveEvent()
    val navigateBackEvent: LiveData<ExpenseTransactionParams> = _navigateBackEvent

    val expense: LiveData<Expense?> get() = _expense
    val myself: LiveData<PVUser> get() = _myself
    val expression: LiveData<String> get() = _expression
    val currencies: LiveData<List<Currency>> get() = _currencies
    val selectedCurrency: LiveData<Currency?> get() = _selectedCurrency
    val goToDetailsEnabled: LiveData<Boolean> get() = _goToDetailsEnabled
    val navigateToDetails: LiveData<Pair<ExpenseTransactionParams, Long>> get() = _navigateToDetails

    /**
     * For example, an amount of "0" or "" keeps continuing disabled, while "15" with a selected
     * expense enables it.
     */
    private fun resolveGoToDetailsEnabled() {
        _goToDetailsEnabled.value =
            amount.value.isNullOrBlank().not()
                    && amount.value.toDoubleOrZero() > 0.0
                    && _expense.value != null
    }

    fun onGoToDetailsClicked() {
        // A new transaction that is not being changed goes forward to details with -1 as its id;
        // otherwise the params go back to the previous screen.
        if (transactionId == -1L && !isChanging) {
            _navigateToDetails.value = Pair(
                ExpenseTransactionParams(
                    expense.value!!.id,
                    amount.value.toDoubleOrZero(),
                    selectedCurrency.value!!
                ),
                transactionId
            )
        } else {
            _navigateBackEvent.value = ExpenseTransactionParams(
                expense.value!!.id,
                amount.value.toDoubleOrZero(),
                selectedCurrency.value!!
            )
        }
    }

    fun onExpenseSelected(expense: Expense) {
        // Because _expense is a source of _goToDetailsEnabled, this also re-runs the enabled check
        // while that is observed.
        _expense.value = expense
    }

    fun onCurrencySelected(currency: Currency) {
        _selectedCurrency.value = currency
        // Currency is not a mediator source of the enabled state, so the check is run by hand
        // here.
        resolveGoToDetailsEnabled()
    }

    /**
     * Only the expression text is kept; the numeric result must arrive separately through
     * onAmountCalculated.
     */
    fun onExpressionTyped(expression: String, value: String) {
        _expression.value = expression
    }

    fun onAmountCalculated(value: String) {
        amount.value = value
    }
}
