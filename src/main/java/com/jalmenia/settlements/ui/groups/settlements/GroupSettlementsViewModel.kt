/*
 * Backs the screen for one group's members and balances. It finds the group either by a local id
 * or, when there is none, by a sync id whose sync starts the first time the group is read. The
 * resolved id goes into actualGroupId, whose switchMaps re-query the balance and the member list
 * each time the id changes. User actions such as drag-and-drop, menu options and edit-mode toggles
 * become events the view observes for navigation and dialogs. In edit mode a reordered member list
 * is held until it is saved through swapUsersUseCase.
 */
package com.jalmenia.settlements.ui.groups.settlements

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.arch.liveDataOf
import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.interactor.run
import com.jalmenia.settlements.interactor.app.IsNeedToShowInfoFabUseCase
import com.jalmenia.settlements.interactor.group.DeleteGTransactionsUseCase
import com.jalmenia.settlements.interactor.group.DeleteGVUsersUseCase
import com.jalmenia.settlements.interactor.group.GetGroupUseCase
import com.jalmenia.settlements.interactor.group.GetGroupWithBalanceUseCase
import com.jalmenia.settlements.interactor.group.GetHasNewsUseCase
import com.jalmenia.settlements.interactor.group.GetPeopleWithGroupBalancesUseCase
import com.jalmenia.settlements.interactor.group.ShareGroupUseCase
import com.jalmenia.settlements.interactor.group.SwapUsersUseCase
import com.jalmenia.settlements.interactor.group.SyncGroupUseCase
import com.jalmenia.settlements.interactor.pref.NeedToShowHintUseCase
import com.jalmenia.settlements.interactor.pref.SetNotToShowHintUseCase
import com.jalmenia.settlements.model.GTransaction.TransactionType
import com.jalmenia.settlements.model.GTransactionParams
import com.jalmenia.settlements.model.GVUserWithBalanceAndCurrency
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.model.GroupWithBalance
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.ui.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * A groupId of null or -1 counts as no local id everywhere below, and then groupSyncId decides how
 * the group is found.
 */
