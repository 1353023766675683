/*
 * Builds the groups screen's view model for one user, handing it the user id and the five group
 * and user use cases the factory receives at construction. The nested Creator lets callers get a
 * factory bound to a given user id without supplying the use cases themselves.
 */
package com.jalmenia.settlements.ui.groups

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalmenia.settlements.interactor.group.ArchiveGroupsUseCase
import com.jalmenia.settlements.interactor.group.DeleteGroupsUseCase
import com.jalmenia.settlements.interactor.group.GetActiveGroupsWithBalancesUseCase
import com.jalmenia.settlements.interactor.group.GetGroupsWithBalancesByPUserIdUseCase
import com.jalmenia.settlements.interactor.personal.user.GetPVirtualUserUseCase

class GroupsViewModelFactory(
        private val userId: Long,
        private val archiveGroupsUseCase: ArchiveGroupsUseCase,
        private val getActiveGroupsWithBalancesUseCase: GetActiveGroupsWithBalancesUseCase,
        private val deleteGroupsUseCase: DeleteGroupsUseCase,
        private val getGroupsWithBalancesByPUserIdUseCase: GetGroupsWithBalancesByPUserIdUseCase,
        private val getPVirtualUserUseCase: GetPVirtualUserUseCase
) : ViewModelProvider.Factory {

    /**
     * Takes only the user id, so whatever implements it has to supply the use cases.
     */
    interface Creator {
        fun create(userId: Long): GroupsViewModelFactory
    }

    /**
     * Builds a GroupsViewModel whatever modelClass asks for, then casts the result to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return GroupsViewModel(
                userId,
                archiveGroupsUseCase,
                getActiveGroupsWithBalancesUseCase,
                deleteGroupsUseCase,
                getGroupsWithBalancesByPUserIdUseCase,
            getPVirtualUserUseCase
        ) as T
    }
}
