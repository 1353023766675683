/*
 * Drives the screen for one personal user: it loads that user with its balance by id, or starts
 * empty when the id is NO_ID, and derives almost every displayed field from that single pvUser
 * stream inside the init block. Groups and personal transactions are reloaded through switchMap
 * whenever a new user value arrives, then trimmed to MAX_ITEMS for display. Click handlers launch
 * coroutines in safeViewModelScope and report results through one-shot SingleLiveEvent fields that
 * the screen observes for dialogs and navigation. pendingTransaction is shared state:
 * onPTransactionClicked sets it, and showPTransaction reads and clears it, possibly after an ad.
 */
package com.jalmenia.settlements.ui.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.jalmenia.settlements.MAX_ITEMS
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.arch.emptyLiveData
import com.jalmenia.settlements.arch.liveDataOf
import com.jalmenia.settlements.interactor.execute
import com.jalmenia.settlements.interactor.run
import com.jalmenia.settlements.interactor.app.IsNeedToShowSyncForPremiumUseCase
import com.jalmenia.settlements.interactor.app.NotePUserScreenLaunchedIfTrialUseCase
import com.jalmenia.settlements.interactor.features.GetIsPremiumUseCase
import com.jalmenia.settlements.interactor.features.GetIsPremiumUsedUseCase
import com.jalmenia.settlements.interactor.group.GetGroupsWithBalancesByPUserIdUseCase
import com.jalmenia.settlements.interactor.personal.category.GetCategoriesUseCase
import com.jalmenia.settlements.interactor.personal.sync.SharePVUserUseCase
import com.jalmenia.settlements.interactor.personal.sync.UnsyncPVUserUseCase
import com.jalmenia.settlements.interactor.personal.transaction.GetNeedToShowVideoBeforeShowPTransactionUseCase
import com.jalmenia.settlements.interactor.personal.transaction.GetPTransactionsWithSenderAndReceiverUseCase
import com.jalmenia.settlements.interactor.personal.transaction.SetApprovalStatusForPTransactionUseCase
import com.jalmenia.settlements.interactor.personal.user.GetPersonWithBalanceUseCase
import com.jalmenia.settlements.interactor.personal.user.SavePVUserUseCase
import com.jalmenia.settlements.interactor.service.GetUserStatusUseCase
import com.jalmenia.settlements.interactor.settings.GetDefaultCurrencyUseCase
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.CurrencyRatio
import com.jalmenia.settlements.model.GroupWithBalances
import com.jalmenia.settlements.model.ImagePath
import com.jalmenia.settlements.model.NO_ID
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.PTransactionWithSenderAndReceiver
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.model.PVUserWithBalance
import com.jalmenia.settlements.ui.base.UserViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Extends UserViewModel, passing it only the default-currency use case; fields written below but
 * not declared here, such as _isBound, _balance, _name and _navigateUpEvent, come from that base
 * class.
 */
