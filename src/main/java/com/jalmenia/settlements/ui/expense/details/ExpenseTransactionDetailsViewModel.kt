/*
 * Backs a screen that creates or edits one expense transaction. When transactionId is not -1 the
 * stored transaction is loaded into originalTransaction, and MediatorLiveData chains merge it with
 * the optional params into the expense, amount, currency, description and date. setRate reloads
 * the exchange rate whenever the chosen currency or the user's own currency changes. User
 * callbacks write straight into these mediators, and saving reads their current values to build
 * update or save params, possibly after an interstitial ad. Navigation and prompts go out through
 * one-shot event fields, and image state comes from the delegated ImageDelegate.
 */
package com.jalmenia.settlements.ui.expense.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.arch.combine
import com.jalmenia.settlements.arch.liveDataOf
import com.jalmenia.settlements.arch.map
import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.interactor.run
import com.jalmenia.settlements.interactor.currency.GetCurrencyRatioUseCase
import com.jalmenia.settlements.interactor.epxense.DeleteExpenseTransactionUseCase
import com.jalmenia.settlements.interactor.epxense.GetExpenseTransactionUseCase
import com.jalmenia.settlements.interactor.epxense.GetExpenseUseCase
import com.jalmenia.settlements.interactor.epxense.GetNeedToShowInterstitialAdExpenseUseCase
import com.jalmenia.settlements.interactor.epxense.SaveExpenseTransactionUseCase
import com.jalmenia.settlements.interactor.epxense.UpdateExpenseTransactionUseCase
import com.jalmenia.settlements.interactor.features.GetReceiptFeatureAvailableUseCase
import com.jalmenia.settlements.interactor.personal.user.GetPMyselfUseCase
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.Expense
import com.jalmenia.settlements.model.ExpenseTransaction
import com.jalmenia.settlements.model.ExpenseTransactionParams
import com.jalmenia.settlements.model.ImagePath
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.model.VerboseDate
import com.jalmenia.settlements.model.info.ExpenseTransactionChangeParams
import com.jalmenia.settlements.now
import com.jalmenia.settlements.ui.base.BaseViewModel
import com.jalmenia.settlements.ui.common.image.ImageDelegate
import com.jalmenia.settlements.ui.common.image.ImageDelegateImpl
import com.jalmenia.settlements.util.CoroutineLauncher
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * An id of -1 means a new transaction. Every other id is treated as an existing one to load,
 * update or delete.
 */
