/*
 * Holds the state of a screen where each member's paid amount is typed into a calculator, for an
 * existing transaction or a new one in a group. At creation it loads either the transaction's
 * saved payers or the group's initial list, and that list seeds the editable whoPaidList once.
 * Each calculator result goes through SetWhoPaidUseCase for the selected row, replaces the list
 * and recounts the total, which enables the details button once positive. The details click drops
 * zero amounts and returns to the existing transaction or opens details for a new one.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.whopaid

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.asMutable
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.arch.combine
import com.jalmenia.settlements.arch.liveDataOf
import com.jalmenia.settlements.arch.toDoubleOrZero
import com.jalmenia.settlements.interactor.group.GetInitialWhoPaidListUseCase
import com.jalmenia.settlements.interactor.group.GetWhoPaidInTransactionUseCase
import com.jalmenia.settlements.interactor.group.SetWhoPaidUseCase
import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.GTransactionParams
import com.jalmenia.settlements.model.WhoPaid
import com.jalmenia.settlements.model.WhoPaidList
import com.jalmenia.settlements.toStringRounded
import com.jalmenia.settlements.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class WhoPaidViewModel(
    private val transactionId: Long,
    private val primaryParams: GTransactionParams?,
    private val transactionType: GTransaction.TransactionType,
    private val getInitialWhoPaidListUseCase: GetInitialWhoPaidListUseCase,
    private val getWhoPaidInTransactionUseCase: GetWhoPaidInTransactionUseCase,
    private val setWhoPaidUseCase: SetWhoPaidUseCase
) : BaseViewModel() {

    /**
     * Assigned in init from one of two use cases, chosen by whether transactionId or the group id
     * is set.
     */
    private val originalWhoPaidList: LiveData<List<WhoPaid>>
    /**
     * Stays unset until the first typed amount, since only countTotalAmount writes it.
     */
    private val _totalAmount = MutableLiveData<Double?>()
    /**
     * False until a total above zero is counted, e.g. amounts 10, 0 and 5.5 give 15.5 and enable
     * it.
     */
    private val _goToDetailsEnabled = MediatorLiveData<Boolean>()

    val totalAmount: LiveData<Double?> = _totalAmount
    val goToDetailsEnabled: LiveData<Boolean> = _goToDetailsEnabled

    // Takes the loaded list only while nothing has been edited yet
    private val _whoPaidList: MediatorLiveData<List<WhoPaid>> by lazy {
        // Built lazily so that originalWhoPaidList, assigned in init below, is already set when
        // this mediator is first read by the combine call.
        MediatorLiveData<List<WhoPaid>>().apply {
            addSource(originalWhoPaidList) {
                if (value.isNullOrEmpty()) {
                    value = it
                }
            }
        }
    }
    val whoPaidList: LiveData<List<WhoPaid>>
        get() = _whoPaidList

    /**
     * Holds -1 when the list is empty, meaning no row is selected.
     */
    private val _selectedPosition = MediatorLiveData<Int>()
    val selectedPosition: LiveData<Int> = _selectedPosition

    val currencies: LiveData<List<Currency>> = liveDataOf(Currency.values().toList())

    /**
     * The selected row's currency, so it follows both row changes and onCurrencySelected.
     */
    val currency: LiveData<Currency>

    private val _openCalculatorEvent = SingleLiveEvent<Unit>()
    val openCalculatorEvent: LiveData<Unit> = _openCalculatorEvent

    /**
     * Carries a string resource id for the dialog text.
     */
    private val _showTooManyPayersForSelectedTransactionTypeDialogEvent = SingleLiveEvent<Int>()
    val showTooManyPayersForSelectedTransactionTypeDialogEvent: LiveData<Int> =
        _showTooManyPayersForSelectedTransactionTypeDialogEvent

    private val _navigateBackToDetailsEvent = SingleLiveEvent<List<WhoPaid>>()
    val navigateBackToDetailsEvent: LiveData<List<WhoPaid>> = _navigateBackToDetailsEvent

    private val _navigateToDetailsEvent = SingleLiveEvent<Pair<GTransactionParams, GTransaction.TransactionType>>()
    val navigateToDetailsEvent: LiveData<Pair<GTransactionParams, GTransaction.TransactionType>> = _navigateToDetailsEvent

    /**
     * Starts empty, so the calculator opens blank before any row is clicked.
     */
    private val _calculatorExpression = MutableLiveData("")
    val calculatorExpression: LiveData<String> = _calculatorExpression

    private val _scrollToPositionEvent = SingleLiveEvent<Int>()
    val scrollToPositionEvent: LiveData<Int> = _scrollToPositionEvent

    init {
        when {
            // An existing transaction also loads members who did not pay, so every member gets a
            // row.
            transactionId != -1L -> {
                originalWhoPaidList = safeLiveData {
                    getWhoPaidInTransactionUseCase.execute(
                        GetWhoPaidInTransactionUseCase.Params(transactionId, getMembersWhoDidNotPay = true)
                    ).onFailureDefault().onSuccessNonNull { emit(it) }
                }
            }
            primaryParams != null && primaryParams.groupId != -1L -> {
                originalWhoPaidList = safeLiveData {
                    getInitialWhoPaidListUseCase.execute(
                        GetInitialWhoPaidListUseCase.Params(primaryParams!!.groupId)
                    ).onFailureDefault().onSuccessNonNull { emit(it) }
                }
            }
            else -> {
                // With neither a transaction nor a group id there is nothing to load.
                throw IllegalArgumentException(
                    "transactionId = -1; groupId = -1"
                )
            }
        }

        _goToDetailsEnabled.apply {
            value = false
            addSource(totalAmount) { total ->
                value = total!! > 0
            }
        }

        // Falls back to the first Currency value while the position is -1 or out of range, e.g. an
        // empty list.
        currency = combine(whoPaidList, selectedPosition) { list, pos ->
            return@combine if (list != null && pos != null && pos in list.indices) list[pos].currency else Currency.values()[0]
        }

        // Resets the selection only when it is unset or out of range, e.g. the first load of four
        // members moves null to 0 and opens the calculator, while later edits keep the chosen row.
        _selectedPosition.addSource(whoPaidList) { list ->
            val selectedPos = _selectedPosition.value
            if (selectedPos == null || selectedPos < 0 || list != null && selectedPos >= list.size) {
                _selectedPosition.value = if (list.isNullOrEmpty()) -1 else 0
                _openCalculatorEvent.call()
            }
        }
    }

    fun onItemClick(position: Int, item: WhoPaid) {
        _selectedPosition.value = position
        _openCalculatorEvent.call()
        _scrollToPositionEvent.value = position
        // Zero shows as a blank expression; other amounts are rounded to four places.
        _calculatorExpression.value = if (item.amount == 0.0) "" else {
            item.amount.toStringRounded(4)
        }
    }

    fun onExpressionTyped(
        expression: String,
        result: String
    ) {
        _calculatorExpression.value = expression
        // The expression is kept for display while only the evaluated result is applied.
        setAmountForSelectedUser(result)
    }

    private fun setAmountForSelectedUser(amount: String) {
        safeViewModelScope.launch {
            // Writing the use case result makes the list non-empty, so later emissions of the
            // loaded list no longer overwrite edits.
            whoPaidList.asMutable().value = setWhoPaidUseCase.execute(
                SetWhoPaidUseCase.Params(
                    whoPaidList = whoPaidList.value.orEmpty(),
                    selectedPosition = selectedPosition.value ?: -1,
                    typedAmount = amount.toDoubleOrZero()
                )
            )
            // Recounted after the list is replaced, so the total reflects the new amount.
            countTotalAmount()
        }
    }

    fun onCalculatorOpened() {
        selectedPosition.value?.let { selectedPos ->
            if (selectedPos in 0 until (whoPaidList.value?.size ?: 0)) {
                _scrollToPositionEvent.value = selectedPos
            }
        }
    }

    fun onGoToDetailsClicked() {
        // Transaction types other than PAY allow one non-zero payer, e.g. amounts 10, 0 and 5
        // count two and show the dialog.
        if (transactionType != GTransaction.TransactionType.PAY &&
            nonZeroWhoPaidList().size > 1
        ) {
            _showTooManyPayersForSelectedTransactionTypeDialogEvent.value = R.string.too_many_payers
        } else {
            // Nothing is sent while the currency is not yet known.
            currency.value?.let { currency ->
                val newWhoPaidList = nonZeroWhoPaidList()
                // An existing transaction hands the filtered list back; a new one passes group and
                // receiver from primaryParams, with sender, amount and description left open.
                if (transactionId != -1L) {
                    _navigateBackToDetailsEvent.value = newWhoPaidList
                } else {
                    _navigateToDetailsEvent.value = GTransactionParams(
                        groupId = primaryParams?.groupId ?: -1L,
                        senderId = -1L,
                        receiverId = primaryParams?.receiverId ?: -1L,
                        whoPaidList = newWhoPaidList,
                        amount = null,
                        currency = currency,
                        description = null
                    ) to transactionType
                }
            }
        }
    }

    private fun nonZeroWhoPaidList(): WhoPaidList {
        val newWhoPaidList = WhoPaidList()
        // Only amounts exactly equal to 0.0 are dropped.
        newWhoPaidList.addAll(whoPaidList.value.orEmpty().filter { it.amount != 0.0 })
        return newWhoPaidList
    }

    private fun countTotalAmount() {
        // Null while no list is loaded.
        _totalAmount.value = whoPaidList.value?.sumByDouble { it.amount }
    }

    fun onCurrencySelected(currency: Currency) {
        // Copies every entry with the new currency; amounts are unchanged, so the total is not
        // recounted.
        _whoPaidList.value = whoPaidList.value?.map { it.copy(currency = currency) }
    }
}