class PVUserViewModel(
    internal val userId: Long,
    internal val isFriend: Boolean,
    internal val categoryId: Long,
    getPersonUseCase: GetPersonWithBalanceUseCase,
    internal val savePVUserUseCase: SavePVUserUseCase,
    private val getGroupsWithBalancesByPUserIdUseCase: GetGroupsWithBalancesByPUserIdUseCase,
    getCategoriesUseCase: GetCategoriesUseCase,
    internal val sharePVUserUseCase: SharePVUserUseCase,
    internal val unsyncPVUserUseCase: UnsyncPVUserUseCase,
    private val getPTransactionsWithSenderAndReceiverUseCase: GetPTransactionsWithSenderAndReceiverUseCase,
    private val setApprovalStatusForPTransactionUseCase: SetApprovalStatusForPTransactionUseCase,
    getDefaultCurrencyUseCase: GetDefaultCurrencyUseCase,
    getIsPremiumUseCase: GetIsPremiumUseCase,
    private val getUserStatusUseCase: GetUserStatusUseCase,
    private val getIsPremiumUsedUseCase: GetIsPremiumUsedUseCase,
    internal val getNeedToShowVideoBeforeShowPTransactionUseCase: GetNeedToShowVideoBeforeShowPTransactionUseCase,
    private val notePUserScreenLaunchedIfTrialUseCase: NotePUserScreenLaunchedIfTrialUseCase,
    isNeedToShowSyncForPremiumUseCase: IsNeedToShowSyncForPremiumUseCase
) : UserViewModel(
    getDefaultCurrencyUseCase
) {

    /**
     * The four combinations of whether the user is bound and whether premium is active;
     * setLinkIcon picks one.
     */
    enum class LinkIconVariants {
        BOUND_ACTIVE,
        NOT_BOUND_ACTIVE,
        BOUND_INACTIVE,
        NOT_BOUND_INACTIVE
    }

    /**
     * Assigned once in init and never reassigned; nearly every other field here is derived from
     * it, so it must be set before any addSource or switchMap that reads it.
     */
    val pvUser: LiveData<PVUserWithBalance>

    /**
     * Both start true and turn false for the user marked isMyself; see
     * setMyselfSpecificFieldVisibility.
     */
    val categoryVisibility = MediatorLiveData<Boolean>()
    val approvalCheckboxVisibility = MediatorLiveData<Boolean>()

    val currencyEnabled : LiveData<Boolean>

    private val _showShareDialogEvent = SingleLiveEvent<String>()
    val showShareDialogEvent : LiveData<String>
        get() = _showShareDialogEvent

    private val _showUnbindDialogEvent = SingleLiveEvent<String>()
    val showUnbindDialogEvent : LiveData<String>
        get() = _showUnbindDialogEvent

    /**
     * Sets true before pvUser emits so the field is shown while loading, then tracks !isMyself on
     * each emission; it reads pvUser, so it may only run after pvUser is assigned.
     */
    private fun setMyselfSpecificFieldVisibility(field: MediatorLiveData<Boolean>) {
        field.value = true
        field.addSource(pvUser) { field.value = !it.user.isMyself }
    }

    /**
     * Fixed false for this screen, overriding the base class values.
     */
    override val isMeVisible : LiveData<Boolean> = liveDataOf(false)
    override val occupiedVisible : LiveData<Boolean> = liveDataOf(false)

    /**
     * Starts false, follows the stored isApprovalsRequired on each pvUser emission, and can be
     * overwritten by the checkbox; onBackPressed compares it with the stored flag to detect an
     * unsaved change.
     */
    private val _requestTransactionConfirmation = MediatorLiveData<Boolean>()
    val requestTransactionConfirmation : LiveData<Boolean>
        get() = _requestTransactionConfirmation

    /**
     * True only while the loaded user is bound.
     */
    private val _approvalsEnabled = MediatorLiveData<Boolean>()
    val approvalsEnabled : LiveData<Boolean>
        get() = _approvalsEnabled

    /**
     * Holds the clicked transaction across the ad flow until showPTransaction consumes it.
     */
    internal var pendingTransaction: PTransaction? = null

    private val _navigateToGroupsEvent = SingleLiveEvent<Long>()
    val navigateToGroupsEvent : LiveData<Long>
        get() = _navigateToGroupsEvent

    private val _showMorePTransactionsButtonVisibility = MediatorLiveData<Boolean>()
    val showMorePTransactionsButtonVisibility : LiveData<Boolean>
        get() = _showMorePTransactionsButtonVisibility

    val groups : LiveData<List<GroupWithBalances>>
    private val allGroups : LiveData<List<GroupWithBalances>>
    val goToGroupsButtonVisibility : LiveData<Boolean>
    val groupsContentVisibility: LiveData<Boolean>
    val groupsEmptyContentVisibility: LiveData<Boolean>

    private val isPremium : LiveData<Boolean>
    /**
     * Has no value until setLinkIcon finds bound state, premium state and user all known.
     */
    private val _linkIconId = MediatorLiveData<LinkIconVariants>()
    fun getLinkIconId() : LiveData<LinkIconVariants> = _linkIconId

    val categories = getCategoriesUseCase.run().asSafeLiveData()
    private val _selectedCategory = MediatorLiveData<PVCategory>()
    val selectedCategory : LiveData<PVCategory>
        get() = _selectedCategory

    /**
     * Filled by onCurrencyRatiosDefined right before a save.
     */
    internal val _currencyRatios = MutableLiveData<List<CurrencyRatio>>()

    internal val _navigateToEditCurrencyRatiosEvent = SingleLiveEvent<Triple<Long, Long, Currency>>()
    val navigateToEditCurrencyRatiosEvent : LiveData<Triple<Long, Long, Currency>>
        get() = _navigateToEditCurrencyRatiosEvent

    private val _navigateToGroupEvent = SingleLiveEvent<Long>()
    val navigateToGroupEvent : LiveData<Long>
        get() = _navigateToGroupEvent

    internal val _isProcessingShareLink = MutableLiveData(false)
    val isProcessingShareLink : LiveData<Boolean>
        get() = _isProcessingShareLink

    internal val _shareLinkEvent = SingleLiveEvent<String>()
    val shareLinkEvent : LiveData<String>
        get() = _shareLinkEvent

    private val allPTransactions : LiveData<List<PTransactionWithSenderAndReceiver>>
    val personalTransactions : LiveData<List<PTransactionWithSenderAndReceiver>>
    val personalTransactionContentVisibility : LiveData<Boolean>
    val personalTransactionEmptyContentVisibility : LiveData<Boolean>

    private val _navigateToTransactionEvent = SingleLiveEvent<Long>()
    val navigateToTransactionEvent : LiveData<Long>
        get() = _navigateToTransactionEvent

    private val _showAdEvent = SingleLiveEvent<Unit>()
    val showAdEvent : LiveData<Unit>
        get() = _showAdEvent

    private val _signUpEvent = SingleLiveEvent<Unit>()
    val signUpEvent : LiveData<Unit>
        get() = _signUpEvent

    val isNeedToShowSyncGivePremium: LiveData<Boolean>

    init {
        // Fire-and-forget: the rest of init does not wait for this call.
        viewModelScope.launch {
            notePUserScreenLaunchedIfTrialUseCase.execute()
        }
        // For an existing user, each emission also submits the avatar path, or null when there is
        // none, as the initial image; for a new user the empty LiveData never emits and the image
        // starts as null.
        pvUser =
            if (userId != NO_ID) {
                getPersonUseCase.run(GetPersonWithBalanceUseCase.Params(userId))
                    .handleErrors()
                    .onEach { submitInitialImage(it.user.avatar?.let(::ImagePath)) }
                    .asSafeLiveData()
            } else {
                emptyLiveData<PVUserWithBalance>().also { submitInitialImage(null) }
            }
        // Order matters here: these calls add pvUser as a source, so they must follow its
        // assignment.
        setMyselfSpecificFieldVisibility(categoryVisibility)
        setMyselfSpecificFieldVisibility(approvalCheckboxVisibility)
        _isBound.addSource(pvUser) { _isBound.value = it.user.isBound }
        // Bound users cannot change currency, so currency editing is the inverse of isBound.
        currencyEnabled = Transformations.map(isBound) { bound -> !bound }

        _requestTransactionConfirmation.value = false
        _requestTransactionConfirmation.addSource(pvUser) { _requestTransactionConfirmation.value = it.user.isApprovalsRequired }
        _approvalsEnabled.value = false
        _approvalsEnabled.addSource(pvUser) { _approvalsEnabled.value = it.user.isBound }
        // A new pvUser value replaces the previous groups source with one for the new user.
        allGroups = Transformations.switchMap(pvUser) {
            getGroupsWithBalancesByPUserIdUseCase.run(it.user).asSafeLiveData()
        }
        // With 5 groups and a MAX_ITEMS of 3, groups holds the first 3 and the go-to-groups button
        // is visible; with exactly 3 it stays hidden because the test is strictly greater.
        groups = Transformations.map(allGroups) { it.take(MAX_ITEMS) }
        goToGroupsButtonVisibility = Transformations.map(allGroups) { it.size > MAX_ITEMS }
        groupsContentVisibility = Transformations.map(allGroups) { !it.isNullOrEmpty() }
        // Empty-state visibility is simply the inverse of content visibility.
        groupsEmptyContentVisibility = Transformations.map(groupsContentVisibility) { !it }
        isPremium = getIsPremiumUseCase.run().handleErrors().asSafeLiveData()
        // Each of the three sources recomputes the icon, so the icon appears once the last of them
        // has a value.
        _linkIconId.addSource(_isBound) { setLinkIcon() }
        _linkIconId.addSource(isPremium) { setLinkIcon() }
        _linkIconId.addSource(pvUser) { setLinkIcon() }

        // Two sources are needed because the user and the category list can arrive in either
        // order; whichever comes second resolves the category. A categoryId of 0 means no category
        // and selects null.
        _selectedCategory.apply {
            addSource(pvUser) {
                if (it != null) {
                    value = if (it.user.categoryId == 0L) {
                        null
                    } else {
                        // If categories have not loaded yet this gives null, and the categories
                        // source below fills it in later.
                        categories.value?.find { c -> c.id == it.user.categoryId }
                    }
                }
            }
            // When categories arrive before an existing user has loaded, nothing happens here and
            // the pvUser source resolves the category later.
            addSource(categories) {
                if (it != null && pvUser.value != null) {
                    value = if (pvUser.value!!.user.categoryId == 0L) {
                        null
                    } else {
                        categories.value?.find { c -> c.id == pvUser.value!!.user.categoryId }
                    }
                } else if (userId == NO_ID) CategoriesObserver(this, this@PVUserViewModel).onChanged(it)
            }
        }

        // Reloads the transaction list by the user's id on every new pvUser value; a null user
        // maps to an empty source.
        allPTransactions = Transformations.switchMap(pvUser) { pvUser ->
            if (pvUser == null) return@switchMap emptyLiveData<List<PTransactionWithSenderAndReceiver>>()
            getPTransactionsWithSenderAndReceiverUseCase
                .run(GetPTransactionsWithSenderAndReceiverUseCase.Params(pvUser.user.id))
                .handleErrors()
                .asSafeLiveData()
        }
        // Keeps the last MAX_ITEMS entries and reverses them, so [a, b, c, d, e] with a MAX_ITEMS
        // of 3 becomes [e, d, c].
        personalTransactions = Transformations.map(allPTransactions) { it.takeLast(MAX_ITEMS).reversed() }
        personalTransactionContentVisibility = Transformations.map(allPTransactions) { !it.isNullOrEmpty() }
        personalTransactionEmptyContentVisibility = Transformations.map(personalTransactionContentVisibility) { !it }

        // Rounds the balance to two places half-up and appends a space and the currency code, so a
        // balance of 10.5 becomes "10.50" followed by the code.
        _balance.addSource(pvUser) { _balance.value = BigDecimal(it.balance).setScale(2, RoundingMode.HALF_UP).toString() + " " + it.user.currency.code }
        _ratioVisibility.value = false
        _name.addSource(pvUser) { _name.value = it.user.name }
        _accountNumber.addSource(pvUser) { _accountNumber.value = it.user.bankAccount }
        _cardNumber.addSource(pvUser) { _cardNumber.value = it.user.creditCardNumber }
        _currency.addSource(pvUser) { _currency.value = it.user.currency }
        _showMorePTransactionsButtonVisibility.value = false
        // Shown only when the full list is longer than what personalTransactions displays.
        _showMorePTransactionsButtonVisibility.addSource(allPTransactions) { _showMorePTransactionsButtonVisibility.value = it != null && it.size > MAX_ITEMS }

        // Converted with asLiveData, unlike the other streams in this class that use
        // asSafeLiveData.
        isNeedToShowSyncGivePremium = isNeedToShowSyncForPremiumUseCase.run().handleErrors().asLiveData()
    }

    override fun onSaveClicked() {
        // Runs saveClicked through the save wrapper; both are defined outside this class.
        save { saveClicked() }
    }

    override fun onApprovePTransactionClicked(item: PTransaction) {
        setApproved(item, true)
    }

    override fun onDeclinePTransactionClicked(item: PTransaction) {
        setApproved(item, false)
    }

    /**
     * Sends only the transaction uuid and the flag; failures go to onFailureDefault, and no local
     * field is changed here.
     */
    private fun setApproved(transaction: PTransaction, isApproved: Boolean) {
        safeViewModelScope.launch {
            setApprovalStatusForPTransactionUseCase
                .execute(SetApprovalStatusForPTransactionUseCase.Params(transaction.uuid, isApproved))
                .onFailureDefault()
        }
    }

    override fun onShowAllPTransactionsClicked() {
        // Emits null when the user has not loaded.
        _navigateToPHistoryEvent.value = pvUser.value?.user?.id
    }

    override fun onGoToGroupsClicked() {
        // Uses the constructor id, so a new user passes NO_ID through.
        _navigateToGroupsEvent.value = userId
    }

    // Navigates up only when nothing differs from the stored user, otherwise asks to discard the changes
    override fun onBackPressed() {
        val user = pvUser.value?.user
        when {
            // A user that never loaded, such as a new one, always asks for confirmation before
            // leaving.
            user == null -> _askConfirmationToDiscardChangesEvent.value = R.string.quit_without_saving_changes
            // A stored null account or card number and a blank entry count as equal, so null
            // against "  " is not a change, while any other difference is.
            user.name != nameToSave
                || user.currency != currency.value
                || (user.bankAccount != accountNumberToSave
                    && !(user.bankAccount == null && accountNumberToSave.isNullOrBlank()))
                || (user.creditCardNumber != cardNumberToSave
                    && !(user.creditCardNumber == null && cardNumberToSave.isNullOrBlank())) -> {
                _askConfirmationToDiscardChangesEvent.value = R.string.quit_without_saving_changes
            }
            // Reached only when the text fields and currency match; a changed image falls to the
            // else branch.
            !imageWasChanged -> {
                // The category is compared only for users other than myself, with null and missing
                // treated as 0 on both sides, and the approval flag must also match the stored
                // value.
                if ((user.isMyself || (user.categoryId ?: 0L) == (_selectedCategory.value?.id ?: 0L)) && user.isApprovalsRequired == _requestTransactionConfirmation.value) {
                    _navigateUpEvent.call()
                } else {
                    _askConfirmationToDiscardChangesEvent.value = R.string.quit_without_saving_changes
                }
            }
            else -> {
                _askConfirmationToDiscardChangesEvent.value = R.string.quit_without_saving_changes
            }
        }
    }

    fun onCurrencyRatiosDefined(currencyRatios: List<CurrencyRatio>) {
        // The ratios are stored before the save so that they are already set when saving begins.
        _currencyRatios.value = currencyRatios
        onSaveClicked()
    }

    fun onCategorySelected(category: PVCategory) {
        _selectedCategory.value = category
    }

    fun onGroupClicked(item: GroupWithBalances) {
        _navigateToGroupEvent.value = item.group.id
    }

    /**
     * Both values are awaited before branching, even when the user is premium; if premium has not
     * loaded yet, no branch matches and nothing happens.
     */
    fun onLinkClicked() {
        safeViewModelScope.launch {
            val status = getUserStatusUseCase.run().handleErrors().first()
            val isPremiumUsed = getIsPremiumUsedUseCase.run().handleErrors().first()
            when {
                isPremium.value == true -> {
                    if (isBound.value == true) {
                        // A bound user gets the unbind dialog, an unbound user the share dialog,
                        // each with the user's name.
                        _showUnbindDialogEvent.value = pvUser.value?.user?.name
                    } else {
                        _showShareDialogEvent.value = pvUser.value?.user?.name
                    }
                }
                // A user who is not signed in and has never used premium gets
                // requirePremium(false, true); any other non-premium user gets the default call.
                isPremium.value == false && !status.isSignedIn && !isPremiumUsed -> {
                    requirePremium(false, true)
                }
                isPremium.value == false -> requirePremium()
            }
        }
    }

    fun onConfirmedShareUser() {
        // Does nothing until the user has loaded.
        pvUser.value?.let { safeViewModelScope.launch { shareUserLink(it) } }
    }

    fun onConfirmedUnsync() {
        // Does nothing when the user has no uuid.
        pvUser.value?.user?.uuid?.let { uuid ->
            safeViewModelScope.launch {
                unsyncUser(uuid)
            }
        }
    }

    fun onRequestTransactionConfirmationChecked(checked: Boolean) {
        _requestTransactionConfirmation.value = checked
    }

    private fun setLinkIcon() {
        val isBound = _isBound.value
        val isPremium = isPremium.value
        val user = pvUser.value
        // No icon is set for the user marked isMyself, or while any of the three inputs is
        // missing.
        if (isBound != null && isPremium != null && user != null && !user.user.isMyself) {
            _linkIconId.value = when {
                isBound && isPremium -> LinkIconVariants.BOUND_ACTIVE
                isBound && isPremium.not() -> LinkIconVariants.BOUND_INACTIVE
                isBound.not() && isPremium -> LinkIconVariants.NOT_BOUND_ACTIVE
                isBound.not() && isPremium.not() -> LinkIconVariants.NOT_BOUND_INACTIVE
                else -> throw IllegalArgumentException("isBound = $isBound and is premium = $isPremium")
            }
        }
    }

    // Remembers the transaction and opens it directly or after the ad choice
    fun onPTransactionClicked(item: PTransaction) {
        safeViewModelScope.launch {
            // Stored before the check so the ad path, which later ends in onAdShowed, can still
            // find the transaction.
            pendingTransaction = item
            if (getNeedToShowVideoBeforeShowPTransactionUseCase.run(item).handleErrors().first()) {
                // The arguments differ from the default call and from the one in onLinkClicked.
                requirePremium(true, true)
            } else {
                showPTransaction()
            }
        }
    }

    fun onAdShowed() {
        // Resumes the flow started in onPTransactionClicked after the ad.
        showPTransaction()
    }

    fun onShowAdChoosed() {
        // One-shot events for the two choices offered in the ad flow.
        _showAdEvent.call()
    }

    fun onSignUpAdChoosed() {
        _signUpEvent.call()
    }

    internal fun showPTransaction() {
        // Emits the stored id and then clears it, so a second call without a new click emits null.
        _navigateToTransactionEvent.value = pendingTransaction?.id
        pendingTransaction = null
    }
}
