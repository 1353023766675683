/*
 * Backs a screen that either creates a personal transaction (transactionId equals NO_ID) or shows
 * and edits a stored one. Starting values come from two sources, the incoming params and the
 * loaded original transaction. MediatorLiveData chains merge them into the editable fields, and
 * the user callbacks then overwrite those fields directly. The exchange rate is recomputed
 * whenever the selected currency, the friend's currency or either source changes. Approval status,
 * overlaid by a local change-decision flag, drives the button, visibility and editable outputs.
 * Saving checks the ad flag, validates the rate and the required fields, and fires a navigation
 * event before calling the update or save use case.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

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
import com.jalmenia.settlements.interactor.currency.GetCurrencyRatioUseCase
import com.jalmenia.settlements.interactor.features.GetReceiptFeatureAvailableUseCase
import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.interactor.personal.transaction.DeletePTransactionsUseCase
import com.jalmenia.settlements.interactor.personal.transaction.GetNeedToShowAdBeforeCreatePTransactionUseCase
import com.jalmenia.settlements.interactor.personal.transaction.GetPTransactionStatusUseCase
import com.jalmenia.settlements.interactor.personal.transaction.GetPersonalTransactionUseCase
import com.jalmenia.settlements.interactor.personal.transaction.SavePTransactionUseCase
import com.jalmenia.settlements.interactor.personal.transaction.SetApprovalStatusForPTransactionUseCase
import com.jalmenia.settlements.interactor.personal.transaction.SetPTransactionViewedUseCase
import com.jalmenia.settlements.interactor.personal.transaction.UpdatePTransactionUseCase
import com.jalmenia.settlements.interactor.personal.user.GetPVirtualUserUseCase
import com.jalmenia.settlements.interactor.run
import com.jalmenia.settlements.model.ApprovalStatus
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.model.ImagePath
import com.jalmenia.settlements.model.NO_ID
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.PTransactionChangeParams
import com.jalmenia.settlements.model.PTransactionParams
import com.jalmenia.settlements.model.PTransactionStatus
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.model.Period
import com.jalmenia.settlements.model.VerboseDate
import com.jalmenia.settlements.ui.base.BaseViewModel
import com.jalmenia.settlements.ui.common.image.ImageDelegate
import com.jalmenia.settlements.ui.common.image.ImageDelegateImpl
import com.jalmenia.settlements.util.CoroutineLauncher
import com.jalmenia.settlements.now
import com.jalmenia.settlements.toStringRounded
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Interface members of ImageDelegate are forwarded to imageDelegate, which defaults to a new
 * ImageDelegateImpl for each view model instance.
 */
