/*
 * Supplies a screen listing groups with their balances, either all active groups when userId is -1
 * or the groups of one user. The user value is loaded in a coroutine at construction, and the
 * groups mediator reacts to it by collecting the matching use-case flow, sorting each emission by
 * group name and clearing the loading flag. Clicks and menu choices become one-shot events or
 * calls to the archive and delete use cases, and placeholderVisible derives from loading state and
 * the list.
 */
package com.jalmenia.settlements.ui.groups

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.arch.combine
import com.jalmenia.settlements.interactor.group.ArchiveGroupsUseCase
import com.jalmenia.settlements.interactor.group.DeleteGroupsUseCase
import com.jalmenia.settlements.interactor.group.GetActiveGroupsWithBalancesUseCase
import com.jalmenia.settlements.interactor.group.GetGroupsWithBalancesByPUserIdUseCase
import com.jalmenia.settlements.interactor.personal.user.GetPVirtualUserUseCase
import com.jalmenia.settlements.model.GroupWithBalances
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.ui.base.BaseViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class GroupsViewModel(
    // -1 means no user: only the active groups are shown
    private val userId: Long = -1L,
    private val archiveGroupsUseCase: ArchiveGroupsUseCase,
    private val getActiveGroupsWithBalancesUseCase: GetActiveGroupsWithBalancesUseCase,
    private val deleteGroupsUseCase: DeleteGroupsUseCase,
    private val getGroupsWithBalancesByPUserIdUseCase: GetGroupsWithBalancesByPUserIdUseCase,
    private val getPVirtualUserUseCase: GetPVirtualUserUseCase
) : BaseViewModel() {

    /**
     * Starts as false, so before the first load begins the placeholder depends only on groups
     * being null or empty.
     */
    private val _isLoading = MutableLiveData<Boolean>().apply { value = false }
    val isLoading: LiveData<Boolean> = _isLoading

    private val _navigateToViewGroupEvent = SingleLiveEvent<Long>()
    val navigateToViewGroupEvent: LiveData<Long> = _navigateToViewGroupEvent

    private val _navigateToCreateGroupEvent = SingleLiveEvent<Unit>()
    val navigateToCreateGroupEvent: LiveData<Unit> = _navigateToCreateGroupEvent

    private val _notifyGroupArchivedEvent = SingleLiveEvent<Unit>()
    val notifyGroupArchivedEvent: LiveData<Unit> = _notifyGroupArchivedEvent

    private val _askDeleteGroupsConfirmationEvent = SingleLiveEvent<List<GroupWithBalances>>()
    val askDeleteGroupsConfirmationEvent: LiveData<List<GroupWithBalances>> =
        _askDeleteGroupsConfirmationEvent

    /**
     * Must be declared above the init block, because initializers run in order and the mediator
     * adds this as a source.
     */
    val user = MutableLiveData<PVUser>()
        .also {
            safeViewModelScope.launch {
                it.value = if (userId == -1L) null else getPVirtualUserUseCase.execute(userId)
            }
        }

    val groups: LiveData<List<GroupWithBalances>>

    init {
        val groupsMediator = MediatorLiveData<List<GroupWithBalances>>()

        // Fires once user gets a value, including null when userId is -1; the emitted value is not
        // used.
        groupsMediator.addSource(user) {
            safeViewModelScope.launch {
                _isLoading.value = true

                if (userId == -1L) {
                    getActiveGroupsWithBalancesUseCase.run(Unit).collect {
                        // Runs on every emission, since the flow keeps being collected and later
                        // changes arrive here re-sorted.
                        _isLoading.value = false

                        // For example, groups named "Beta" and "Alpha" come out as "Alpha",
                        // "Beta".
                        groupsMediator.value = it.sortedBy { groupAndBalances -> groupAndBalances.group.name }
                    }
                } else {
                    // Fetches the user by id again here instead of using the value from the
                    // source.
                    val pvUser = getPVirtualUserUseCase.execute(userId)

                    getGroupsWithBalancesByPUserIdUseCase.run(pvUser).collect {
                        _isLoading.value = false

                        groupsMediator.value = it.sortedBy { groupAndBalances -> groupAndBalances.group.name }
                    }
                }
            }
        }

        groups = groupsMediator
    }

    fun onItemClicked(item: GroupWithBalances) {
        _navigateToViewGroupEvent.value = item.group.id
    }

    fun onAddGroupOptionClicked() {
        _navigateToCreateGroupEvent.call()
    }

    fun onArchiveGroupsOptionSelected(list: List<GroupWithBalances>) {
        safeViewModelScope.launch {
            archiveGroupsUseCase.execute(list.map { it.group }).onFailureDefault()
            _notifyGroupArchivedEvent.call()
        }
    }

    fun onDeleteGroupsOptionSelected(selections: List<GroupWithBalances>) {
        // Only asks the view for confirmation; nothing is deleted until deleteGroups is called.
        _askDeleteGroupsConfirmationEvent.value = selections
    }

    fun deleteGroups(selections: List<GroupWithBalances>) {
        safeViewModelScope.launch {
            deleteGroupsUseCase.execute(selections.map { it.group }).onFailureDefault()
        }
    }

    /**
     * Shown only when loading is not true and the list is null or empty: loading false with no
     * groups gives true, loading true gives false.
     */
    val placeholderVisible = combine(isLoading, groups) { isLoading, groups ->
        isLoading != true && groups.isNullOrEmpty()
    }
}