class ExpenseTransactionDetailsViewModel(
    internal val transactionId: Long,
    params: ExpenseTransactionParams?,
    internal val getCurrencyRatioUseCase: GetCurrencyRatioUseCase,
    private val saveExpenseTransactionUseCase: SaveExpenseTransactionUseCase,
    private val updateExpenseTransactionUseCase: UpdateExpenseTransactionUseCase,
    internal val deleteExpenseTransactionUseCase: DeleteExpenseTransactionUseCase,
    private val getReceiptFeatureAvailableUseCase: GetReceiptFeatureAvailableUseCase,
    internal val onTransactionCreatedAction: (Long) -> Unit,
    private val coroutineLauncher: CoroutineLauncher,
    private val getNeedToShowInterstitialAdExpenseUseCase: GetNeedToShowInterstitialAdExpenseUseCase,
    internal val getExpenseUseCase: GetExpenseUseCase,
    getPMyselfUseCase: GetPMyselfUseCase,
    internal val getExpenseTransactionUseCase: GetExpenseTransactionUseCase,
    private val imageDelegate: ImageDelegate = ImageDelegateImpl(),
) : BaseViewModel(), ImageDelegate by imageDelegate {

    /**
     * Properties and init blocks run in textual order, so this init block changes the separator
     * before decimalFormat is built below. With that order, 12345.68 is formatted as "12 345.68".
     */
    private val symbols = DecimalFormatSymbols(Locale.UK)

    init {
        with(symbols) {
            groupingSeparator = ' '
        }
    }

    private val decimalFormat = DecimalFormat("#,###.##", symbols)

    /**
     * Seeded from the constructor params. onNewTransactionParamsReceived replaces the value, and
     * the expense, amount, currency and rate sources react to it.
     */
    internal val transactionParams = MutableLiveData<ExpenseTransactionParams?>(params)

    // -1 stands for a transaction that has not been saved yet
    private val transactionExists: Boolean = transactionId != -1L

    private val _navigateToChangeEvent = SingleLiveEvent<ExpenseTransactionChangeParams>()
    val navigateToChangeEvent: LiveData<ExpenseTransactionChangeParams>
        get() = _navigateToChangeEvent

    internal val _navigateToMySettlementsEvent = SingleLiveEvent<Unit>()
    val navigateToMySettlementsEvent: LiveData<Unit>
        get() = _navigateToMySettlementsEvent

    private val _navigateBackEvent = SingleLiveEvent<Unit>()
    val transactionUpdatedEvent: LiveData<Unit>
        get() = _navigateBackEvent

    private val _promptImageOptionsEvent = SingleLiveEvent<Unit>()
    val promptImageOptionsEvent = _promptImageOptionsEvent as LiveData<Unit>
    private val _viewImage = SingleLiveEvent<ImagePath>()
    val viewImage = _viewImage as LiveData<ImagePath>

    /**
     * This is read with first() on every save click, so the ad decision is taken at click time.
     */
    private val needToShowAd = getNeedToShowInterstitialAdExpenseUseCase.run().handleErrors()
    private val _showAdEvent = SingleLiveEvent<Unit>()
    val showAdEvent = _showAdEvent as LiveData<Unit>

    /**
     * A new transaction gets a constant null here. The mediators below therefore see a null
     * transaction and fall back to params or defaults.
     */
    private val originalTransaction: LiveData<ExpenseTransaction?> = when {
        transactionExists.not() -> {
            liveDataOf(null)
        }
        else -> safeLiveData {
            loadOriginalTransaction(this@ExpenseTransactionDetailsViewModel)
        }
    }

    /**
     * Params take precedence: the transaction source stands aside while params are set, and a
     * null transaction clears the expense.
     */
    private val initialExpense = MediatorLiveData<Expense?>()
        .apply {
            addSource(transactionParams, ParamsObserver(this, this@ExpenseTransactionDetailsViewModel))

            addSource(originalTransaction, TransactionExpenseObserver(this, this@ExpenseTransactionDetailsViewModel))
        }

    /**
     * Follows the same pattern as initialExpense, but for the starting amount.
     */
    private val initialAmount = MediatorLiveData<Double?>()
        .apply {
            addSource(transactionParams, InitialAmountObserver(this))
            addSource(originalTransaction, TransactionAmountObserver(this, this@ExpenseTransactionDetailsViewModel))
        }

    /**
     * Mirrors initialExpense. A MediatorLiveData only pulls from its sources while it is observed,
     * so expense.value, which saveTransaction reads, stays empty unless the UI observes expense.
     */
    private val _expense = MediatorLiveData<Expense>()
        .apply {
            addSource(initialExpense) {
                value = it
            }
        }

    val expense: LiveData<Expense>
        get() = _expense

    private val _myself = getPMyselfUseCase.run()
        .handleErrors()
        .asSafeLiveData()
    val myself: LiveData<PVUser>
        get() = _myself

    /**
     * Yields null while the user is not loaded, and setRate then does nothing.
     */
    val myCurrency = Transformations.map(_myself) { user -> user?.currency }

    /**
     * Holds every Currency constant in declaration order. The first one is the fallback selection.
     */
    private val _currencies = MutableLiveData(Currency.values().toList())
    val currencies: LiveData<List<Currency>> = _currencies

    /**
     * Params take precedence over the transaction's currency, and the currencies list fills the
     * value only while it is still unset.
     */
    private val _selectedCurrency = MediatorLiveData<Currency?>().apply {
        addSource(transactionParams, SelectedCurrencyObserver(this))
        addSource(originalTransaction, TransactionCurrencyObserver(this, this@ExpenseTransactionDetailsViewModel))
        // This only fills an empty value, so a currency that params or the transaction already set
        // is not replaced by the first list entry.
        addSource(currencies) {
            if (value == null)
                value = it.firstOrNull()
        }
    }

    val selectedCurrency: LiveData<Currency?> = _selectedCurrency

    /**
     * Typing writes into this mediator directly. A later emission of originalTransaction would
     * overwrite the typed text with the stored description.
     */
    private val _description = MediatorLiveData<String>().apply {
        addSource(originalTransaction) {
            value = it?.description
        }
    }
    val description: LiveData<String> = _description

    /**
     * Starts at the current time so the date and time pickers always have a value. A loaded
     * transaction without a date also falls back to now.
     */
    private val _verboseDate = MediatorLiveData<VerboseDate>().apply {
        value = VerboseDate.fromDate(now())
        addSource(originalTransaction) {
            value = VerboseDate.fromDate(it?.date ?: now())
        }
    }
    val verboseDate = _verboseDate as LiveData<VerboseDate?>

    private val _amount = MediatorLiveData<Double>().apply {
        addSource(initialAmount) {
            value = it
        }
    }

    val amount: LiveData<Double> = _amount
    /**
     * Amounts from 10000 upward get grouping, so 12345.678 becomes "12 345.68". Smaller ones use
     * toPlainString so that stripTrailingZeros does not show an exponent; 120.0 gives "120" rather
     * than "1.2E+2".
     */
    val textAmount = Transformations.map(amount) {
        if (it >= 10000)
            decimalFormat.format(roundNumber(it).toDouble())
        else
            roundNumber(it).toPlainString()
    }

    /**
     * The rate is only refreshed once both currencies are known. The rate field is shown only when
     * they differ, for example EUR against a user currency of USD.
     */
    private fun setRate() {
        val currency = selectedCurrency.value
        val myCur = myCurrency.value
        if (currency != null && myCur != null) {
            _rateVisible.value = currency != myCur
            safeViewModelScope.launch {
                loadRate(currency, myCur)
            }
        }
    }

    /**
     * Kept as a String because onExchangeRateTyped stores raw user text, which may not parse. It
     * starts as "1" for the same-currency case, and each source below triggers setRate.
     */
    internal val _rate = MediatorLiveData<String>().apply {
        value = "1"
        addSource(transactionParams) {
            setRate()
        }
        addSource(originalTransaction) {
            setRate()
        }
        addSource(selectedCurrency) {
            setRate()
        }
        addSource(myCurrency) {
            setRate()
        }
    }
    val rate: LiveData<String> = _rate

    private val _focusOnRateEvent = SingleLiveEvent<Unit>()
    val focusOnRateEvent: LiveData<Unit> = _focusOnRateEvent

    /**
     * A missing amount counts as 0 and unparsable rate text as 1. For example, an amount of 50
     * with rate "4.2" gives 210.0, and with rate "abc" it gives 50.0.
     */
    private val amountInMyCurrency = combine(amount, rate) { a, b ->
        (a ?: 0.0) * (b?.toDoubleOrNull() ?: 1.0)
    }

    val amountAndCurrencyForMe = combine(myCurrency, amountInMyCurrency, AmountAndCurrencyForMe)

    private val _pickDateEvent = SingleLiveEvent<VerboseDate>()
    val pickDateEvent: LiveData<VerboseDate> = _pickDateEvent

    private val _pickTimeEvent = SingleLiveEvent<VerboseDate>()
    val pickTimeEvent: LiveData<VerboseDate> = _pickTimeEvent

    private val _rateVisible = MutableLiveData<Boolean>(false)
    val rateVisible = _rateVisible as LiveData<Boolean>

    private val paycheckFeatureAvailable = getReceiptFeatureAvailableUseCase.run()
        .handleErrors()
        .asSafeLiveData()
    /**
     * The receipt button is locked whenever the feature is reported as available = false, so it is
     * the inverse of availability.
     */
    val paycheckButtonLocked = paycheckFeatureAvailable.map(false, Boolean::not)

    /**
     * Starts as true. onReceiptButtonClicked switches to viewing the existing image only when this
     * is false.
     */
    val editable = MediatorLiveData<Boolean>().apply { value = true }

    /**
     * A string resource id, chosen once at construction, since transactionExists cannot change.
     */
    val buttonDoneText = if (transactionExists) R.string.update else R.string.done

    val buttonDeleteVisibility = transactionExists

    /**
     * -1 and 0.0 stand for an expense or amount that is not known yet.
     */
    fun onChangeClicked() {
        _navigateToChangeEvent.value = ExpenseTransactionChangeParams(
            transactionId,
            expense.value?.id ?: -1L,
            amount.value ?: 0.0
        )
    }

    fun onDateClicked() {
        // The !! holds because _verboseDate is initialised with the current date and is only ever
        // assigned non-null values.
        _pickDateEvent.value = _verboseDate.value!!
    }

    fun onTimeClicked() {
        _pickTimeEvent.value = _verboseDate.value!!
    }

    fun onDatePicked(year: Int, month: Int, dayOfMonth: Int) {
        // Falls back to the current date if the value is unset, then replaces only the year, month
        // and day.
        _verboseDate.value = (_verboseDate.value ?: VerboseDate.now()).copy(year, month, dayOfMonth)
    }

    fun onTimePicked(hours: Int, minutes: Int) {
        _verboseDate.value =
            (_verboseDate.value ?: VerboseDate.now()).copy(hours = hours, minutes = minutes)
    }

    fun onCurrencySelected(currency: Currency) {
        _selectedCurrency.value = currency
    }

    fun onExchangeRateTyped(text: String) {
        _rate.value = text
    }

    fun onDescriptionTyped(text: String) {
        _description.value = text
    }

    /**
     * When an ad is due, this only emits showAdEvent. The save then happens in onAdShowed, so the
     * UI must call that after the ad, or nothing is saved.
     */
    fun onSaveButtonClicked() {
        coroutineLauncher.launch(errHandler = errHandler) {
            when {
                needToShowAd.first() -> {
                    _showAdEvent.call()
                }
                else -> saveTransaction()
            }
        }
    }

    fun onAdShowed() {
        coroutineLauncher.launch(errHandler = errHandler) {
            saveTransaction()
        }
    }

    /**
     * A rate of null or 0.0, as from "", "x" or "0", moves focus to the rate field instead of
     * saving. Any other missing value aborts the save silently.
     */
    private suspend fun saveTransaction() {
        val rate = _rate.value?.toDoubleOrNull()
        if (rate == null || rate == 0.0) {
            _focusOnRateEvent.call()
            return
        }
        val verboseDate = _verboseDate.value ?: return
        val amount = amount.value ?: return
        val expense = expense.value
        val expenseId = expense?.id ?: return
        val currency = selectedCurrency.value ?: return

        // The navigation event fires before the use case runs, so the screen leaves without
        // waiting for the result. Failures are handled by onFailureDefault.
        if (transactionId != -1L) {
            _navigateBackEvent.call()

            val params = UpdateExpenseTransactionUseCase.Params(
                transactionId,
                verboseDate.toDate(),
                imageWasChanged,
                actualImage.value,
                amount,
                rate,
                _description.value,
                expenseId,
                currency
            )
            updateExpenseTransactionUseCase.execute(params).onFailureDefault()
        } else {
            _navigateToMySettlementsEvent.call()

            val params = SaveExpenseTransactionUseCase.Params(
                verboseDate.toDate(),
                actualImage.value,
                amount,
                rate,
                _description.value,
                expenseId,
                currency
            )
            // The new id reaches onTransactionCreatedAction only on a success that carries a
            // non-null result.
            saveExpenseTransactionUseCase.execute(params)
                .onFailureDefault()
                .onSuccessNonNull {
                    onTransactionCreatedAction(it)
                }
        }
    }

    fun onNewTransactionParamsReceived(params: ExpenseTransactionParams) {
        transactionParams.value = params
    }

    /**
     * The first branch wins when the feature is available and the screen is editable. A read-only
     * screen only shows an existing image of a loaded transaction. An editable screen without the
     * feature, or any screen with a null editable value, falls through to requirePremium.
     */
    fun onReceiptButtonClicked() {
        when {
            paycheckFeatureAvailable.value == true && editable.value == true -> {
                _promptImageOptionsEvent.call()
            }
            editable.value == false -> {
                val transaction = originalTransaction.value
                val image = actualImage.value
                if (transaction != null && image != null) {
                    _viewImage.value = image
                }
            }
            else -> requirePremium()
        }
    }

    /**
     * BigDecimal(double) keeps the exact binary value before HALF_UP rounding to 2 places. So
     * 2.675, stored as 2.67499…, rounds to 2.67, while 1.005 also rounds down and 0.125 rounds up
     * to 0.13.
     */
    private fun roundNumber(amount: Double): BigDecimal =
        BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros()

    /**
     * Navigation happens after the delete call returns, whether or not the call failed.
     */
    fun onDeleteClicked() {
        safeViewModelScope.launch {
            deleteExpenseTransactionUseCase.execute(transactionId).onFailureDefault()
            _navigateToMySettlementsEvent.call()
        }
    }
}
