/*
 * Drives the screen that creates or edits a group transaction. A transactionId of -1 means a new
 * transaction built from gTransactionParams, and any other id loads the stored transaction, its
 * rate, currency and group. Loaded data and user input live in LiveData fields, mostly
 * MediatorLiveData chains. The who-paid and for-whom lists feed the chosen transaction type,
 * exchange rate, group-currency total and done-button state, while one-shot events ask the view to
 * open pickers or dialogs, or to navigate. Saving starts at onDoneButtonClicked, may show an ad
 * first, then runs saveTransaction, which checks the rate and calls either the update or the save
 * use case.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.asMutable
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.arch.combine
import com.jalmenia.settlements.arch.liveDataOf
import com.jalmenia.settlements.arch.map
import com.jalmenia.settlements.arch.toDoubleOrZero
import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.interactor.run
import com.jalmenia.settlements.interactor.currency.GetCurrencyRatioUseCase
import com.jalmenia.settlements.interactor.features.GetReceiptFeatureAvailableUseCase
import com.jalmenia.settlements.interactor.group.GetCurrencyByGTransactionUseCase
import com.jalmenia.settlements.interactor.group.GetForWhomListInTransactionUseCase
import com.jalmenia.settlements.interactor.group.GetForWhomUseCase
import com.jalmenia.settlements.interactor.group.GetGTransactionUseCase
import com.jalmenia.settlements.interactor.group.GetGroupByGTransactionUseCase
import com.jalmenia.settlements.interactor.group.GetGroupCurrencyByTransactionUseCase
import com.jalmenia.settlements.interactor.group.GetGroupCurrencyUseCase
import com.jalmenia.settlements.interactor.group.GetGroupUseCase
import com.jalmenia.settlements.interactor.group.GetInitialForWhomListUseCase
import com.jalmenia.settlements.interactor.group.GetMembersToSettleUseCase
import com.jalmenia.settlements.interactor.group.GetNeedToShowAdBeforeCreateGTransactionUseCase
import com.jalmenia.settlements.interactor.group.GetRateByTransactionUseCase
import com.jalmenia.settlements.interactor.group.GetWhoPaidInTransactionUseCase
import com.jalmenia.settlements.interactor.group.SaveGTransactionUseCase
import com.jalmenia.settlements.interactor.group.SetGTransactionViewedUseCase
import com.jalmenia.settlements.interactor.group.UpdateGTransactionUseCase
import com.jalmenia.settlements.interactor.pref.GetAssociatedPUserId
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.model.ForWhom
import com.jalmenia.settlements.model.ForWhomList
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.GTransactionParams
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.GVUserWithAmount
import com.jalmenia.settlements.model.ImagePath
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.model.Period
import com.jalmenia.settlements.model.SplitType
import com.jalmenia.settlements.model.VerboseDate
import com.jalmenia.settlements.model.WhoPaid
import com.jalmenia.settlements.model.WhoPaidList
import com.jalmenia.settlements.toStringRounded
import com.jalmenia.settlements.ui.base.BaseViewModel
import com.jalmenia.settlements.ui.common.image.ImageDelegate
import com.jalmenia.settlements.ui.common.image.ImageDelegateImpl
import com.jalmenia.settlements.util.CoroutineLauncher
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Receipt handling (submitInitialImage, actualImage, imageWasChanged) comes from the delegated
 * ImageDelegate, which by default is a new ImageDelegateImpl for each view model.
 */
