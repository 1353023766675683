/*
 * Builds the view model for creating a group member, joining a groupId given at runtime with use
 * cases supplied by assisted injection. Callers obtain this factory through Creator and pass it to
 * a ViewModelProvider.
 */
package com.jalmenia.settlements.ui.groups.settlements.add_member.create_new

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalmenia.settlements.interactor.group.GetGroupUseCase
import com.jalmenia.settlements.interactor.group.IsAnyUserInGroupOccupiedByMeUseCase
import com.jalmenia.settlements.interactor.group.SaveGVUserUseCase
import com.jalmenia.settlements.interactor.settings.GetDefaultCurrencyUseCase
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class CreateNewMemberVMFactory @AssistedInject constructor(
    @Assisted val groupId: Long,
    private val getGroupUseCase: GetGroupUseCase,
    private val saveGVUserUseCase: SaveGVUserUseCase,
    private val isAnyUserInGroupOccupiedByMeUseCase: IsAnyUserInGroupOccupiedByMeUseCase,
    private val getDefaultCurrencyUseCase: GetDefaultCurrencyUseCase
) : ViewModelProvider.Factory {

    /**
     * The generated implementation of Creator fills in the injected use cases, so callers supply
     * only groupId.
     */
    @AssistedInject.Factory
    interface Creator {
        fun create(groupId: Long): CreateNewMemberVMFactory
    }

    /**
     * modelClass is not consulted; every call returns a new CreateNewMemberViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        CreateNewMemberViewModel(
            groupId, getGroupUseCase, saveGVUserUseCase, isAnyUserInGroupOccupiedByMeUseCase, getDefaultCurrencyUseCase
        ).let { return it as T }
    }
}