class GroupSettlementsViewModel(
    private val groupId: Long?,
    private val groupSyncId: String?,
    private val getGroupUseCase: GetGroupUseCase,
    internal val syncGroupUseCase: SyncGroupUseCase,
    internal val getGroupWithBalanceUseCase: GetGroupWithBalanceUseCase,
    private val getPeopleWithGroupBalancesUseCase: GetPeopleWithGroupBalancesUseCase,
    internal val swapUsersUseCase: SwapUsersUseCase,
    internal val shareGroupUseCase: ShareGroupUseCase,
    private val getHasNewsUseCase: GetHasNewsUseCase,
    internal val deleteGVUsersUseCase: DeleteGVUsersUseCase,
    internal val deleteGTransactionsUseCase: DeleteGTransactionsUseCase,
    private val preferences: Preferences,
    private val needToShowHintUseCase: NeedToShowHintUseCase,
    private val setNotToShowHintUseCase: SetNotToShowHintUseCase,
    private val isNeedToShowInfoFabUseCase: IsNeedToShowInfoFabUseCase,
) : BaseViewModel() {

    /**
     * Marked volatile so that a write from another thread is seen when onSignedIn reads it; only a
     * true value lets onSignedIn start the sync again.
     */
    @Volatile
    internal var syncGroupFailed = false

    /**
     * True only when there is no local id and the sync id has text: groupId -1 with a non-blank
     * sync id gives true, while groupId 5 gives false whatever the sync id is.
     */
    private val throughSync = (groupId == null || groupId == -1L) && !groupSyncId.isNullOrBlank()

    /**
     * Lazy, so the sync is launched only on the first read; group reads this while the class is
     * being built whenever there is no local id and groupSyncId is non-null.
     */
    internal val
            syncedGroup: MutableLiveData<Group?> by lazy {
        MutableLiveData<Group?>().also { doSync() }
    }

    internal val needToShowHint: LiveData<Boolean> =
        needToShowHintUseCase.run().handleErrors().asSafeLiveData()
    /**
     * Starts as true, so the hint can appear as soon as needToShowHint delivers its first value.
     */
    internal val requestHint = MutableLiveData(true)
    private val _showHintIfNeeded = MediatorLiveData<Boolean>().apply {
        // when showing hints wasn't muted and hint was requested - show hint
        val updater = { _: Boolean ->
            val canShow = needToShowHint.value
            val needToShow = requestHint.value
            if (canShow != null && needToShow != null) {
                // Both inputs must agree: a stored false hides the hint even when it is requested,
                // and true with true shows it.
                val result = canShow && needToShow
                value = result
            }
        }
        // Both sources share one updater, so a change to either one recomputes the result from the
        // latest values of both.
        addSource(needToShowHint, updater)
        addSource(requestHint, updater)
    }
    val showHintIfNeeded: LiveData<Boolean> = _showHintIfNeeded

    /**
     * A non-null but blank groupSyncId still takes the syncedGroup branch, even though throughSync
     * is false for it.
     */
    val group: LiveData<Group?> =
        if (groupId != null && groupId != -1L) getGroupUseCase.run(groupId).handleErrors().asSafeLiveData()
        else if (groupSyncId != null) syncedGroup
        else liveDataOf(null)
    /**
     * A known local id is set at once, so the balance and member queries start without waiting for
     * the group; each later group value replaces it, and a null group makes it null.
     */
    private val actualGroupId = MediatorLiveData<Long?>().apply {
        if (groupId != null && groupId != -1L) {
            // Note: setValue(), not addSource()
            value = groupId
        }
        addSource(group) {
            value = it?.id
        }
    }

    /**
     * Each new id switches to a fresh query and drops the previous one; a null id yields a null
     * balance.
     */
    val groupWithBalance: LiveData<GroupWithBalance> = Transformations.switchMap(actualGroupId) { id ->
        if (id != null) getGroupWithBalanceUseCase.run(id).asSafeLiveData()
        else liveDataOf(null)
    }

    internal val _isEditModeEnabled = MutableLiveData(false)
    val isEditModeEnabled: LiveData<Boolean> = _isEditModeEnabled

    /**
     * Yields false without querying while no group is loaded.
     */
    val hasNews: LiveData<Boolean> = Transformations.switchMap(group) { group ->
        if (group == null) liveDataOf(false)
        else getHasNewsUseCase.run(group.id).handleErrors().asSafeLiveData()
    }

    /**
     * A null edit-mode value counts as false.
     */
    val isShufflingAllowed: LiveData<Boolean> = Transformations.map(_isEditModeEnabled) { isEditModeEnabled ->
        isEditModeEnabled == true
    }

    /**
     * Kept as the unfiltered query result; views read usersWithBalances instead, which can hold a
     * reordered copy.
     */
    internal val actualUsersWithBalances: LiveData<List<GVUserWithBalanceAndCurrency>> =
        Transformations.switchMap(actualGroupId) { id ->
            if (id != null) getPeopleWithGroupBalancesUseCase.run(id).asSafeLiveData()
            else liveDataOf(null)
        }
    /**
     * Follows actualUsersWithBalances outside edit mode. In edit mode the source is detached, so
     * the shuffled order set by onUsersShuffled stays until edit mode ends.
     */
    private val _usersWithBalances = MediatorLiveData<List<GVUserWithBalanceAndCurrency>>().apply {
        // The observer is given both this mediator and the view model, so it can attach and detach
        // the actual list as edit mode changes.
        addSource(isEditModeEnabled, ActualUsersObserver(this, this@GroupSettlementsViewModel))
    }

    val usersWithBalances: LiveData<List<GVUserWithBalanceAndCurrency>> = _usersWithBalances

    /**
     * Private events are posted only from this class; internal ones can also be posted from
     * elsewhere in the module.
     */
    private val _notifyNoMembersInGroupEvent = SingleLiveEvent<Unit>()
    val notifyNoMembersInGroupEvent: LiveData<Unit> = _notifyNoMembersInGroupEvent

    private val _notifyNoMyselfInGroupEvent = SingleLiveEvent<Unit>()
    val notifyNoMyselfInGroupEvent: LiveData<Unit> = _notifyNoMyselfInGroupEvent

    internal val _transactionCancelledEvent = SingleLiveEvent<Unit>()
    val transactionCancelledEvent: LiveData<Unit> = _transactionCancelledEvent

    private val _showEditModeTip = SingleLiveEvent<Unit>()
    val showEditModeTip: LiveData<Unit> = _showEditModeTip

    private val _navigateToCreatePersonEvent = SingleLiveEvent<Long>()
    val navigateToCreatePersonEvent: LiveData<Long> = _navigateToCreatePersonEvent

    /**
     * The pair holds the user id first and the group id second.
     */
    private val _navigateToViewPersonEvent = SingleLiveEvent<Pair<Long, Long>>()
    val navigateToViewPersonEvent: LiveData<Pair<Long, Long>> = _navigateToViewPersonEvent

    private val _navigateToHistoryEvent = SingleLiveEvent<Long>()
    val navigateToHistoryEvent: LiveData<Long> = _navigateToHistoryEvent

    private val _notifyUserArchiveEvent = SingleLiveEvent<Unit>()
    val notifyUserArchiveEvent: LiveData<Unit> = _notifyUserArchiveEvent

    /**
     * onDropped always pairs these params with PAY.
     */
    private val _navigateToCreateGTransactionEvent = SingleLiveEvent<Pair<GTransactionParams, TransactionType>>()
    val navigateToCreateGTransactionEvent: LiveData<Pair<GTransactionParams, TransactionType>> =
        _navigateToCreateGTransactionEvent

    private val _navigateToCreateMultipleGTransactionEvent = SingleLiveEvent<Pair<GTransactionParams, TransactionType>>()
    val navigateToCreateMultipleGTransactionEvent: LiveData<Pair<GTransactionParams, TransactionType>> =
        _navigateToCreateMultipleGTransactionEvent

    private val _navigateToGroupDetailsEvent = SingleLiveEvent<Long>()
    val navigateToGroupDetailsEvent: LiveData<Long> = _navigateToGroupDetailsEvent

    private val _navigateToSettleDebtsEvent = SingleLiveEvent<Long>()
    val navigateToSettleDebtsEvent: LiveData<Long> = _navigateToSettleDebtsEvent

    internal val _showSyncGroupInfoEvent = SingleLiveEvent<Group>()
    val showSyncGroupInfoEvent: LiveData<Group> = _showSyncGroupInfoEvent

    internal val _shareLinkEvent = SingleLiveEvent<String>()
    val shareLinkEvent: LiveData<String> = _shareLinkEvent

    /**
     * Carries a string resource id, not text.
     */
    internal val _notifySomeUsersCantBeDeleted = SingleLiveEvent<Int>()
    val notifySomeUsersCantBeDeleted: LiveData<Int> = _notifySomeUsersCantBeDeleted

    private val _askDeleteUsersConfirmationEvent = SingleLiveEvent<List<GVUserWithBalanceAndCurrency>>()
    val askDeleteUsersConfirmationEvent: LiveData<List<GVUserWithBalanceAndCurrency>> =
        _askDeleteUsersConfirmationEvent

    private val _showInfoEvent = SingleLiveEvent<Boolean>()
    val showInfoEvent: LiveData<Boolean> = _showInfoEvent

    private val _showInfoFabEvent = SingleLiveEvent<Boolean>()
    val showInfoFabEvent: LiveData<Boolean> = _showInfoFabEvent

    val isNeedToShowInfoFab: LiveData<Boolean> =
        isNeedToShowInfoFabUseCase.run().handleErrors().asSafeLiveData()

    /**
     * Does nothing without a sync id; otherwise the String overload runs inside
     * safeViewModelScope, so the caller returns at once.
     */
    private fun doSync() {
        groupSyncId?.let {
            safeViewModelScope.launch {
                // A failure is retried from onSignedIn().
                doSync(it)
            }
        }
    }

    /**
     * Does nothing while the group has not loaded.
     */
    fun onAddMemberOptionClicked() {
        group.value?.let {
            _navigateToCreatePersonEvent.value = it.id
        }
    }

    /**
     * Needs a currency, a group id, more than one member and a member marked isMe. A user dropped
     * on another user pays that user, a user dropped on the group pays the group, and the group
     * dropped on a user opens a multiple transaction. It returns true once those checks pass, even
     * when no event is posted.
     */
    fun onDropped(dropped: Any, target: Any): Boolean {
        val currency = groupWithBalance.value?.group?.currency ?: return false
        val groupId = actualGroupId.value ?: return false
        usersWithBalances.value?.let { usersWithBalances ->
            if (usersWithBalances.size > 1) {
                // Only checked to exist; the payer in the params comes from the dropped item
                // instead.
                val whoPays = usersWithBalances.find { it.user.isMe }
                if (whoPays != null) {
                    if (dropped is GVUserWithBalanceAndCurrency) {
                        if (target is GVUserWithBalanceAndCurrency) {
                            // Dropping a user onto itself posts nothing, but true is still
                            // returned.
                            if (target != dropped) {
                                _navigateToCreateGTransactionEvent.value =
                                    Pair(
                                        GTransactionParams(groupId, dropped.user.id, target.user.id, null, null, currency, null),
                                        TransactionType.PAY
                                    )
                            }
                        } else if (target is Group) {
                            // -1 as the receiver id stands for the group as a whole.
                            _navigateToCreateGTransactionEvent.value =
                                Pair(
                                    GTransactionParams(groupId, dropped.user.id, -1L, null, null, currency, null),
                                    TransactionType.PAY
                                )
                        }
                    } else if (dropped is Group && target is GVUserWithBalanceAndCurrency) {
                        // Here -1 is the payer id and stands for the group.
                        _navigateToCreateMultipleGTransactionEvent.value =
                            Pair(
                                GTransactionParams(groupId, -1L, target.user.id, null, null, currency, null),
                                TransactionType.PAY
                            )
                    }
                    return true
                } else {
                    // Falls through to return false, as does the no-members branch.
                    _notifyNoMyselfInGroupEvent.call()
                }
            } else {
                _notifyNoMembersInGroupEvent.call()
            }
        }
        return false
    }

    fun onItemClick(data: GVUserWithBalanceAndCurrency) {
        actualGroupId.value?.let {
            _navigateToViewPersonEvent.value = Pair(data.user.id, it)
        }
    }

    fun onGroupClick() {
        actualGroupId.value?.let {
            _navigateToGroupDetailsEvent.value = it
        }
    }

    fun onSettleOptionClicked() {
        actualGroupId.value?.let {
            _navigateToSettleDebtsEvent.value = it
        }
    }

    fun onHistoryOptionClicked() {
        actualGroupId.value?.let {
            _navigateToHistoryEvent.value = it
        }
    }

    /**
     * The share runs in a coroutine; results are reported through the internal share events.
     */
    fun onShareOptionClicked() {
        actualGroupId.value?.let {
            safeViewModelScope.launch {
                shareGroup(it)
            }
        }
    }

    /**
     * Unlike onEditModeEnabled, this never shows the edit-mode tip.
     */
    fun onEditOptionClicked() {
        _isEditModeEnabled.value = true
    }

    /**
     * The tip is shown at most once, because the preference is set right after posting it.
     */
    fun onEditModeEnabled() {
        if (!preferences.editModeTipShown) {
            _showEditModeTip.call()
            preferences.editModeTipShown = true
        }
        _isEditModeEnabled.value = true
    }

    /**
     * The view must pass the full reordered list, since onSaveEdits persists exactly this value.
     */
    fun onUsersShuffled(users: List<GVUserWithBalanceAndCurrency>) {
        _usersWithBalances.value = users
    }

    /**
     * Edit mode is switched off only after execute returns, so the shuffled order stays in place
     * until the save has run.
     */
    fun onSaveEdits() {
        safeViewModelScope.launch {
            _usersWithBalances.value?.let { swapUsersUseCase.execute(it) }
            _isEditModeEnabled.value = false
        }
    }

    fun onEditModeDisabled() {
        _isEditModeEnabled.value = false
    }

    /**
     * Runs the sync again only for a group reached through sync and only after a failure was
     * flagged.
     */
    fun onSignedIn() {
        if (throughSync && syncGroupFailed) doSync()
    }

    /**
     * A single user, or an empty list, is deleted at once; two or more ask for confirmation first.
     */
    fun onDeleteMembersOptionSelected(usersToDelete: List<GVUserWithBalanceAndCurrency>) {
        if (usersToDelete.size > 1) {
            _askDeleteUsersConfirmationEvent.value = usersToDelete
        } else {
            deleteMembers(usersToDelete)
        }
    }

    /**
     * A success value of false means some users were kept, and the view is told with a resource
     * id; failures go to the default handler.
     */
    fun deleteMembers(usersToDelete: List<GVUserWithBalanceAndCurrency>) {
        safeViewModelScope.launch {
            deleteGVUsersUseCase.execute(usersToDelete.map { it.user })
                .onFailureDefault()
                .onSuccessNonNull { allDeleted ->
                    if (!allDeleted) {
                        _notifySomeUsersCantBeDeleted.value = R.string.some_users_cant_be_deleted
                    }
                }
        }
    }

    /**
     * A confirmed cancel deletes the transaction and then posts the event; otherwise the hint is
     * requested again.
     */
    fun onCancelTransactionClicked(transactionId: Long, cancelled: Boolean) {
        if (cancelled) {
            safeViewModelScope.launch {
                deleteGTransactionsUseCase.execute(listOf(transactionId))
                _transactionCancelledEvent.call()
            }
        } else {
            // request the hint again
            requestHint.value = true
        }
    }

    fun onTransactionCancelledNotificationDismiss() {
        // request the hint again
        requestHint.value = true
    }

    /**
     * Only writes the preference; the hint updates once needToShowHint emits the new value.
     */
    fun onDoNotShowHintClicked() {
        safeViewModelScope.launch {
            setNotToShowHintUseCase.execute(Unit)
        }
    }

    /**
     * The info FAB is hidden for as long as the info is open.
     */
    fun onInfoItemClick() {
        // Note: hide info-fab while info is shown
        _showInfoEvent.value = true
        _showInfoFabEvent.value = false
    }

    fun onHideInfo() {
        _showInfoEvent.value = false
        // Restores the FAB to the stored flag, which is still null if that flag has not loaded.
        _showInfoFabEvent.value = isNeedToShowInfoFab.value
    }

}