class GTransactionDetailsViewModel(
    private val descriptions: List<String>,
    internal val transactionId: Long,
    internal val gTransactionParams: GTransactionParams?,
    private val transactionType: GTransaction.TransactionType?,
    private val getGTransactionUseCase: GetGTransactionUseCase,
    internal val getWhoPaidInTransactionUseCase: GetWhoPaidInTransactionUseCase,
    internal val getInitialForWhomListUseCase: GetInitialForWhomListUseCase,
    internal val getForWhomListInTransactionUseCase: GetForWhomListInTransactionUseCase,
    private val getGroupCurrencyByTransactionUseCase: GetGroupCurrencyByTransactionUseCase,
    private val getGroupCurrencyUseCase: GetGroupCurrencyUseCase,
    private val getForWhomUseCase: GetForWhomUseCase,
    private val saveGTransactionUseCase: SaveGTransactionUseCase,
    private val updateGTransactionUseCase: UpdateGTransactionUseCase,
    private val getRateByTransactionUseCase: GetRateByTransactionUseCase,
    private val getCurrencyByTransactionUseCase: GetCurrencyByGTransactionUseCase,
    internal val getCurrencyRatioUseCase: GetCurrencyRatioUseCase,
    private val getGroupByGTransactionUseCase: GetGroupByGTransactionUseCase,
    private val getGroupUseCase: GetGroupUseCase,
    private val getReceiptFeatureAvailableUseCase: GetReceiptFeatureAvailableUseCase,
    private val setGTransactionViewedUseCase: SetGTransactionViewedUseCase,
    private val getMembersToSettleUseCase: GetMembersToSettleUseCase,
    private val getAssociatedPUserId: GetAssociatedPUserId,
    private val coroutineLauncher: CoroutineLauncher,
    internal val onTransactionCreatedAction: (Long) -> Unit,
    private val getNeedToShowAdBeforeCreateGTransactionUseCase:
        GetNeedToShowAdBeforeCreateGTransactionUseCase,
    private val imageDelegate: ImageDelegate = ImageDelegateImpl()
) : BaseViewModel(),
    ImageDelegate by imageDelegate {

    // Holds the latest for-whom recalculation so that a new click cancels the previous one and
    // only the newest result is applied.
    private var getForWhomJob: Job? = null
    // setNewForWhomIfNeeded skips rebuilding the for-whom list while the current who-paid list
    // still equals this one.
    internal var originalWhoPaidList: WhoPaidList? = null
    // -1 is the marker for a new transaction throughout this class; here it picks the "done" label
    // over the "update" label.
    val doneButtonText = liveDataOf(if (transactionId == -1L) R.string.done else R.string.update)

    // For an existing id, each loaded transaction gives its stored receipt path to the image
    // delegate and is marked viewed if it was not, with failures handled by onFailureDefault. For
    // a new transaction the value stays null, and every mediator below skips null.
    private val originalTransaction = if (transactionId != -1L) {
        asSafeLiveData(
            handleErrors(
                getGTransactionUseCase.run(transactionId)
            )
                .onEach {
                    submitInitialImage(it.receipt?.let { imagePath -> ImagePath(imagePath) })
                    if (!it.isViewed) {
                        setGTransactionViewedUseCase.execute(transactionId).onFailureDefault()
                    }
                }
        )
    } else {
        liveDataOf(null)
    }

    // Stored rate of an existing transaction; showStoredRate prefers it over a freshly requested
    // ratio.
    internal val originalTransactionRate = if (transactionId != -1L) {
        asSafeLiveData(
            handleErrors(
                getRateByTransactionUseCase.run(transactionId)
            ),
        )
    } else {
        liveDataOf(null)
    }

    // Stored currency of an existing transaction; it seeds selectedCurrency and decides in
    // showStoredRate whether the stored rate still applies.
    private val originalTransactionCurrency = if (transactionId != -1L) {
        asSafeLiveData(
            handleErrors(
                getCurrencyByTransactionUseCase.run(transactionId)
            ),
        )
    } else {
        liveDataOf(null)
    }

    // The params' groupId wins whenever params are given, even for an existing id; otherwise the
    // group is looked up by transaction. A new transaction without params (transactionId -1,
    // params null) throws here, during construction.
    internal val group = gTransactionParams?.let {
        asSafeLiveData(
            handleErrors(
                getGroupUseCase.run(gTransactionParams.groupId)
            )
        )
    } ?: if (transactionId == -1L) {
        throw IllegalArgumentException(
            "gTransactionParams = null; transactionId = -1"
        )
    } else {
        asSafeLiveData(
            handleErrors(
                getGroupByGTransactionUseCase.run(transactionId)
            )
        )
    }

    // Carries the string resource raised by onDoneInterceptorClicked.
    private val _showDefinePUserDialogEvent = SingleLiveEvent<Int>()
    val showDefinePUserDialogEvent: LiveData<Int> = _showDefinePUserDialogEvent

    // originalWhoPaidList is assigned before value, because setting value triggers
    // setNewForWhomIfNeeded, which compares against it.
    private val _whoPaidList: MutableLiveData<WhoPaidList> by lazy(WhoPaidListProvider(this))
    val whoPaidList: LiveData<WhoPaidList>
        get() = _whoPaidList

    // Despite its public name, this event also carries wrong_for_whom_list from
    // onForWhomItemClicked, not only refused type changes.
    private val _showErrorDialogEvent = SingleLiveEvent<Int>()
    val showWrongTransactionTypeDialogEvent: LiveData<Int> = _showErrorDialogEvent

    // Built by ForWhomListProvider on first access, which happens at the latest when
    // _selectedTransactionType registers it as a source.
    internal val _forWhomList by lazy(ForWhomListProvider(this))
    val forWhomList: LiveData<List<ForWhom>>
        get() = _forWhomList

    // Starts from the params description and is replaced by the stored description once the
    // transaction loads. onDescriptionTyped writes here too, so a later emission of
    // originalTransaction would overwrite typed text.
    private val _description by lazy {
        MediatorLiveData<String?>().apply {
            value = gTransactionParams?.description
            addSource(originalTransaction) { gTransaction ->
                if (gTransaction == null) return@addSource

                value = gTransaction.description
            }
        }
    }
    val description: LiveData<String?>
        get() = _description

    // Defaults to the current moment, so the verboseDate.value!! calls in saveTransaction find a
    // value; a loaded transaction replaces it with its stored date.
    private val _verboseDate by lazy {
        MediatorLiveData<VerboseDate>().apply {
            value = VerboseDate.now()
            addSource(originalTransaction) { gTransaction ->
                if (gTransaction == null) return@addSource

                value = VerboseDate.fromDate(gTransaction.date)
            }
        }
    }
    val verboseDate: LiveData<VerboseDate>
        get() = _verboseDate

    // Has no initial value, so it stays null until PeriodObserver sets it from the loaded
    // transaction or the user picks a period.
    private val _period by lazy {
        MediatorLiveData<Period?>().apply {
            addSource(originalTransaction, PeriodObserver(this))
        }
    }
    val period: LiveData<Period?>
        get() = _period

    private val _pickDateEvent = SingleLiveEvent<VerboseDate>()
    val pickDateEvent: LiveData<VerboseDate> = _pickDateEvent
    private val _pickTimeEvent = SingleLiveEvent<VerboseDate>()
    val pickTimeEvent: LiveData<VerboseDate> = _pickTimeEvent
    private val _pickPeriodEvent = SingleLiveEvent<Period?>()
    val pickPeriodEvent: LiveData<Period?> = _pickPeriodEvent

    // Every enum constant is offered; setSelectedTransactionType decides whether a choice is
    // accepted.
    val transactionTypes = liveDataOf(GTransaction.TransactionType.values().toList())

    // What the user asked for, as opposed to what was accepted. It starts from the constructor
    // type, or PAY if none, and follows the loaded transaction through RequestedTypeObserver.
    // setSelectedTransactionType resets it to null when a request is refused.
    private val requestedTransactionType by lazy {
        MediatorLiveData<GTransaction.TransactionType?>().apply {
            value = transactionType ?: GTransaction.TransactionType.PAY
            addSource(originalTransaction, RequestedTypeObserver(this))
        }
    }

    // Recomputed whenever the request or either list changes, so a SETTLE or MOVE_TO_PERSONAL
    // choice is checked again against the lists as they load or are edited.
    private val _selectedTransactionType =
        MediatorLiveData<GTransaction.TransactionType?>().apply {
            addSource(requestedTransactionType) { setSelectedTransactionType() }
            addSource(_forWhomList) { setSelectedTransactionType() }
            addSource(_whoPaidList) { setSelectedTransactionType() }
        }
    val selectedTransactionType: LiveData<GTransaction.TransactionType?> = _selectedTransactionType

    // Counts all entries, checked or not; for example, a group with one for-whom entry hides the
    // split buttons and one with two shows them.
    val splitAmountButtonsVisible: LiveData<Boolean> =
        Transformations.map(forWhomList) { list -> list != null && list.size > 1 }

    private val _splitAmountEvent =
        SingleLiveEvent<Triple<ForWhomList, SplitType, Currency>>()
    val splitAmountEvent: LiveData<Triple<ForWhomList, SplitType, Currency>> =
        _splitAmountEvent

    // An existing id resolves the group currency through the transaction; a new one resolves it
    // through the params' groupId. Without params it stays null, which keeps setExchangeRate from
    // requesting a ratio.
    val groupCurrency: LiveData<Currency?> = if (transactionId != -1L) {
        asSafeLiveData(
            handleErrors(
                getGroupCurrencyByTransactionUseCase.run(transactionId)
            )
        )
    } else {
        gTransactionParams?.let {
            asSafeLiveData(
                handleErrors(
                    getGroupCurrencyUseCase.run(it.groupId)
                )
            )
        } ?: liveDataOf(null)
    }

    private val _promptImageOptionsEvent = SingleLiveEvent<Unit>()
    val promptImageOptionsEvent: LiveData<Unit> = _promptImageOptionsEvent

    private val _viewImage = SingleLiveEvent<ImagePath>()
    val viewImage: LiveData<ImagePath> = _viewImage

    // Starts at the params currency, then follows the stored currency and the first who-paid
    // entry's currency. An empty who-paid list sets null through getOrNull. The equality check
    // skips re-emitting the same currency, which would otherwise run setExchangeRate and the other
    // observers again.
    val selectedCurrency: LiveData<Currency?> = MediatorLiveData<Currency?>().apply {
        value = gTransactionParams?.currency
        addSource(originalTransactionCurrency) { value = it }
        addSource(_whoPaidList) {
            if (value == it.getOrNull(0)?.currency) return@addSource
            value = it.getOrNull(0)?.currency
        }
    }

    // Holds the rate as text, either typed by the user or computed. Any change to the stored rate,
    // stored currency, selected currency or group currency recomputes it through setExchangeRate.
    internal val _exchangeRate by lazy {
        MediatorLiveData<String>().apply {
            addSource(originalTransactionRate) { setExchangeRate() }
            addSource(originalTransactionCurrency) { setExchangeRate() }
            addSource(selectedCurrency) { setExchangeRate() }
            addSource(groupCurrency) { setExchangeRate() }
        }
    }
    val exchangeRate: LiveData<String>
        get() = _exchangeRate
    private val _focusOnExchangeRateEvent = SingleLiveEvent<Unit>()
    val focusOnExchangeRateEvent: LiveData<Unit> = _focusOnExchangeRateEvent

    // Recomputed when the payers or the rate text change; see setTotalInGroupCurrency for the sum.
    val totalInGroupCurrency: LiveData<String?> = MediatorLiveData<String?>().apply {
        addSource(_whoPaidList) { setTotalInGroupCurrency() }
        addSource(_exchangeRate) { setTotalInGroupCurrency() }
    }
    // Shown when a currency is selected and its id differs from the group currency's id; a
    // selected currency with no group currency loaded also counts as different.
    val exchangeRateVisible = combine(
        groupCurrency,
        selectedCurrency,
        { groupCurrency, selectedCurrency ->
            selectedCurrency != null && groupCurrency?.id != selectedCurrency.id
        }
    )

    // Candidate personal users for MOVE_TO_PERSONAL; it feeds both the default and the suggested
    // member to settle.
    val membersToSettle =
        asSafeLiveData(handleErrors(getMembersToSettleUseCase.run()))

    // Holds a GVUser, set only by setGUserIdToAssociateWithChoosedPUserId when a MOVE_TO_PERSONAL
    // request is accepted. Saving that type throws if it is still null.
    private val gUserIdToAssociateWithChoosedPUserId: MutableLiveData<GVUser?> =
        MutableLiveData()

    // Recomputed when either the candidates or the group user change, since
    // setSuggestedMemberToSettle needs both.
    internal val _suggestedMemberToSettle =
        MediatorLiveData<PVUser?>().apply {
            addSource(membersToSettle) { setSuggestedMemberToSettle() }
            addSource(gUserIdToAssociateWithChoosedPUserId) {
                setSuggestedMemberToSettle()
            }
        }

    // Fills itself only while no member with an id is selected: first with the first candidate, or
    // with the suggestion if that arrives first. After that, only onPersonalMemberSelected changes
    // it, so a later suggestion does not replace an earlier pick.
    private val _selectedMemberToSettle by lazy {
        MediatorLiveData<PVUser?>().apply {
            addSource(membersToSettle) {
                if (value?.id == null && it != null) value = it.firstOrNull()
            }
            addSource(_suggestedMemberToSettle) {
                if (value?.id == null && it != null) value = it
            }
        }
    }
    val selectedMemberToSettle: LiveData<PVUser?>
        get() = _selectedMemberToSettle

    // Visible only for MOVE_TO_PERSONAL with at least one candidate, and false until the sources
    // emit.
    val memberToSettleVisible =
        combine(false, selectedTransactionType, membersToSettle) { selectedTransactionType, membersToSettle ->
            selectedTransactionType == GTransaction.TransactionType.MOVE_TO_PERSONAL &&
                membersToSettle?.any() == true
        }

    // Kept as a flow rather than LiveData, because onDoneButtonClicked suspends on its first value
    // each time.
    private val needToShowAd = handleErrors(
        getNeedToShowAdBeforeCreateGTransactionUseCase.run()
    )
    private val _showAdEvent = SingleLiveEvent<Unit>()
    val showAdEvent: LiveData<Unit> = _showAdEvent

    // Starts disabled and is re-evaluated whenever the for-whom list, the type or the member
    // changes.
    val doneButtonEnabled = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(_forWhomList) { setDoneButtonEnabled() }
        addSource(selectedTransactionType) { setDoneButtonEnabled() }
        addSource(selectedMemberToSettle) { setDoneButtonEnabled() }
    }

    // True exactly when MOVE_TO_PERSONAL is selected without a member; onDoneInterceptorClicked
    // then asks for the define-puser dialog instead of saving.
    private val _doneInterceptorEnabled =
        MediatorLiveData<Boolean>().apply {
            fun doneInterceptorState() = selectedTransactionType.value ==
                GTransaction.TransactionType.MOVE_TO_PERSONAL &&
                selectedMemberToSettle.value == null
            addSource(selectedTransactionType) { value = doneInterceptorState() }
            addSource(selectedMemberToSettle) { value = doneInterceptorState() }
        }
    val doneInterceptorEnabled: LiveData<Boolean> = _doneInterceptorEnabled

    internal val _navigateToGroupSettlementsEvent = SingleLiveEvent<Unit>()
    val navigateToGroupSettlementsEvent: LiveData<Unit> = _navigateToGroupSettlementsEvent

    internal val _navigateBackEvent = SingleLiveEvent<Unit>()
    val navigateBackEvent: LiveData<Unit> = _navigateBackEvent

    private val _changeWhoPaidEvent =
        SingleLiveEvent<Pair<Long, GTransaction.TransactionType>>()
    val changeWhoPaidEvent: LiveData<Pair<Long, GTransaction.TransactionType>> = _changeWhoPaidEvent

    // Whether the receipt feature is unlocked; it decides both the lock icon and what
    // onReceiptClicked does.
    private val paycheckFeatureAvailable = asSafeLiveData(
        handleErrors(
            getReceiptFeatureAvailableUseCase.run()
        )
    )
    // Locked unless the loaded value is exactly true.
    val paycheckButtonLocked =
        paycheckFeatureAvailable.map(false) { it != true }

    private val _notifyForWhomSelectionForbidden = SingleLiveEvent<Unit>()
    val notifyForWhomSelectionForbidden: LiveData<Unit> = _notifyForWhomSelectionForbidden

    // Set to true once saveTransaction has a type, and cleared on each return path after that.
    private val _isTransactionSaving = MutableLiveData<Boolean>()
    val isTransactionSaving: LiveData<Boolean> = _isTransactionSaving

    private val _openExpenseTypePickerEvent = SingleLiveEvent<Unit>()
    val openExpenseTypePickerEvent = _openExpenseTypePickerEvent

    // Mirrors the loaded transaction's expense type (null for a new one) until
    // onExpenseTypeSelected overwrites it.
    private val _expenseType: MediatorLiveData<ExpenseType> =
        MediatorLiveData<ExpenseType>().apply {
            addSource(originalTransaction) {
                value = it?.expenseType
            }
        }
    val expenseType: LiveData<ExpenseType> = _expenseType

    fun onDescriptionTyped(text: String) {
        _description.value = text
    }

    // Does nothing until a transaction type has been accepted.
    fun onChangeWhoPaidClicked() {
        selectedTransactionType.value?.let {
            _changeWhoPaidEvent.value = Pair(transactionId, it)
        }
    }

    // Returns false without notice while no type is selected, and false with a notification for
    // SETTLE and MOVE_TO_PERSONAL, whose single receiver is fixed by the type checks.
    private fun checkCanSelectForWhom(): Boolean {
        return when (selectedTransactionType.value ?: return false) {
            GTransaction.TransactionType.SETTLE,
            GTransaction.TransactionType.MOVE_TO_PERSONAL -> {
                call(_notifyForWhomSelectionForbidden)
                false
            }

            else -> true
        }
    }

    // Snapshots both lists, then lets GetForWhomUseCase compute the new list in a cancellable job.
    // If the result equals the current list, the click is treated as rejected and the error dialog
    // shows wrong_for_whom_list.
    fun onForWhomItemClicked(forWhom: ForWhom) {
        if (!checkCanSelectForWhom()) return

        val whoPaidList = _whoPaidList.value ?: WhoPaidList()
        val forWhomList = _forWhomList.value ?: emptyList()

        getForWhomJob?.cancel()
        getForWhomJob = safeViewModelScope.launch {
            getForWhomUseCase.execute(
                GetForWhomUseCase.Params(
                    whoPaidList,
                    forWhomList,
                    forWhom
                )
            )
                .let {
                    // Writing the list re-runs the type, done-button and split-button observers.
                    if (_forWhomList.value != it) _forWhomList.value = it
                    else _showErrorDialogEvent.value = R.string.wrong_for_whom_list
                }
        }
    }

    fun onPersonalMemberSelected(member: PVUser?) {
        // A null member makes doneInterceptorEnabled true when MOVE_TO_PERSONAL is selected.
        _selectedMemberToSettle.value = member
    }

    fun onDateClicked() {
        _pickDateEvent.value = verboseDate.value
    }

    // copy keeps the time fields and replaces only year, month and day; without a date it falls
    // back to now.
    fun onDatePicked(year: Int, month: Int, day: Int) {
        _verboseDate.value = (verboseDate.value ?: VerboseDate.now()).copy(
            year,
            month,
            day,
        )
    }

    fun onTimeClicked() {
        _pickTimeEvent.value = verboseDate.value
    }

    // Keeps the date part and replaces only hours and minutes.
    fun onTimePicked(hours: Int, minutes: Int) {
        _verboseDate.value = (verboseDate.value ?: VerboseDate.now()).copy(
            hours = hours,
            minutes = minutes,
        )
    }

    fun onPeriodClicked() {
        _pickPeriodEvent.value = period.value
    }

    fun onPeriodPicked(period: Period) {
        // A period with count 0 means no repetition and is stored as null.
        _period.value = if (period.count == 0) null else period
    }

    fun onTransactionTypeSelected(transactionType: GTransaction.TransactionType) {
        requestedTransactionType.value = transactionType
    }

    // Sends a new ForWhomList holding the current entries, with the chosen split type and
    // currency. The elvis return inside the Triple arguments aborts the whole call, so no event is
    // raised without a selected currency.
    private fun onSplitAmountClicked(splitType: SplitType) {
        _splitAmountEvent.value = Triple(
            ForWhomList().apply { forWhomList.value?.let { addAll(it) } },
            splitType,
            selectedCurrency.value ?: return,
        )
    }

    fun onSplitByAmountsClicked() {
        if (!checkCanSelectForWhom()) return

        onSplitAmountClicked(SplitType.BY_AMOUNT)
    }

    fun onSplitByWeightsClicked() {
        if (!checkCanSelectForWhom()) return

        onSplitAmountClicked(SplitType.BY_WEIGHTS)
    }

    // Rebuilds every entry from the split result in the selected currency, carrying over each
    // isManuallySet flag; without a currency the result is dropped.
    fun onSplitAmountsResult(result: List<GVUserWithAmount>) {
        val currency = selectedCurrency.value ?: return
        _forWhomList.value = result.map {
            ForWhom(
                it.user,
                it.amount,
                currency,
                true,
                it.isManuallySet
            )
        }
    }

    fun onIndicatedWhoPaidListResult(list: List<WhoPaid>) {
        // Replacing the payers re-runs the currency, total, type and for-whom recalculations.
        _whoPaidList.value = WhoPaidList.from(list)
    }

    fun onExchangeRateTyped(text: String) {
        // Typed text replaces the computed rate until one of the four sources changes again.
        _exchangeRate.value = text
    }

    // When the ad flag is true only the ad event is raised, and the save waits for onAdShowed;
    // errors go to errHandler.
    fun onDoneButtonClicked() {
        coroutineLauncher.launch(errHandler = errHandler) {
            // request need to show ad
            val needToShowAd = needToShowAd.first()
            if (needToShowAd) {
                call(_showAdEvent)
            } else {
                // if no need to load ad, proceed further
                saveTransaction()
            }
        }
    }

    fun onAdShowed() {
        coroutineLauncher.launch(errHandler = errHandler) {
            saveTransaction()
        }
    }

    // Returns quietly if no type is accepted. A rate text that is empty, unparsable or zero (for
    // example "0" or "abc") clears the saving flag and only asks the view to focus the rate field;
    // "1.25" passes. Lists are sent with the typed rate applied through updateWhoPaidRate and
    // updateForWhomRate.
    private suspend fun saveTransaction() {
        val selectedType = selectedTransactionType.value ?: return
        _isTransactionSaving.value = true
        (exchangeRate.value?.toDoubleOrNull() ?: 0.0).takeIf { it != 0.0 } ?: run {
            _isTransactionSaving.value = false
            return call(_focusOnExchangeRateEvent)
        }

        // Blank descriptions are passed on unchanged, as null or an empty string.
        val description: String? = description.value
        val currency = selectedCurrency.value
        // update an existing transaction
        if (transactionId != -1L) {
            // For MOVE_TO_PERSONAL both the selected member and the associated group user must be
            // set, otherwise an IllegalArgumentException is thrown before the use case runs. For
            // other types both association ids are null. Navigation back happens only on a
            // non-null success.
            updateGTransactionUseCase.execute(
                UpdateGTransactionUseCase.Params(
                    transactionId = transactionId,
                    date = verboseDate.value!!.toDate(),
                    receipt = actualImage.value,
                    receiptChanged = imageWasChanged,
                    description = description,
                    period = period.value,
                    whoPaidList = updateWhoPaidRate(),
                    forWhomList = updateForWhomRate(),
                    transactionType = selectedType,
                    pvUserId = selectedMemberToSettle.value?.run { id }
                        ?: run { null },
                    pUserIdToAssociate =
                    if (selectedType ==
                        GTransaction.TransactionType.MOVE_TO_PERSONAL
                    ) {
                        // doneInterceptorEnabled normally blocks the save while this member is
                        // null.
                        selectedMemberToSettle.value?.run { id }
                            ?: throw IllegalArgumentException(
                                "selectedMemberToSettle.value = null"
                            )
                    } else {
                        null
                    },
                    gUserIdToAssociate =
                    if (selectedType ==
                        GTransaction.TransactionType.MOVE_TO_PERSONAL
                    ) {
                        // Set when setSelectedTransactionType accepted MOVE_TO_PERSONAL.
                        gUserIdToAssociateWithChoosedPUserId.value
                            ?.run { id }
                            ?: throw IllegalArgumentException(
                                "gUserIdToAssociateWithChoosedPUserId.value == null"
                            )
                    } else {
                        null
                    },
                    selectedCurrency = currency,
                    expenseType = expenseType.value
                )
            ).onFailureDefault()
                .onSuccessNonNull {
                    call(_navigateBackEvent)
                }
            _isTransactionSaving.value = false
            return
        }

        // Creates the transaction in the params' group with the same association rules as the
        // update path. On a non-null id it reports the new id to onTransactionCreatedAction before
        // navigating to the group settlements.
        if (gTransactionParams != null) {
            saveGTransactionUseCase.execute(
                SaveGTransactionUseCase.Params(
                    groupId = gTransactionParams.groupId,
                    date = verboseDate.value!!.toDate(),
                    receipt = actualImage.value,
                    description = description,
                    period = period.value,
                    whoPaidList = updateWhoPaidRate(),
                    forWhomList = updateForWhomRate(),
                    transactionType = selectedType,
                    pvUserId = selectedMemberToSettle.value?.run { id }
                        ?: run { null },
                    pUserIdToAssociate =
                        if (selectedType ==
                            GTransaction.TransactionType.MOVE_TO_PERSONAL
                        ) {
                            selectedMemberToSettle.value?.run { id }
                                ?: throw IllegalArgumentException(
                                    "selectedMemberToSettle.value = null"
                                )
                        } else {
                            null
                        },
                    gUserIdToAssociate =
                        if (selectedType ==
                            GTransaction.TransactionType.MOVE_TO_PERSONAL
                        ) {
                            gUserIdToAssociateWithChoosedPUserId.value?.run { id }
                                ?: throw IllegalArgumentException(
                                    "gUserIdToAssociateWithChoosedPUserId.value == null"
                                )
                        } else {
                            null
                        },
                    selectedCurrency = currency,
                    expenseType = expenseType.value
                )
            ).onFailureDefault()
                .onSuccessNonNull { rtrnTransactionId ->
                    onTransactionCreatedAction(rtrnTransactionId)
                    call(_navigateToGroupSettlementsEvent)
                }
            _isTransactionSaving.value = false
            return
        } else {
            // Neither an id nor params: nothing is saved.
            _isTransactionSaving.value = false
            return
        }
    }

    // A stored rate that fits the selected currency wins at once. Otherwise both currencies must
    // be known before the ratio is requested in a coroutine, and showStoredRate runs again
    // afterwards so that a stored rate loaded meanwhile still overrides it.
    internal fun setExchangeRate() {
        val selectedCurrency: Currency? = selectedCurrency.value
        if (showStoredRate()) return
        val groupCurrency: Currency? = groupCurrency.value
        // request the ratio between the selected and the group currency
        if (selectedCurrency == null || groupCurrency == null) return
        // The ratio arrives asynchronously; a stored rate that has loaded meanwhile for the
        // currency selected then still wins.
        safeViewModelScope.launch {
            setExchangeRate(selectedCurrency, groupCurrency)
            showStoredRate()
        }
    }

    // Shows the stored rate when the selected currency is the transaction's original one; answers
    // whether it did.
    private fun showStoredRate(): Boolean {
        // Equality of the whole Currency decides whether the stored rate applies; switching to
        // another currency makes this return false, so a fresh ratio is requested.
        val originalRate: Double? = originalTransactionRate.value
        val originalCurrency: Currency? = originalTransactionCurrency.value
        if (originalRate == null || originalCurrency != selectedCurrency.value) return false
        // Formats the stored rate to four decimals and writes it as the rate text.
        _exchangeRate.value = originalRate.toStringRounded(
            4
        )
        return true
    }

    // Copies each payer with the rate parsed from the rate text; if the text does not parse, each
    // entry keeps its own rate.
    private fun updateWhoPaidRate(): WhoPaidList {
        val newWhoPaidList = WhoPaidList()
        _whoPaidList.value?.forEach {
            newWhoPaidList.add(
                it.copy(
                    rate = _exchangeRate.value?.toDoubleOrNull() ?: it.rate
                )
            )
        }
        return newWhoPaidList
    }

    // Rounds half-up to four decimals, for example 12.34567 becomes 12.3457. BigDecimal(double)
    // works on the exact binary value, so ties are judged on that value.
    private fun roundRate(rate: Double): Double = (
        BigDecimal(rate)
            .setScale(4, RoundingMode.HALF_UP)
            .toDouble()
        )

    // Same rate rule as updateWhoPaidRate, but it also drops entries whose amount is zero or
    // negative, so only receivers with a share are saved.
    private fun updateForWhomRate(): ForWhomList {
        val newForWhomList = ForWhomList()
        _forWhomList.value?.forEach {
            if (it.amount > 0) {
                newForWhomList.add(
                    it.copy(
                        rate = _exchangeRate.value?.toDoubleOrNull() ?: it.rate
                    )
                )
            }
        }
        return newForWhomList
    }

    // Sums each payer's amount times the rate and rounds to four decimals. For example, payers of
    // 10 and 5.5 at rate "2" give 31.0, shown as "31.0". Nothing is written until both the payers
    // and the rate text exist.
    private fun setTotalInGroupCurrency() {
        val whoPaidList = _whoPaidList.value ?: return
        val exchangeRate = exchangeRate.value ?: return
        totalInGroupCurrency.asMutable().value = (
            whoPaidList.fold(0.0) { acc, whoPaid ->
                acc + whoPaid.amount * exchangeRate.toDoubleOrZero()
            }
            )
            .let { roundRate(it) }
            .toString()
    }

    // Needs both the candidates and the group user. It asks which personal user id is associated
    // with that group user and suggests the candidate with that id, or null when none matches.
    private fun setSuggestedMemberToSettle() {
        val membersToSettle = membersToSettle.value ?: return
        val associatedGUser = gUserIdToAssociateWithChoosedPUserId.value ?: return
        safeViewModelScope.launch {
            // find the personal user associated with the chosen group user
            getAssociatedPUserId.execute(associatedGUser)
                .onFailureDefault()
                .onSuccessNonNull { pUserId ->
                    _suggestedMemberToSettle.value = membersToSettle
                        .find {
                            it?.id == pUserId
                        }
                }
        }
    }

    // Waits until the list and the type exist. The button is enabled when at least one receiver is
    // checked and MOVE_TO_PERSONAL, if selected, has a member. The member is captured before
    // launch, while the type is read again inside it.
    private fun setDoneButtonEnabled() {
        val listForWhom = _forWhomList.value
        val selectedType = selectedTransactionType.value
        val selectedMemberToSettle = selectedMemberToSettle.value
        if (listForWhom == null || selectedType == null) return
        safeViewModelScope.launch {
            doneButtonEnabled.value = listForWhom.any { it.checked } &&
                !(selectedTransactionType.value == GTransaction.TransactionType.MOVE_TO_PERSONAL &&
                    selectedMemberToSettle == null)
        }
    }

    // Picks the group member on the other side of the transfer from the current user. If the first
    // payer is the current user, it takes the first checked receiver; otherwise it takes the first
    // payer. For example, if the current user pays member A, A is taken; if A pays the current
    // user, A is also taken. Missing lists or users throw.
    private fun setGUserIdToAssociateWithChoosedPUserId() {
        val whoPaidList = _whoPaidList.value
            ?: throw IllegalArgumentException()
        val gUser = whoPaidList.first().user
            ?: throw IllegalArgumentException()

        if (gUser.isMe) {
            val forWhomList = _forWhomList.value ?: throw IllegalArgumentException()
            val forWhomGUser = forWhomList.firstOrNull { it.checked }?.user
                ?: throw IllegalArgumentException()
            gUserIdToAssociateWithChoosedPUserId.value = forWhomGUser
        } else {
            gUserIdToAssociateWithChoosedPUserId.value = gUser
        }
    }

    // An unlocked feature offers the image options. A locked feature still lets a loaded
    // transaction show its existing receipt. Any other case, including a feature value that is
    // still loading, goes to requirePremium.
    fun onReceiptClicked() {
        if (paycheckFeatureAvailable.value == true) {
            call(_promptImageOptionsEvent)
        } else if (paycheckFeatureAvailable.value == false &&
            originalTransaction.value != null && actualImage.value != null
        ) {
            _viewImage.value = actualImage.value
        } else {
            requirePremium()
        }
    }

    // Needs the payers and the group, and does nothing while the payers still equal
    // originalWhoPaidList. The new list is built in the first payer's currency, and -1 tells the
    // use case that no receiver needs to be kept.
    internal fun setNewForWhomIfNeeded() {
        val whoPaidList = _whoPaidList.value ?: return
        val group = group.value ?: return

        if (originalWhoPaidList == whoPaidList) return

        // for settlements keep the user who currently receives the money
        val settledForWhomUserId =
            if (selectedTransactionType.value != GTransaction.TransactionType.PAY) {
                _forWhomList.value?.firstOrNull { it.checked }?.user?.id ?: -1L
            } else {
                -1L
            }
        // Example: switching the payer on a SETTLE transaction passes the current checked
        // receiver's id, so the rebuilt list keeps that receiver.
        val params = GetInitialForWhomListUseCase.Params(
            group.id,
            whoPaidList,
            whoPaidList[0].currency,
            settledForWhomUserId
        )

        safeViewModelScope.launch {
            getInitialForWhomListUseCase.execute(params)
                .onFailureDefault()
                .onSuccessNonNull { _forWhomList.value = it }
        }
    }

    // PAY is accepted at once, even before the lists load. SETTLE and MOVE_TO_PERSONAL wait for
    // both lists and are then checked. A refused request resets to null, which re-enters this
    // method through the mediator and leaves the previous type selected.
    private fun setSelectedTransactionType() {
        val requestedType = requestedTransactionType.value
        if (requestedType == GTransaction.TransactionType.PAY) {
            _selectedTransactionType.value = requestedType
            return
        }
        val forWhomList = _forWhomList.value
        val whoPaidList = _whoPaidList.value
        when {
            // A request reset to null after a refusal leaves the selection unchanged.
            requestedType == null || forWhomList == null || whoPaidList == null -> return

            requestedType == GTransaction.TransactionType.SETTLE -> {
                if (isOkToSettle()) {
                    _selectedTransactionType.value = requestedType
                } else {
                    requestedTransactionType.value = null
                    _showErrorDialogEvent.value = R.string.settle_is_not_allowed
                }
            }

            requestedType == GTransaction.TransactionType.MOVE_TO_PERSONAL -> {
                if (isOkToMoveToPersonal()) {
                    // Sets the associated group user before publishing the type, so the member
                    // suggestion and the save path find it set.
                    setGUserIdToAssociateWithChoosedPUserId()
                    _selectedTransactionType.value = requestedType
                } else {
                    requestedTransactionType.value = null
                    _showErrorDialogEvent.value = R.string.move_to_personal_is_not_allowed
                }
            }

            requestedType == GTransaction.TransactionType.PAY -> {
                _selectedTransactionType.value = requestedType
            }
        }
    }

    // Allows a settle only with exactly one checked receiver, exactly one payer with a positive
    // amount, and two different users. For example, A paying 20 for B is allowed, while A paying
    // for A or two payers are refused.
    private fun isOkToSettle(): Boolean {
        val forWhomList = _forWhomList.value ?: return false
        val whoPaidList = _whoPaidList.value ?: return false
        val forWhomListSize = forWhomList.count { it.checked }
        val whoPaidListSize = whoPaidList.count { it.amount > 0 }

        return forWhomListSize == 1 &&
            whoPaidListSize == 1 &&
            forWhomList.firstOrNull { it.checked }?.user !=
            whoPaidList.firstOrNull { it.amount > 0 }?.user
    }

    // Adds to the settle rule that the current user must be either the receiver or the payer.
    private fun isOkToMoveToPersonal(): Boolean {
        val isOkToSettle = isOkToSettle()
        val forWhomUser = _forWhomList.value?.firstOrNull { it.checked }?.user
        val whoPaidUser = _whoPaidList.value?.firstOrNull { it.amount > 0 }?.user
        return isOkToSettle &&
            (forWhomUser?.isMe ?: false || whoPaidUser?.isMe ?: false)
    }

    fun onDoneInterceptorClicked() {
        _showDefinePUserDialogEvent.value = R.string.define_puser
    }

    fun onSelectCategoriesClick() {
        call(_openExpenseTypePickerEvent)
    }

    // Only the first picked type is kept, and an empty list throws NoSuchElementException.
    fun onExpenseTypeSelected(expenseTypes: List<ExpenseType>) {
        _expenseType.value = expenseTypes.first()
    }
}
