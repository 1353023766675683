/*
 * Builds the ArrangementViewModel for one group from a group id and three use cases. create
 * ignores modelClass and always returns an ArrangementViewModel cast to T. Creator takes the group
 * id at runtime, and the fragment gets that Creator through App.appComponent.
 */
package com.jalmenia.settlements.ui.groups.settlements.arrangement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalmenia.settlements.interactor.group.GetGVirtualUserWithBalanceUseCase
import com.jalmenia.settlements.interactor.group.GetGroupUseCase
import com.jalmenia.settlements.interactor.group.GetPeopleWithGroupBalancesUseCase

class ArrangementViewModelFactory(
    private val groupId: Long,
    private val getPeopleWithGroupBalancesUseCase: GetPeopleWithGroupBalancesUseCase,
    private val getGroupUseCase: GetGroupUseCase,
    private val getGVirtualUserWithBalanceUseCase: GetGVirtualUserWithBalanceUseCase
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ArrangementViewModel(
            groupId,
            getPeopleWithGroupBalancesUseCase,
            getGroupUseCase,
            getGVirtualUserWithBalanceUseCase
        ) as T
    }

    interface Creator {
        fun create(groupId: Long): ArrangementViewModelFactory
    }
}
