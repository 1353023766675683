/*
 * Holds the state of an editing form with name, account and card numbers, currency, ratio and an
 * "it's me" flag, all as LiveData, and turns input into checked save requests. The input callbacks
 * put typed values in the ...ToSave fields and _ratio, while the shown values sit in separate
 * MediatorLiveData that subclasses fill. Subclasses supply the save and navigation actions and
 * send saves through save, which checks the input before running their suspend block.
 * SingleLiveEvents carry dialogs, errors and navigation to the view, and image calls are delegated
 * to imageDelegate.
 */
package com.jalmenia.settlements.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.arch.mediatorLiveDataOf
import com.jalmenia.settlements.interactor.settings.GetDefaultCurrencyUseCase
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.GTransactionInfo
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.ui.common.image.ImageDelegate
import com.jalmenia.settlements.ui.common.image.ImageDelegateImpl
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

abstract class UserViewModel(
    private val getDefaultCurrencyUseCase: GetDefaultCurrencyUseCase,
    private val imageDelegate: ImageDelegate = ImageDelegateImpl()
) : BaseViewModel(), ImageDelegate by imageDelegate {

    protected val _name = MediatorLiveData<String>()
    val name: LiveData<String> = _name

    /**
     * Holds the latest typed name, which save checks; the shown _name is kept apart and is not
     * changed by typing.
     */
    var nameToSave: String? = null
        protected set

    protected val _accountNumber = MediatorLiveData<String>()
    val accountNumber: LiveData<String> = _accountNumber

    var accountNumberToSave: String? = null
        protected set

    protected val _cardNumber = MediatorLiveData<String>()
    val cardNumber: LiveData<String> = _cardNumber

    var cardNumberToSave: String? = null
        protected set

    private val _showConfirmItsMeDialogEvent = SingleLiveEvent<Int>()
    val showConfirmItsMeDialogEvent: LiveData<Int> = _showConfirmItsMeDialogEvent

    protected val _balance = MediatorLiveData<String>()
    val balance: LiveData<String> = _balance

    /**
     * Always lists every Currency enum value in declaration order.
     */
    private val _currencies = MutableLiveData(Currency.values().toList())
    val currencies: LiveData<List<Currency>>
        get() = _currencies

    val _currency = MediatorLiveData<Currency>()
    val currency: LiveData<Currency> = _currency

    // Preselects the default currency once it has been loaded.
    init {
        safeViewModelScope.launch {
            // first() takes only one emitted value, so later changes to the default currency do
            // not reach this selection.
            _currency.value = getDefaultCurrencyUseCase.run(Unit).handleErrors().first()
        }
    }

    /**
     * The ratio text starts as "1.0" until a subclass sets it.
     */
    protected val _ratioText = MediatorLiveData<String>().apply {
        value = 1.0.toString()
    }
    val ratioText: LiveData<String> = _ratioText

    protected val _showRateDescriptionEvent = SingleLiveEvent<Int>()
    val showRateDescriptionEvent: LiveData<Int> = _showRateDescriptionEvent

    protected val _ratioVisibility = MutableLiveData<Boolean>()
    val ratioVisibility: LiveData<Boolean> = _ratioVisibility

    val _ratio = MutableLiveData<Double>()
    val ratio: LiveData<Double> = _ratio

    abstract val occupiedVisible: LiveData<Boolean>

    val _navigateBackEvent = SingleLiveEvent<Unit>()
    val navigateBackEvent: LiveData<Unit> = _navigateBackEvent

    protected val _emptyNameErrorEvent = SingleLiveEvent<Unit>()
    val emptyNameErrorEvent: LiveData<Unit> = _emptyNameErrorEvent

    protected val _emptyRatioErrorEvent = SingleLiveEvent<Unit>()
    val emptyRatioErrorEvent: LiveData<Unit> = _emptyRatioErrorEvent

    private val _navigateToViewGTransactionEvent = SingleLiveEvent<Long>()
    val navigateToViewGTransactionEvent: LiveData<Long>
        get() = _navigateToViewGTransactionEvent

    protected val _navigateToPHistoryEvent = SingleLiveEvent<Long>()
    val navigateToPHistoryEvent: LiveData<Long> = _navigateToPHistoryEvent

    private val _saveButtonEnabled = MutableLiveData(true)
    val saveButtonEnabled: LiveData<Boolean>
        get() = _saveButtonEnabled

    abstract fun onSaveClicked()
    abstract fun onGoToGroupsClicked()

    abstract fun onBackPressed()

    protected fun save(block: suspend () -> Unit) {
        // Blocks a second save while one is running; since the value starts as true, only an
        // active save stops this.
        if (_saveButtonEnabled.value == false) return

        // The checks run in order, so a blank name such as "  " raises only the name error, even
        // when the ratio is also missing. The ratio is needed only while the ratio field is
        // visible.
        when {
            nameToSave.isNullOrBlank() -> _emptyNameErrorEvent.call()
            _ratio.value == null && ratioVisibility.value == true -> _emptyRatioErrorEvent.call()
            else -> {
                // The button is turned off inside the coroutine. The finally block turns it back
                // on even if block throws or the coroutine is cancelled.
                safeViewModelScope.launch {
                    _saveButtonEnabled.value = false
                    try {
                        block()
                    } finally {
                        _saveButtonEnabled.value = true
                    }
                }
            }
        }
    }

    fun onNameTyped(name: String) {
        this.nameToSave = name
    }

    fun onRatioTyped(ratio: String) {
        // Text that is not a number sets the ratio to null, which save then treats as empty: "1.5"
        // gives 1.5, "abc" gives null.
        this._ratio.value = ratio.toDoubleOrNull()
    }

    fun onAccountNumberChanged(accountNumber: String) {
        this.accountNumberToSave = accountNumber
    }

    fun onCardNumberChanged(cardNumber: String) {
        this.cardNumberToSave = cardNumber
    }

    fun onCurrencySelected(currency: Currency) {
        this._currency.value = currency
    }

    fun onGTransactionInfoClicked(transactionInfo: GTransactionInfo) {
        _navigateToViewGTransactionEvent.value = transactionInfo.transaction.id
    }

    fun onItsMeCheckedChanged(checked: Boolean) {
        // Sets the flag directly, without the one-time warning that onItsMeClicked shows.
        _isMe.value = checked
    }

    val _isBound = mediatorLiveDataOf(false)
    val isBound: LiveData<Boolean>
        get() = _isBound

    val _isMe = mediatorLiveDataOf(false)
    val isMe: LiveData<Boolean> = _isMe

    val _isMeEnabled = mediatorLiveDataOf(false)
    val isMeEnabled: LiveData<Boolean> = _isMeEnabled

    /**
     * Set once per view model, so the warning dialog appears at most once while this instance
     * lives.
     */
    private var warningShowed = false

    /**
     * A click while the flag is on turns it off. Otherwise the first click only shows the warning
     * and leaves the flag off, and each later click turns it on. For example, off, then click
     * gives the dialog, then click again gives on.
     */
    fun onItsMeClicked() {
        when {
            _isMe.value == true -> _isMe.value = false
            warningShowed -> _isMe.value = true
            else -> {
                warningShowed = true
                _showConfirmItsMeDialogEvent.value = R.string.action_cant_be_undone
            }
        }
    }

    protected val _askConfirmationToDiscardChangesEvent = SingleLiveEvent<Int>()
    val askConfirmationToDiscardChangesEvent: LiveData<Int> = _askConfirmationToDiscardChangesEvent

    protected val _navigateUpEvent = SingleLiveEvent<Unit>()
    val navigateUpEvent: LiveData<Unit> = _navigateUpEvent

    /**
     * Does nothing by default, so subclasses override these only where the list shows them.
     */
    open fun onApprovePTransactionClicked(item: PTransaction) {}
    open fun onDeclinePTransactionClicked(item: PTransaction) {}
    abstract fun onShowAllPTransactionsClicked()

    abstract val isMeVisible: LiveData<Boolean>

    /**
     * Called once the user confirms discarding changes, after askConfirmationToDiscardChangesEvent
     * has been shown.
     */
    fun onNavigateUpConfirmed() {
        _navigateUpEvent.call()
    }
}
