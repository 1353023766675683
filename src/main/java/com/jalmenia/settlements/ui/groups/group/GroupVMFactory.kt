/*
 * Builds GroupViewModel instances for one group: the Creator supplies the group id at runtime, and
 * Dagger injects the three use cases. create ignores modelClass and always returns a
 * GroupViewModel, cast to T without a check.
 */
package com.jalmenia.settlements.ui.groups.group

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalmenia.settlements.interactor.group.GetGroupWithBalanceUseCase
import com.jalmenia.settlements.interactor.group.GetTransactionsWithTransfersUseCase
import com.jalmenia.settlements.interactor.group.UpdateGroupUseCase

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class GroupVMFactory @AssistedInject constructor(
    @Assisted private val groupId: Long,
    private val getGroupWithBalanceUseCase: GetGroupWithBalanceUseCase,
    private val updateGroupUseCase: UpdateGroupUseCase,
    private val getTransactionsWithTransfersUseCase: GetTransactionsWithTransfersUseCase
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked because of erasure, so this factory should only be asked for
        // GroupViewModel or one of its supertypes.
        return GroupViewModel(
            groupId,
            getGroupWithBalanceUseCase,
            updateGroupUseCase,
            getTransactionsWithTransfersUseCase
        ) as T
    }


    /**
     * Dagger generates this; callers pass only groupId, and the remaining constructor parameters
     * are injected.
     */
    @AssistedFactory
    interface Creator {
        fun create(groupId: Long): GroupVMFactory
    }
}
