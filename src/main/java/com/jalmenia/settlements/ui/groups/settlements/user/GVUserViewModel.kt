/*
 * Loads one group and one of its users with a balance, then feeds the user's name, account, card,
 * ratio, activity flag, balance and the group's currency into the inherited LiveData fields of
 * UserViewModel through MediatorLiveData sources registered in init. In parallel it gathers,
 * across every group the user belongs to, the transactions that include a transfer for this user,
 * and shows a capped list plus a "show more" flag. Saving builds SaveGVUserUseCase params from the
 * edited fields. Going back compares those fields with the stored user and asks for confirmation
 * when anything differs.
 */
package com.jalmenia.settlements.ui.groups.settlements.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.jalmenia.settlements.MAX_ITEMS
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.arch.emptyLiveData
import com.jalmenia.settlements.arch.postCall
import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.interactor.group.GetGTransfersUseCase
import com.jalmenia.settlements.interactor.group.GetGVirtualUserWithBalanceUseCase
import com.jalmenia.settlements.interactor.group.GetGroupUseCase
import com.jalmenia.settlements.interactor.group.GetGroupsByGUserIdUseCase
import com.jalmenia.settlements.interactor.group.GetTransactionsWithTransfersUseCase
import com.jalmenia.settlements.interactor.group.IsAnyUserInGroupOccupiedByMeUseCase
import com.jalmenia.settlements.interactor.group.SaveGVUserUseCase
import com.jalmenia.settlements.interactor.personal.transaction.SetApprovalStatusForPTransactionUseCase
import com.jalmenia.settlements.interactor.personal.user.GetPersonWithBalanceUseCase
import com.jalmenia.settlements.interactor.settings.GetDefaultCurrencyUseCase
import com.jalmenia.settlements.model.GTransactionInfo
import com.jalmenia.settlements.model.GVUserWithBalanceAndCurrency
import com.jalmenia.settlements.model.ImagePath
import com.jalmenia.settlements.model.NO_ID
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.ui.base.UserViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * userId equal to NO_ID leaves the user source empty, so every field derived from it keeps its
 * initial value.
 */
