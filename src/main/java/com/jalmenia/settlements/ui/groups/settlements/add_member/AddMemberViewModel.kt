/*
 * Drives the screen for adding existing members to a group. It exposes the candidate members for
 * groupId and tracks a toggled selection set, and from these it derives whether the placeholder
 * and the add button show. The button state comes from a mediator that watches both the selection
 * and a click flag. Pressing add locks the button, runs the add use case on the current selection,
 * and on success fires a one-shot navigate-back event.
 */
package com.jalmenia.settlements.ui.groups.settlements.add_member

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.interactor.group.AddMemberToGroupUseCase
import com.jalmenia.settlements.interactor.group.GetPotentialMembersUseCase
import com.jalmenia.settlements.interactor.onSuccess
import com.jalmenia.settlements.model.Member
import com.jalmenia.settlements.ui.base.BaseViewModel
import com.jalmenia.settlements.util.CoroutineLauncher
import kotlinx.coroutines.launch

class AddMemberViewModel(
    private val groupId: Long,
    private val getPotentialMembersUseCase: GetPotentialMembersUseCase,
    private val addMemberToGroupUseCase: AddMemberToGroupUseCase,
    private val coroutineLauncher: CoroutineLauncher
) : BaseViewModel() {

    private val _navigateBackEvent: SingleLiveEvent<Unit> = SingleLiveEvent()
    val navigateBackEvent: LiveData<Unit>
        get() = _navigateBackEvent

    val targetUsers: LiveData<List<Member>> =
        getPotentialMembersUseCase.run(groupId).handleErrors().asSafeLiveData()

    /**
     * A null or empty candidate list both show the placeholder.
     */
    val placeholderVisible: LiveData<Boolean> = Transformations.map(targetUsers) { users ->
        users.isNullOrEmpty()
    }

    private val _selectedItems: MutableLiveData<Set<Member>> = MutableLiveData(setOf())
    val selectedUsers: LiveData<Set<Member>>
        get() = _selectedItems

    /**
     * Only ever set to true in this class, so once add is pressed the button stays disabled for
     * this view model's lifetime.
     */
    private val addClicked = MutableLiveData(false)

    // Enabled only while something is selected and the add action has not been triggered yet
    val isAddButtonEnabled: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        fun set() {
            // The explicit true and false comparisons make a null selection or null flag count as
            // disabled.
            value = selectedUsers.value?.isNotEmpty() == true && addClicked.value == false
        }
        addSource(selectedUsers) { set() }
        addSource(addClicked) { set() }
    }

    private val _navigateToCreateNewMemberEvent: SingleLiveEvent<Long> = SingleLiveEvent()
    val navigateToCreateNewMemberEvent: LiveData<Long>
        get() = _navigateToCreateNewMemberEvent

    fun onItemClick(item: Member) {
        safeViewModelScope.launch {
            val selected = _selectedItems.value.orEmpty()
            // Toggles membership by Member equality: with {A}, clicking A gives {} and clicking B
            // gives {A, B}. A new set is assigned each time, so observers are notified.
            _selectedItems.value = if (selected.contains(item)) selected - item else selected + item
        }
    }

    fun onNewMemberClicked() {
        // The group id is the event payload, which tells the create-member screen which group to
        // use.
        _navigateToCreateNewMemberEvent.value = groupId
    }

    fun onAddSelectedUsersClicked() {
        addClicked.value = true
        val users = selectedUsers.value
        // With a null selection nothing is launched, yet the flag above has already disabled the
        // button.
        if (users != null) {
            coroutineLauncher.launch(errHandler = errHandler) {
                addMemberToGroupUseCase.execute(users).onFailureDefault().onSuccess {
                    _navigateBackEvent.call()
                }
            }
        }
    }

}