class PTransactionDetailsViewModel(
    internal val transactionId: Long,
    params: PTransactionParams?,
    internal val getPersonalTransactionUseCase: GetPersonalTransactionUseCase,
    internal val getPVirtualUserUseCase: GetPVirtualUserUseCase,
    internal val getCurrencyRatioUseCase: GetCurrencyRatioUseCase,
    private val savePTransactionUseCase: SavePTransactionUseCase,
    private val updatePTransactionUseCase: UpdatePTransactionUseCase,
    private val getReceiptFeatureAvailableUseCase: GetReceiptFeatureAvailableUseCase,
    private val getPTransactionStatusUseCase: GetPTransactionStatusUseCase,
    private val setApprovalStatusForPTransactionUseCase: SetApprovalStatusForPTransactionUseCase,
    internal val setPTransactionViewedUseCase: SetPTransactionViewedUseCase,
    internal val deletePTransactionsUseCase: DeletePTransactionsUseCase,
    internal val onTransactionCreatedAction: (Long) -> Unit,
    private val coroutineLauncher: CoroutineLauncher,
    private val getNeedToShowAdBeforeCreatePTransactionUseCase: GetNeedToShowAdBeforeCreatePTransactionUseCase,
    private val imageDelegate: ImageDelegate = ImageDelegateImpl()
): BaseViewModel(), ImageDelegate by imageDelegate {
    /**
     * UK symbols with a space as the grouping separator make decimalFormat print 12345.68 as "12
     * 345.68", with at most two fraction digits.
     */
    private val decimalFormatSymbols = DecimalFormatSymbols(Locale.UK).apply {
        groupingSeparator = ' '
    }
    private val decimalFormat = DecimalFormat("#,###.##", decimalFormatSymbols)
    /**
     * Starts from the constructor params and is replaced by onNewTransactionParamsReceived. Every
     * source below that listens to it reacts to each new value.
     */
    internal val transactionParams = MutableLiveData(params)

    private val _navigateToChangeEvent = SingleLiveEvent<PTransactionChangeParams>()
    val navigateToChangeEvent: LiveData<PTransactionChangeParams> = _navigateToChangeEvent

    internal val _navigateToMySettlementsEvent = SingleLiveEvent<Unit>()
    val navigateToMySettlementsEvent: LiveData<Unit> = _navigateToMySettlementsEvent

    private val _navigateBackEvent = SingleLiveEvent<Unit>()
    /**
     * Backed by _navigateBackEvent, which saveTransaction fires just before it calls the update
     * use case for a stored transaction.
     */
    val transactionUpdatedEvent: LiveData<Unit> = _navigateBackEvent

    private val _promptImageOptionsEvent = SingleLiveEvent<Unit>()
    val promptImageOptionsEvent: LiveData<Unit> = _promptImageOptionsEvent

    private val _viewImage = SingleLiveEvent<ImagePath>()
    val viewImage: LiveData<ImagePath> = _viewImage

    /**
     * Read with first() on each save click to choose between showing an ad and saving at once.
     */
    private val needToShowAd = getNeedToShowAdBeforeCreatePTransactionUseCase.run().handleErrors()

    private val _showAdEvent = SingleLiveEvent<Unit>()
    val showAdEvent: LiveData<Unit> = _showAdEvent

    // -1L means a new transaction that is not stored yet
    internal val originalTransaction: LiveData<PTransaction?> = if (transactionId == NO_ID)
        /**
         * For a stored transaction the value is produced by OriginalTransactionBlock inside
         * safeLiveData.
         */
        liveDataOf(null) else safeLiveData {
            OriginalTransactionBlock(this@PTransactionDetailsViewModel).run(this)
        }
    /**
     * Each params value with a real senderId, and each loaded transaction, launches a lookup of
     * the virtual user that sets the value when it completes. Params with a null or NO_ID sender
     * leave the current value as it is.
     */
    private val initialSender = MediatorLiveData<PVUser?>().apply {
        addSource(transactionParams) { params ->
            params?.senderId
                ?.takeIf { senderId -> senderId != NO_ID }
                ?.let { senderId -> safeViewModelScope.launch { value = getPVirtualUserUseCase.execute(senderId) } }
        }
        addSource(originalTransaction) { transaction ->
            transaction?.senderId?.let { senderId -> safeViewModelScope.launch { value = getPVirtualUserUseCase.execute(senderId) } }
        }
    }
    private val initialReceiver = MediatorLiveData<PVUser?>().apply {
        addSource(transactionParams) { params ->
            params?.receiverId
                ?.takeIf { receiverId -> receiverId != NO_ID }
                ?.let { receiverId -> safeViewModelScope.launch { value = getPVirtualUserUseCase.execute(receiverId) } }
        }
        addSource(originalTransaction) { transaction ->
            transaction?.receiverId?.let { receiverId -> safeViewModelScope.launch { value = getPVirtualUserUseCase.execute(receiverId) } }
        }
    }

    /**
     * A params amount of 0.0 is turned into null, so an empty amount is not shown as zero. A
     * loaded transaction then sets its own amount.
     */
    private val initialAmount = MediatorLiveData<Double?>().apply {
        addSource(transactionParams) { initialParams ->
            value = initialParams?.amount?.takeIf { it != 0.0 }
        }
        addSource(originalTransaction) { initialTransaction ->
            initialTransaction?.let { value = it.amount }
        }
    }

    /**
     * Copies initialSender only while no sender is set, so once a sender is known, later initial
     * values such as those from new params are ignored.
     */
    private val _sender = MediatorLiveData<PVUser?>().apply {
        addSource(initialSender) { if (value == null) value = it }
    }
    val sender: LiveData<PVUser?> = _sender
    /**
     * Same rule as _sender: only the first non-null initial receiver is taken.
     */
    private val _receiver = MediatorLiveData<PVUser?>().apply {
        addSource(initialReceiver) { if (value == null) value = it }
    }
    val receiver: LiveData<PVUser?> = _receiver
    /**
     * The sender is checked before the receiver. The first one that is not the user becomes the
     * friend whose currency drives the rate.
     */
    private val friend = combine(sender, receiver) { sender, receiver ->
        listOfNotNull(sender, receiver)
            .find { !it.isMyself }
    }
    /**
     * Null while neither side is a friend, for example when no sender or receiver has loaded yet.
     */
    val friendCurrency: LiveData<Currency?> = Transformations.map(friend) { user: PVUser? -> user?.currency }
    private val _currencies = MutableLiveData(Currency.values().toList())
    val currencies: LiveData<List<Currency>> = _currencies
    /**
     * Params set the currency, including null, and a loaded transaction overrides it. The first
     * Currency.values() entry is used only while nothing has set a currency.
     */
    private val _selectedCurrency = MediatorLiveData<Currency?>().apply {
        addSource(transactionParams) { params -> value = params?.currency }
        addSource(originalTransaction) { transaction ->
            transaction?.let { value = it.currency }
        }
        addSource(currencies) { currencies ->
            if (value == null) value = currencies?.firstOrNull()
        }
    }
    val selectedCurrency: LiveData<Currency?> = _selectedCurrency
    private val _description = MediatorLiveData<String?>().apply {
        addSource(originalTransaction) { transaction -> value = transaction?.description }
    }
    val description: LiveData<String?> = _description
    /**
     * Defaults to the current moment for a new transaction; a loaded transaction replaces it with
     * its stored date.
     */
    private val _verboseDate = MediatorLiveData<VerboseDate?>().apply {
        value = VerboseDate.fromDate(now())
        addSource(originalTransaction) { transaction ->
            if (transaction != null) {
                value = VerboseDate.fromDate(transaction.date)
            }
        }
    }
    val verboseDate: LiveData<VerboseDate?> = _verboseDate
    private val _period = MediatorLiveData<Period?>().apply {
        addSource(originalTransaction) { transaction -> value = transaction?.period }
    }
    val period: LiveData<Period?> = _period
    private val _amount = MediatorLiveData<Double>().apply {
        // An unknown amount (null) leaves the value unset; textAmount cannot format null.
        addSource(initialAmount) { amount -> amount?.let { value = it } }
    }
    val amount: LiveData<Double> = _amount
    val textAmount: LiveData<String> = Transformations.map(amount) { amount ->
        if (amount >= 10_000)
            decimalFormat.format(roundNumber(amount).toDouble())
        else
            roundNumber(amount).toPlainString()
    }
    /**
     * Starts as "1". A rate typed through onExchangeRateTyped is replaced by setRate the next time
     * any of these four sources emits.
     */
    internal val _rate = MediatorLiveData<String?>().apply {
        value = "1"
        addSource(transactionParams) { setRate() }
        addSource(originalTransaction) { setRate() }
        addSource(selectedCurrency) { setRate() }
        addSource(friendCurrency) { setRate() }
    }
    val rate: LiveData<String?> = _rate
    private val _focusOnRateEvent = SingleLiveEvent<Unit>()
    val focusOnRateEvent: LiveData<Unit> = _focusOnRateEvent
    /**
     * An unparsable rate counts as 1.0. For example, amount 50 with rate "2.5" gives 125.0, and
     * with rate "abc" it stays 50.0.
     */
    private val amountInFriendsCurrency = combine(amount, rate) { amount, rate ->
        amount?.let { it * (rate?.toDoubleOrNull() ?: 1.0) }
    }
    /**
     * Emits a pair only when the amount is known. It is null while the friend's currency is null.
     */
    val amountAndCurrencyForFriend = combine(friendCurrency, amountInFriendsCurrency) { currency, amount ->
        amount?.let { currency?.to(it) }
    }
    private val _pickDateEvent = SingleLiveEvent<VerboseDate>()
    val pickDateEvent: LiveData<VerboseDate> = _pickDateEvent
    private val _pickTimeEvent = SingleLiveEvent<VerboseDate>()
    val pickTimeEvent: LiveData<VerboseDate> = _pickTimeEvent
    private val _pickPeriodEvent = SingleLiveEvent<Period?>()
    val pickPeriodEvent: LiveData<Period?> = _pickPeriodEvent
    private val _rateVisible = MutableLiveData(false)
    val rateVisible: LiveData<Boolean> = _rateVisible

    // approval
    private val paycheckFeatureAvailable = getReceiptFeatureAvailableUseCase.run().handleErrors()
        .asSafeLiveData()
    val paycheckButtonLocked = paycheckFeatureAvailable.map(false) { !it }
    private val intendedChangeDecision = MutableLiveData(false)
    private val actualStatus = getPTransactionStatusUseCase.run(transactionId).handleErrors()
        .asSafeLiveData()
    /**
     * While intendedChangeDecision is true, status reads as Created(WAITING, false) whatever the
     * stored status is. setApproved sets the flag back to false once its call returns.
     */
    internal val status = combine(
        intendedChangeDecision,
        actualStatus
    ) { intendedChange, actual ->
        if (intendedChange == true) PTransactionStatus.Created(ApprovalStatus.WAITING, false) else actual
    }
    val editable = MediatorLiveData<Boolean>().apply {
        value = true
        // EditableChecker recomputes this flag each time status or the original transaction emits;
        // until then the value is true.
        val updateEditable = EditableChecker(this, this@PTransactionDetailsViewModel)
        addSource(status) { updateEditable() }
        addSource(originalTransaction) { updateEditable() }
    }
    val buttonDoneText = Transformations.map(status, ButtonDoneText)
    val approvalChoiceBlockVisibility = Transformations.map(status, ApprovalChoiceBlockVisibility)
    val changeApprovalDecisionVisibility = Transformations.map(status, ChangeApprovalDecisionVisibility)
    val approvalStatusTextColorAndIcon = Transformations.map(status, ApprovalStatusTextColorAndIcon)
    val buttonDeleteVisibility = Transformations.map(status, ButtonDeleteVisibility)


    //expenses

    private val _openExpenseTypePickerEvent = SingleLiveEvent<Unit>()
    val openExpenseTypePickerEvent: SingleLiveEvent<Unit> = _openExpenseTypePickerEvent

    private val _expenseType = MediatorLiveData<ExpenseType?>().apply {
        addSource(originalTransaction) { transaction ->
            transaction?.expenseType?.let {
                value = it
            }
        }
    }
    val expenseType: LiveData<ExpenseType?> = _expenseType


    /**
     * A missing sender or receiver is sent as NO_ID and a missing amount as 0.0.
     */
    fun onChangeClicked() {
        _navigateToChangeEvent.value = PTransactionChangeParams(
            transactionId,
            sender.value?.id ?: NO_ID,
            receiver.value?.id ?: NO_ID,
            amount.value ?: 0.0
        )
    }

    /**
     * _verboseDate is given a value when it is built, so the picker opens on the current or stored
     * date.
     */
    fun onDateClicked() {
        _pickDateEvent.value = _verboseDate.value!!
    }

    fun onTimeClicked() {
        _pickTimeEvent.value = _verboseDate.value!!
    }

    fun onPeriodClicked() {
        _pickPeriodEvent.value = _period.value
    }

    fun onDatePicked(year: Int, month: Int, dayOfMonth: Int) {
        _verboseDate.value = (_verboseDate.value ?: VerboseDate.now())
            .copy(year, month, dayOfMonth)
    }

    fun onTimePicked(hours: Int, minutes: Int) {
        _verboseDate.value = (_verboseDate.value ?: VerboseDate.now())
            .copy(hours = hours, minutes = minutes)
    }

    /**
     * A period whose count is 0 is stored as null, the same as clearing it.
     */
    fun onPeriodPicked(period: Period?) {
        _period.value = period.takeIf { period?.count != 0 }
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
     * When an ad is needed, only the ad event fires here, and saving waits for onAdShowed. Errors
     * thrown in the coroutine go to errHandler.
     */
    fun onSaveButtonClicked() {
        coroutineLauncher.launch(errHandler = errHandler) {
            if (needToShowAd.first())
                _showAdEvent.call()
            else
                saveTransaction()
        }
    }

    fun onAdShowed() {
        coroutineLauncher.launch(errHandler = errHandler) {
            saveTransaction()
        }
    }

    /**
     * A rate that is missing, unparsable or zero cancels the save and asks for focus on the rate
     * field; for example, "" and "0" both do this. Missing date, amount, sender, receiver or
     * currency end the save silently.
     */
    private suspend fun saveTransaction() {
        val rate = rate.value?.toDoubleOrNull()
        if (rate == null || rate == 0.0) {
            _focusOnRateEvent.call()
            return
        }
        val verboseDate = verboseDate.value
        val amount = amount.value
        val senderId = sender.value?.id
        val receiverId = receiver.value?.id
        val currency = selectedCurrency.value

        if (verboseDate == null || amount == null || senderId == null || receiverId == null || currency == null)
            return

        // In both branches the navigation event fires before the use case runs, and failures go to
        // onFailureDefault. For a new transaction a non-null returned id is passed to
        // onTransactionCreatedAction.
        if (transactionId != NO_ID) {
            _navigateBackEvent.call()
            updatePTransactionUseCase.execute(UpdatePTransactionUseCase.Params(
                transactionId,
                verboseDate.toDate(),
                imageWasChanged,
                actualImage.value,
                amount,
                rate,
                description.value,
                senderId,
                receiverId,
                currency,
                period.value,
                expenseType.value
            ))
                .onFailureDefault()
        } else {
            _navigateToMySettlementsEvent.call()
            savePTransactionUseCase.execute(
                SavePTransactionUseCase.Params(
                    verboseDate.toDate(),
                    actualImage.value,
                    amount,
                    rate,
                    description.value,
                    senderId,
                    receiverId,
                    currency,
                    period.value,
                    expenseType.value
                )
            )
                .onFailureDefault()
                .onSuccessNonNull {
                    onTransactionCreatedAction(it)
                }
        }
    }

    fun onRefuseClicked() {
        setApproved(false)
    }

    fun onAcceptClicked() {
        setApproved(true)
    }

    /**
     * Does nothing when there is no loaded transaction or it has no uuid.
     */
    private fun setApproved(isApproved: Boolean) {
        val uuid = originalTransaction.value?.uuid ?: return
        safeViewModelScope.launch {
            setApprovalStatusForPTransactionUseCase
                .execute(SetApprovalStatusForPTransactionUseCase.Params(uuid, isApproved))
                .onFailureDefault()
            intendedChangeDecision.value = false
        }
    }

    fun onChangeDecisionClicked() {
        intendedChangeDecision.value = true
    }

    fun onNewTransactionParamsReceived(params: PTransactionParams) {
        transactionParams.value = params
    }

    /**
     * Branch order matters. Feature available and editable prompts image options. Not editable
     * shows the image. Feature unavailable, editable and a stored transaction with an image shows
     * the image. Everything else, including a feature flag that is still null, goes to
     * requirePremium.
     */
    fun onReceiptButtonClicked() {
        when {
            paycheckFeatureAvailable.value == true && editable.value == true -> {
                _promptImageOptionsEvent.call()
            }
            editable.value == false  -> {
                viewImage()
            }
            paycheckFeatureAvailable.value == false && editable.value == true
                    && originalTransaction.value != null && actualImage.value != null     -> {
                viewImage()
            }
            else -> {
                requirePremium()
            }
        }
    }

    /**
     * Does nothing when no image is set.
     */
    private fun viewImage() {
        actualImage.value?.let {
            _viewImage.value = it
        }
    }

    /**
     * BigDecimal(double) keeps the exact binary value before HALF_UP rounding. So 2.675, stored as
     * 2.67499…, becomes 2.67, and 100.0 becomes 1E+2, which toPlainString prints as "100".
     */
    private fun roundNumber(amount: Double) =
        BigDecimal(amount)
            .setScale(2, RoundingMode.HALF_UP)
            .stripTrailingZeros()

    fun onDeleteClicked() {
        safeViewModelScope.launch {
            // After a successful delete the screen goes back to my settlements.
            DeleteTransactionRunner(this@PTransactionDetailsViewModel).run()
        }
    }

    /**
     * Each call builds a new DeleteClickedNavigation and returns a reference to its navigate
     * method.
     */
    internal fun deleteSuccessAction(): suspend (Boolean) -> Unit = DeleteClickedNavigation(this)::navigate

    /**
     * Needs both the selected and the friend's currency, and shows the rate field only when they
     * differ. If the stored transaction uses the selected currency, its own rate is reused,
     * rounded to four places. Otherwise the ratio for the (selected, friend) pair is fetched.
     */
    private fun setRate() {
        val selected = selectedCurrency.value
        val client = friendCurrency.value
        val original = originalTransaction.value

        if (selected == null || client == null) return

        _rateVisible.value = selected != client

        if (original != null && original.currency == selected)
            _rate.value = originalTransaction.value?.rate?.toStringRounded(4)
        else
            safeViewModelScope.launch {
                getCurrencyRatioUseCase.execute(GetCurrencyRatioUseCase.Params(selected, client))
                    .onFailureDefault()
                    .onSuccessNonNull {
                        // A result for a pair that is no longer selected is dropped.
                        if (selectedCurrency.value == selected && friendCurrency.value == client)
                            _rate.value = it.ratio.toStringRounded(4)
                    }
            }
    }

    fun onSelectCategoriesClick() {
        _openExpenseTypePickerEvent.call()
    }

    /**
     * Only the first picked type is kept. The list must not be empty, because first() throws
     * NoSuchElementException on an empty list.
     */
    fun onExpenseTypeSelected(expenseTypes: List<ExpenseType>) {
        _expenseType.value = expenseTypes.first()
    }
}
