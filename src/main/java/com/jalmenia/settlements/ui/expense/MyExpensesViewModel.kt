/*
 * Builds the state and one-shot events behind an expense list tied to the signed-in user. Use-case
 * flows become LiveData, and mediators chain them. The active expenses and the chosen period feed
 * `_expensesWithBalance`. That list is re-sorted by the stored sort order and also summed into a
 * copy of the user's balance. User actions either post `SingleLiveEvent`s for navigation and
 * pickers or call use cases in `safeViewModelScope`, which change stored data instead of local
 * state.
 */
package com.jalmenia.settlements.ui.expense

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.interactor.Result
import com.jalmenia.settlements.interactor.run
import com.jalmenia.settlements.interactor.app.IsNeedToShowInfoFabUseCase
import com.jalmenia.settlements.interactor.epxense.CreateExpenseUseCase
import com.jalmenia.settlements.interactor.epxense.DeleteExpenseTransactionUseCase
import com.jalmenia.settlements.interactor.epxense.GetActiveExpensesWithTransactionUseCase
import com.jalmenia.settlements.interactor.epxense.GetCurrentExpenseSortOrderWithReversedUseCase
import com.jalmenia.settlements.interactor.epxense.GetExpensesBalanceUseCase
import com.jalmenia.settlements.interactor.epxense.GetExpensesUseCase
import com.jalmenia.settlements.interactor.epxense.SaveExpenseSortOrderUseCase
import com.jalmenia.settlements.interactor.epxense.UpdateExpenseUseCase
import com.jalmenia.settlements.interactor.personal.user.GetMyselfWithBalanceUseCase
import com.jalmenia.settlements.interactor.service.GetUserStatusUseCase
import com.jalmenia.settlements.model.ExpenseDate
import com.jalmenia.settlements.model.ExpenseSortOrder
import com.jalmenia.settlements.model.ExpenseSortOrderWithReversed
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.model.ExpenseWithBalance
import com.jalmenia.settlements.model.ExpenseWithTransaction
import com.jalmenia.settlements.model.ExpensesPeriod
import com.jalmenia.settlements.model.PVUserWithBalance
import com.jalmenia.settlements.ui.base.BaseViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class MyExpensesViewModel @Inject constructor(
    private val getMyselfWithBalanceUseCase: GetMyselfWithBalanceUseCase,
    private val getCurrentExpenseSortOrderWithReversedUseCase: GetCurrentExpenseSortOrderWithReversedUseCase,
    private val saveExpenseSortOrderUseCase: SaveExpenseSortOrderUseCase,
    internal val deleteExpenseTransactionUseCase: DeleteExpenseTransactionUseCase,
    private val getUserStatusUseCase: GetUserStatusUseCase,
    private val isNeedToShowInfoFabUseCase: IsNeedToShowInfoFabUseCase,
    private val getActiveExpensesWithTransactionUseCase: GetActiveExpensesWithTransactionUseCase,
    internal val getExpensesBalanceUseCase: GetExpensesBalanceUseCase,
    private val getExpensesUseCase: GetExpensesUseCase,
    private val createExpenseUseCase: CreateExpenseUseCase,
    private val updateExpenseUseCase: UpdateExpenseUseCase
) : BaseViewModel() {

    /**
     * Stays null until the use case's first emission. Until then `onMainItemClick` navigates
     * nowhere and `_myselfWithExpensesBalance` posts null.
     */
    internal val myself: LiveData<PVUserWithBalance> = getMyselfWithBalanceUseCase.run()
        .handleErrors()
        .asSafeLiveData()

    val hasHistoryNews: LiveData<Boolean> = MutableLiveData(false)

    private val _showSortOrderMenuEvent = SingleLiveEvent<ExpenseSortOrderWithReversed>()
    val showSortOrderMenuEvent: LiveData<ExpenseSortOrderWithReversed> = _showSortOrderMenuEvent

    /**
     * Carries a user id and a flag; `onMainItemClick` always sends the signed-in user's id with
     * false.
     */
    internal val _navigateToViewPersonEvent = SingleLiveEvent<Pair<Long, Boolean>>()
    val navigateToViewPersonEvent: LiveData<Pair<Long, Boolean>> = _navigateToViewPersonEvent

    private val _navigateToViewExpenseEvent = SingleLiveEvent<Long>()
    val navigateToViewExpenseEvent: LiveData<Long> = _navigateToViewExpenseEvent

    /**
     * Carries an expense id and an amount; both drop handlers send the dropped or target expense
     * id with 0.0.
     */
    private val _navigateToCreateExpenseTransactionEvent = SingleLiveEvent<Pair<Long, Double>>()
    val navigateToCreateExpenseTransactionEvent: LiveData<Pair<Long, Double>> get() = _navigateToCreateExpenseTransactionEvent

    internal val _transactionCancelledEvent = SingleLiveEvent<Unit>()
    val transactionCancelledEvent: LiveData<Unit> get() = _transactionCancelledEvent

    internal val _moveToSignInEvent = SingleLiveEvent<Unit>()
    val moveToSignInEvent: LiveData<Unit> get() = _moveToSignInEvent

    /**
     * Null until the stored order is first emitted. During that time `sortByOrder` leaves lists
     * unsorted and `onSortOrderOptionClicked` posts null.
     */
    internal val sortOrder: LiveData<ExpenseSortOrderWithReversed> =
        getCurrentExpenseSortOrderWithReversedUseCase.run().handleErrors().asSafeLiveData()

    private val _showInfoEvent = SingleLiveEvent<Boolean>()
    val showInfoEvent: LiveData<Boolean> = _showInfoEvent

    private val _showInfoFabEvent = SingleLiveEvent<Boolean>()
    val showInfoFabEvent: LiveData<Boolean> = _showInfoFabEvent

    /**
     * Read again by `onHideInfo`, so the info button's visibility follows the latest stored value.
     */
    val isNeedToShowInfoFab: LiveData<Boolean> = isNeedToShowInfoFabUseCase.run().handleErrors().asSafeLiveData()

    private val _openExpenseTypesPickerEvent = SingleLiveEvent<Unit>()
    val openExpenseTypesPickerEvent = _openExpenseTypesPickerEvent

    private val _openDatePickerEvent = SingleLiveEvent<Unit>()
    val openDatePickerEvent = _openDatePickerEvent

    /**
     * Guards against opening the date picker twice. It is set on open and cleared only by
     * `onDatePickerDismiss`, so a missed dismiss keeps the picker from reopening.
     */
    private var isDatePickerOpened = MutableLiveData(false)

    private val _pickedExpensesCalendarPeriod = MutableLiveData<Pair<Date, Date>>()
    val pickedExpensesCalendarPeriod = _pickedExpensesCalendarPeriod

    private val _pickedExpensesPeriod = MutableLiveData<ExpensesPeriod>(ExpensesPeriod.ALL)
    val pickedExpensesPeriod = _pickedExpensesPeriod

    /**
     * Both the custom calendar range and the preset period feed this mediator, each through its
     * own observer that is given the mediator to write to. `_pickedExpensesPeriod` starts as ALL,
     * so its source fires as soon as the mediator is observed.
     */
    internal val _mainExpensesPeriod = MediatorLiveData<ExpenseDate>().apply {
        addSource(_pickedExpensesCalendarPeriod, PeriodDateObserver(this))
        addSource(_pickedExpensesPeriod, PeriodRangeObserver(this))
    }
    val mainExpensesPeriod: LiveData<ExpenseDate> = _mainExpensesPeriod

    internal val actualExpensesWithTransaction: LiveData<List<ExpenseWithTransaction>> =
        getActiveExpensesWithTransactionUseCase.run().handleErrors().asSafeLiveData()

    /**
     * Either source changing launches a recomputation in a coroutine, so the new list arrives
     * asynchronously, not in the same call. The overload taking a list writes it directly.
     */
    internal val _expensesWithBalance =
        MediatorLiveData<List<ExpenseWithBalance>>().apply {
            addSource(actualExpensesWithTransaction) { setExpenseWithBalance() }
            addSource(_mainExpensesPeriod) { setExpenseWithBalance() }
        }
    val expensesWithBalance: LiveData<List<ExpenseWithBalance>> = _expensesWithBalance

    /**
     * A new list is sorted by whatever order is current, or left as is if none. A new order
     * re-sorts only when a list already exists, so an early order emission is not lost.
     */
    private val _sortedExpensesWithBalance = MediatorLiveData<List<ExpenseWithBalance>>().apply {
        addSource(_expensesWithBalance) { value = sortByOrder(it, sortOrder.value) }
        addSource(sortOrder) { order -> _expensesWithBalance.value?.let { value = sortByOrder(it, order) } }
    }

    val sortedExpensesWithBalance: LiveData<List<ExpenseWithBalance>> = _sortedExpensesWithBalance

    /**
     * Recomputes on every change of the user or of the expense list, so the summed balance tracks
     * both.
     */
    private val _myselfWithExpensesBalance =
        MediatorLiveData<PVUserWithBalance>().apply {
            addSource(myself) { setMyselfWithExpensesBalance() }
            addSource(_expensesWithBalance) { setMyselfWithExpensesBalance() }
        }
    val myselfWithExpensesBalance: LiveData<PVUserWithBalance> = _myselfWithExpensesBalance

    fun onDropExpenseOntoPerson(
        dropped: ExpenseWithBalance,
        target: PVUserWithBalance,
    ) {
        // Drops onto anyone other than the current user are ignored.
        if (!target.user.isMyself) return
        _navigateToCreateExpenseTransactionEvent.value = Pair(dropped.expense.id, 0.0)
    }

    fun onDropPersonOntoExpense(
        dropped: PVUserWithBalance,
        target: ExpenseWithBalance,
    ) {
        // Mirrors `onDropExpenseOntoPerson` with the roles swapped: only the current user can be
        // dropped onto an expense.
        if (!dropped.user.isMyself) return
        _navigateToCreateExpenseTransactionEvent.value = Pair(target.expense.id, 0.0)
    }

    fun onExpenseClicked(item: ExpenseWithBalance) {
        _navigateToViewExpenseEvent.value = item.expense.id
    }

    /**
     * Suspends until the status flow's first value arrives, then runs exactly one branch. With no
     * `elseAction`, a signed-out user gets no reaction.
     */
    internal suspend fun isUserSignedInThenOrElse(ifSignedInAction: () -> Unit, elseAction: (() -> Unit)? = null) {
        val status = getUserStatusUseCase.run()
            .handleErrors()
            .first()
        when {
            status.isSignedIn -> ifSignedInAction()
            else -> elseAction?.invoke()
        }
    }

    fun onMainItemClick() {
        viewModelScope.launch {
            isUserSignedInThenOrElse(
                ifSignedInAction = { myself.value?.let { _navigateToViewPersonEvent.value = Pair(it.user.id, false) } },
                elseAction = { _moveToSignInEvent.call() }
            )
        }
    }

    fun onTransactionCreatedNotificationDismiss(
        transactionId: Long,
        cancelled: Boolean,
    ) {
        // Only a cancelled dismissal deletes the transaction. The cancelled event fires after the
        // delete call whatever its result, because the failure result is not checked.
        if (cancelled) {
            safeViewModelScope.launch {
                deleteExpenseTransactionUseCase.execute(transactionId).onFailureDefault()
                _transactionCancelledEvent.call()
            }
        }
    }

    fun onSortOrderOptionClicked() {
        safeViewModelScope.launch {
            // Posts the current order, which the view can use to mark the selected menu entry.
            _showSortOrderMenuEvent.value = sortOrder.value
        }
    }

    fun onSortByBalanceClicked() {
        safeViewModelScope.launch {
            // Saves only the order kind, not the reversed flag. The list re-sorts only when
            // `sortOrder` emits again.
            saveExpenseSortOrderUseCase.execute(ExpenseSortOrder.BY_BALANCE).onFailureDefault()
        }
    }

    fun onSortByDateClicked() {
        safeViewModelScope.launch {
            saveExpenseSortOrderUseCase.execute(ExpenseSortOrder.BY_DATE).onFailureDefault()
        }
    }

    fun onInfoItemClick() {
        // Hides the info button while the info is shown; `onHideInfo` restores it.
        _showInfoEvent.value = true
        _showInfoFabEvent.value = false
    }

    fun onHideInfo() {
        _showInfoEvent.value = false
        // May post null if the info-button flow has not emitted yet.
        _showInfoFabEvent.value = isNeedToShowInfoFab.value
    }

    fun onSelectExpenseTypesClick() {
        _openExpenseTypesPickerEvent.call()
    }

    fun onDatePickerClicked() {
        if (isDatePickerOpened.value != true) {
            _openDatePickerEvent.call()
            isDatePickerOpened.value = true
        }
    }

    fun onDatePickerDismiss() {
        isDatePickerOpened.value = false
    }

    fun onExpensesPeriodCalendarPicked(period: Pair<Long, Long>) {
        // Takes epoch-millisecond timestamps, start first: Pair(0, 86400000) becomes the epoch and
        // one day later.
        _pickedExpensesCalendarPeriod.value = Pair(Date(period.first), Date(period.second))
    }

    fun onExpensesPeriodChanged(newExpensesPeriod: ExpensesPeriod) {
        _pickedExpensesPeriod.value = newExpensesPeriod
    }

    private fun setExpenseWithBalance() {
        safeViewModelScope.launch {
            setExpenseWithBalanceForPeriod()
        }
    }

    internal fun setExpenseWithBalance(expenses: List<ExpenseWithBalance>) {
        _expensesWithBalance.value = expenses
    }

    /**
     * `BY_DATE` orders by expense id, not by any date field. Ids 3, 1, 2 give 1, 2, 3, or 3, 2, 1
     * when reversed. `BY_BALANCE` turns -5.0, 10.0, 0.0 into -5.0, 0.0, 10.0. A null or other
     * order returns the input list unchanged.
     */
    internal fun sortByOrder(
        expenses: List<ExpenseWithBalance>,
        sortOrder: ExpenseSortOrderWithReversed?,
    ): List<ExpenseWithBalance> {
        if (sortOrder == null) return expenses
        if (sortOrder.expenseSortOrder == ExpenseSortOrder.BY_DATE) {
            return if (sortOrder.reversed) {
                expenses.sortedByDescending { it.expense.id }
            } else {
                expenses.sortedBy { it.expense.id }
            }
        } else if (sortOrder.expenseSortOrder == ExpenseSortOrder.BY_BALANCE) {
            return if (sortOrder.reversed) {
                expenses.sortedByDescending { it.balance }
            } else {
                expenses.sortedBy { it.balance }
            }
        }
        return expenses
    }

    /**
     * Replaces the user's balance with the sum of the expense balances. Balances 12.5 and -2.5
     * give 10.0, and a missing list gives 0.0. A missing user posts null.
     */
    private fun setMyselfWithExpensesBalance() {
        _myselfWithExpensesBalance.value =
            myself.value?.let { myself -> myself.copy(balance = _expensesWithBalance.value?.sumOf { it.balance } ?: 0.0) }
    }

    /**
     * Compares the chosen types with all stored expenses. For example, suppose A is active, B is
     * inactive, and the selection is B and C. Then C is created, B is activated, and A is
     * deactivated. `deactivateTypes` also takes unselected types that are already inactive. A type
     * shared by several expenses is listed, and updated, once per expense.
     */
    fun onExpenseTypesSelected(selectedTypes: List<ExpenseType>) {
        safeViewModelScope.launch {
            val expenses = getExpensesUseCase.run().handleErrors().first()
            val activeExpenses = expenses.filter { it.isActive }
            val allTypes = expenses.mapNotNull { it.type }
            val activeTypes = activeExpenses.mapNotNull { it.type }
            // create expenses with selected types which not exists yet
            val createTypes = selectedTypes.filter { it !in allTypes }
            // activate not active expense
            val activateTypes = selectedTypes.filter { it in allTypes && it !in activeTypes }
            // deactivate expenses whose types are not selected
            val deactivateTypes = allTypes.filter { it !in selectedTypes }

            // Creates, activations and deactivations run one after another in this order, each
            // waiting for the previous call. The first failure is shown and stops the rest.
            createTypes.forEach { if (createExpenseUseCase.execute(CreateExpenseUseCase.Params(it)).onFailureDefault() is Result.Failure) return@launch }
            activateTypes.forEach { if (updateExpenseUseCase.execute(UpdateExpenseUseCase.Params(it, true)).onFailureDefault() is Result.Failure) return@launch }
            deactivateTypes.forEach { if (updateExpenseUseCase.execute(UpdateExpenseUseCase.Params(it, false)).onFailureDefault() is Result.Failure) return@launch }
        }
    }
}