class GVUserViewModel(
    private val userId: Long,
    private val groupId: Long,
    private val getGroupUseCase: GetGroupUseCase,
    private val getGVirtualUserWithBalanceUseCase: GetGVirtualUserWithBalanceUseCase,
    private val saveGVUserUseCase: SaveGVUserUseCase,
    private val getGroupsByGUserIdUseCase: GetGroupsByGUserIdUseCase,
    private val getPersonWithBalanceUseCase: GetPersonWithBalanceUseCase,
    private val getTransactionsWithTransfersUseCase: GetTransactionsWithTransfersUseCase,
    private val getGTransfersUseCase: GetGTransfersUseCase,
    private val setApprovalStatusForPTransactionUseCase: SetApprovalStatusForPTransactionUseCase,
    private val isAnyUserInGroupOccupiedByMeUseCase: IsAnyUserInGroupOccupiedByMeUseCase,
    getDefaultCurrencyUseCase: GetDefaultCurrencyUseCase
) : UserViewModel(getDefaultCurrencyUseCase) {
    /**
     * Group data drives both the currency field and half of the balance text.
     */
    private val group = getGroupUseCase
        .run(groupId)
        .handleErrors()
        .asSafeLiveData()
    /**
     * Only the first emission of the stored user is taken, so later changes in storage do not
     * refresh this screen. Before the value is emitted nothing is set, and after it the side
     * effects run in order: isMe, the initial avatar and then the bound flag of the linked person.
     */
    private val gvUserWithBalance = if (userId != NO_ID) {
        safeLiveData {
            getGVirtualUserWithBalanceUseCase
                .run(Pair(groupId, userId))
                .first()
                .also { emit(it) }
                .also { _isMe.value = it.user.isMe }
                .also { submitInitialImage(it.user.avatar?.let { uri -> ImagePath(uri) }) }
                .also { gVirtualUserWithBalance ->
                    gVirtualUserWithBalance.user.pvUserId?.let { pVUserId ->
                        getPersonWithBalanceUseCase
                            .run(GetPersonWithBalanceUseCase.Params(pVUserId))
                            .handleErrors()
                            .collect {
                                // Updated for every emission of the linked person. The collect
                                // keeps this builder block running for as long as that flow emits.
                                _isBound.value = it.user.isBound
                            }
                    }
                }
        }
    } else {
        emptyLiveData()
    }

    private val isAnyOccupiedByMe = isAnyUserInGroupOccupiedByMeUseCase.run(groupId)
        .handleErrors()
        .asSafeLiveData()
    /**
     * Gives null when the user's occupied flag is null, and setIsMeEnabled then leaves the enabled
     * state unchanged.
     */
    private val isOccupied: LiveData<Boolean?> = Transformations.map(gvUserWithBalance) { it.user.occupied }

    val isActive: LiveData<Boolean> get() = _isActive
    /**
     * Starts as false so that the non-null assertion in onSaveClicked always finds a value. Later
     * it follows the loaded user and the checkbox through onActiveChecked.
     */
    private val _isActive = MediatorLiveData<Boolean>().apply {
        addSource(gvUserWithBalance) { gVUserWithBalance: GVUserWithBalanceAndCurrency? ->
            value = gVUserWithBalance?.user?.isActive == true
        }
        value = false
    }

    private val _showMoreGTransactionsButtonVisibility = MutableLiveData<Boolean>()
    val showMoreGTransactionsButtonVisibility: LiveData<Boolean> =
        _showMoreGTransactionsButtonVisibility

    private val _navigateToGHistoryEvent = SingleLiveEvent<Pair<Long, Long>>()
    val navigateToGHistoryEvent: LiveData<Pair<Long, Long>> = _navigateToGHistoryEvent

    protected val _groupTransactions = MutableLiveData<List<GTransactionInfo>>()
    val groupTransactions: LiveData<List<GTransactionInfo>> = _groupTransactions
    /**
     * A null list counts as empty, so only a non-empty list shows the content.
     */
    val groupTransactionContentVisibility = Transformations.map(_groupTransactions) { !it.isNullOrEmpty() }
    val groupTransactionEmptyContentVisibility = Transformations.map(groupTransactionContentVisibility) { it.not() }

    /**
     * Visible when the user is already me or is not occupied by anyone. For example, occupied true
     * and isMe false hides it and shows the occupied state instead.
     */
    override val isMeVisible = Transformations.map(gvUserWithBalance) { it.user.isMe || it.user.occupied != true }
    override val occupiedVisible = Transformations.map(isMeVisible) { it.not() }

    private val _isSaving = SingleLiveEvent<Boolean>()
    val isSaving: LiveData<Boolean> = _isSaving

    init {
        // Both sources call the same method, which waits until both values are present.
        _isMeEnabled.addSource(isAnyOccupiedByMe) { setIsMeEnabled() }
        _isMeEnabled.addSource(isOccupied) { setIsMeEnabled() }
        // setBalance needs both the group for the currency and the user for the amount, so it is
        // re-run when either one arrives.
        _balance.addSource(group) { setBalance() }
        _balance.addSource(gvUserWithBalance) { setBalance() }
        _name.addSource(gvUserWithBalance) { gVUserWithBalance ->
            _name.value = gVUserWithBalance.user.name
        }
        _accountNumber.addSource(gvUserWithBalance) { gVUserWithBalance ->
            _accountNumber.value = gVUserWithBalance.user.bankAccount
        }
        _cardNumber.addSource(gvUserWithBalance) { gVUserWithBalance ->
            _cardNumber.value = gVUserWithBalance.user.creditCardNumber?.toString()
        }
        _currency.addSource(group) { group ->
            _currency.value = group.currency
        }
        _ratioText.addSource(gvUserWithBalance) { gVUserWithBalance ->
            _ratioText.value = gVUserWithBalance.user.ratio.toString()
        }
        // Always shown, whatever user is loaded.
        _ratioVisibility.value = true

        // Shows the first three group transactions in which this user has a transfer
        safeViewModelScope.launch {
            // Each emission of the group list rebuilds the map from scratch. Each group's
            // transaction flow is collected in turn inside forEach, so a group is reached only
            // after the previous group's collect returns.
            getGroupsByGUserIdUseCase
                .run(userId)
                .collect { groups ->
                    val transactionsByGroup = LinkedHashMap<Long, List<GTransactionInfo>>()
                    // For example, if two groups contribute 2 and 3 matching transactions, all 5
                    // are flattened in map order. The first MAX_ITEMS of them are shown, and the
                    // button appears only when 5 exceeds MAX_ITEMS.
                    fun emitAllTransactions() {
                        val allTransactions = transactionsByGroup.map { it.value }.flatten()
                        _groupTransactions.value = allTransactions.take(MAX_ITEMS)
                        _showMoreGTransactionsButtonVisibility.value = allTransactions.size > MAX_ITEMS
                    }
                    // LinkedHashMap keeps the order in which groups first report, and replacing a
                    // key keeps its position in the combined list.
                    groups.forEach { group ->
                        getTransactionsWithTransfersUseCase
                            .run(group.id)
                            .collect { transactionsFromSource ->
                                val transactions = mutableListOf<GTransactionInfo>()
                                transactionsFromSource.forEach {
                                    // One transfers query runs per transaction, and only its first
                                    // emission is used. The transaction is kept when any transfer
                                    // belongs to this userId.
                                    getGTransfersUseCase
                                        .run(it.transaction.id)
                                        .first()
                                        .also { gTransfers ->
                                            if (gTransfers.any { gTransfer -> gTransfer.userId == userId }) {
                                                transactions.add(it)
                                            }
                                        }
                                }
                                // Replacing the group's entry makes a re-emission for that group
                                // overwrite its earlier list instead of adding duplicates.
                                transactionsByGroup[group.id] = transactions
                                emitAllTransactions()
                            }
                    }
                }
        }
    }

    /**
     * For example, false and false gives enabled, and either one true gives disabled. A null on
     * either side leaves the previous value in place.
     */
    private fun setIsMeEnabled() {
        val isAnyOccupiedByMe = isAnyOccupiedByMe.value
        val isOccupied = isOccupied.value
        if (isAnyOccupiedByMe != null && isOccupied != null) {
            _isMeEnabled.value = !isAnyOccupiedByMe && !isOccupied
        }
    }

    /**
     * Nothing is saved when isMe has no value or the user has not loaded.
     */
    override fun onSaveClicked() {
        save {
            val isMe = isMe.value ?: return@save
            val user = gvUserWithBalance.value?.user ?: return@save
            // occupied becomes true only when isMe is being switched on for a user that was not
            // already me. A user that was already me keeps occupied false.
            val params = SaveGVUserUseCase.Params(
                id = userId,
                name = nameToSave!!,
                cardNumber = cardNumberToSave,
                bankAccount = accountNumberToSave,
                ratio = _ratio.value!!.toDouble(),
                imageWasChanged = imageWasChanged,
                image = actualImage.value,
                groupId = groupId,
                isActive = _isActive.value!!,
                isMe = isMe,
                occupied = isMe && !user.isMe
            )
            // The flag is raised before execute and lowered on both failure and success. Only
            // success also posts the navigate-back event.
            _isSaving.value = true
            saveGVUserUseCase
                .execute(params)
                .onFailureDefault { _isSaving.value = false; false }
                .onSuccessNonNull { _isSaving.value = false; _navigateBackEvent.postCall() }
        }
    }

    override fun onApprovePTransactionClicked(item: PTransaction) =
        setApprovalStatus(item, true)

    override fun onDeclinePTransactionClicked(item: PTransaction) =
        setApprovalStatus(item, false)

    /**
     * Runs in the view model scope, and a failure goes to the default failure handling.
     */
    private fun setApprovalStatus(item: PTransaction, isApproved: Boolean) {
        safeViewModelScope.launch {
            val params = SetApprovalStatusForPTransactionUseCase.Params(
                transactionUUID = item.uuid,
                approved = isApproved
            )
            setApprovalStatusForPTransactionUseCase.execute(params)
                .onFailureDefault()
        }
    }

    override fun onShowAllPTransactionsClicked() {
        // Posts null when the user has not loaded or has no linked person.
        _navigateToPHistoryEvent.value = gvUserWithBalance.value?.user?.pvUserId
    }

    fun onShowAllGTransactionsClicked() {
        _navigateToGHistoryEvent.value = Pair(userId, groupId)
    }

    // Navigates up only when nothing differs from the stored user, otherwise asks for confirmation
    override fun onBackPressed() {
        // With no loaded user there is nothing to compare against, so confirmation is always
        // asked.
        val user = gvUserWithBalance.value?.user
        if (user == null) {
            _askConfirmationToDiscardChangesEvent.value = R.string.quit_without_saving_changes
            return
        }
        // A stored null account or card matches blank input such as spaces, so clearing an empty
        // field is not counted as a change. Image edits are detected only through imageWasChanged.
        if (user.name == nameToSave &&
            (user.bankAccount == accountNumberToSave ||
                user.bankAccount == null && accountNumberToSave?.isBlank() == true) &&
            (user.creditCardNumber == cardNumberToSave ||
                user.creditCardNumber == null && cardNumberToSave?.isBlank() == true) &&
            user.ratio == ratio.value && user.isActive == isActive.value &&
            user.isMe == isMe.value && !imageWasChanged
        ) {
            _navigateUpEvent.call()
        } else {
            _askConfirmationToDiscardChangesEvent.value = R.string.quit_without_saving_changes
        }
    }

    fun onActiveChecked(checked: Boolean) {
        _isActive.value = checked
    }

    /**
     * Returns until both sources have values. Rounding is HALF_UP to two places, so a balance of
     * 7.125 in a group using EUR gives "7.13 EUR".
     */
    private fun setBalance() {
        if (group.value == null || gvUserWithBalance.value == null) return
        val balance = gvUserWithBalance.value!!.balance
        val currency = group.value!!.currency
        _balance.value = "${BigDecimal(balance).setScale(2, RoundingMode.HALF_UP)} ${currency.code}"
    }

    /**
     * Emits the string resource that explains the rate.
     */
    fun onQuestionClicked() {
        _showRateDescriptionEvent.value = R.string.rate_description
    }

    override fun onGoToGroupsClicked() {

    }
}
