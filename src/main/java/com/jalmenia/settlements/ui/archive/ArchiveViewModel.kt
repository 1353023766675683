/*
 * Supplies the archive screen with archived personal users and archived groups, and turns the
 * screen's clicks into navigation events, restores and deletions. Both lists are requested once,
 * when the view model is built, and exposed as LiveData. An item click posts the wrapped user or
 * group to a navigation event. A restore option launches a coroutine that unwraps the selected
 * items and hands them to the matching restore use case. A delete option only posts the selection
 * to a confirmation event, while deletePUsers and deleteGroups do the actual deletion.
 */
package com.jalmenia.settlements.ui.archive

import androidx.lifecycle.LiveData
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.interactor.group.DeleteGroupsUseCase
import com.jalmenia.settlements.interactor.group.GetArchivedGroupsWithBalancesUseCase
import com.jalmenia.settlements.interactor.group.RestoreGroupsUseCase
import com.jalmenia.settlements.interactor.personal.user.DeletePVUsersUseCase
import com.jalmenia.settlements.interactor.personal.user.GetArchivedPVirtualUsersUseCase
import com.jalmenia.settlements.interactor.personal.user.RestorePVUsersUseCase
import com.jalmenia.settlements.interactor.run
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.Group
import com.jalmenia.settlements.model.GroupWithBalances
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.model.PVUserWithBalanceAndCategory
import com.jalmenia.settlements.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArchiveViewModel @Inject constructor(
    private val getArchivedPVirtualUsersUseCase: GetArchivedPVirtualUsersUseCase,
    private val getArchivedGroupsUseCase: GetArchivedGroupsWithBalancesUseCase,
    private val restorePVUsersUseCase: RestorePVUsersUseCase,
    private val restoreGroupsUseCase: RestoreGroupsUseCase,
    private val deletePVUsersUseCase: DeletePVUsersUseCase,
    private val deleteGroupsUseCase: DeleteGroupsUseCase
) :
    BaseViewModel() {
    /**
     * Built at construction, so the query starts as soon as the view model exists; unlike groups,
     * this stream passes through handleErrors before being turned into LiveData.
     */
    val pUsers: LiveData<List<PVUserWithBalanceAndCategory>> =
        getArchivedPVirtualUsersUseCase.run().handleErrors().asSafeLiveData()

    val groups: LiveData<List<GroupWithBalances>> = getArchivedGroupsUseCase.run().asSafeLiveData()

    /**
     * Navigation events are written only by the click handlers below and read through their public
     * LiveData views.
     */
    private val _navigateToPUser = SingleLiveEvent<PVUser>()
    val navigateToPUser: LiveData<PVUser> = _navigateToPUser

    private val _navigateToGUser = SingleLiveEvent<GVUser>()
    val navigateToGUser: LiveData<GVUser> = _navigateToGUser

    private val _navigateToGroup = SingleLiveEvent<Group>()
    val navigateToGroup: LiveData<Group> = _navigateToGroup

    /**
     * Carries the exact list chosen for deletion, so the same list can be handed back to
     * deletePUsers once confirmed.
     */
    private val _askDeleteUsersConfirmationEvent = SingleLiveEvent<List<PVUserWithBalanceAndCategory>>()
    val askDeleteUsersConfirmationEvent: LiveData<List<PVUserWithBalanceAndCategory>> = _askDeleteUsersConfirmationEvent

    private val _askDeleteGroupsConfirmationEvent = SingleLiveEvent<List<GroupWithBalances>>()
    val askDeleteGroupsConfirmationEvent: LiveData<List<GroupWithBalances>> = _askDeleteGroupsConfirmationEvent

    fun onPUserClick(item: PVUserWithBalanceAndCategory) {
        _navigateToPUser.value = item.user
    }

    fun onGroupClicked(item: GroupWithBalances) {
        _navigateToGroup.value = item.group
    }

    /**
     * Only the wrapped users reach the use case; balance and category data are dropped. The
     * mapping runs on Dispatchers.Default, and the use case is then called back in the scope's own
     * context.
     */
    fun onRestorePUsersOptionClick(items: List<PVUserWithBalanceAndCategory>) {
        safeViewModelScope.launch {
            val users = withContext(Dispatchers.Default) { items.map { it.user } }
            restorePVUsersUseCase.execute(users).onFailureDefault()
        }
    }

    fun onRestoreGroupsOptionClick(items: List<GroupWithBalances>) {
        safeViewModelScope.launch {
            val groups = withContext(Dispatchers.Default) { items.map { it.group } }
            restoreGroupsUseCase.execute(groups).onFailureDefault()
        }
    }

    /**
     * Deletes nothing by itself; it only posts the selection for confirmation, and an empty list
     * is posted as is.
     */
    fun onDeletePUsersOptionClick(items: List<PVUserWithBalanceAndCategory>) {
        _askDeleteUsersConfirmationEvent.value = items
    }

    fun onDeleteGroupsOptionClick(items: List<GroupWithBalances>) {
        _askDeleteGroupsConfirmationEvent.value = items
    }

    /**
     * Deletes without asking again; an empty selection maps to an empty list and still reaches the
     * use case.
     */
    fun deletePUsers(usersToDelete: List<PVUserWithBalanceAndCategory>) {
        safeViewModelScope.launch {
            val users = withContext(Dispatchers.Default) { usersToDelete.map { it.user } }
            deletePVUsersUseCase.execute(users).onFailureDefault()
        }
    }

    /**
     * Follows the same flow as deletePUsers but passes the wrapped groups to the group delete use
     * case.
     */
    fun deleteGroups(groupsToDelete: List<GroupWithBalances>) {
        safeViewModelScope.launch {
            val groups = withContext(Dispatchers.Default) { groupsToDelete.map { it.group } }
            deleteGroupsUseCase.execute(groups).onFailureDefault()
        }
    }
}
