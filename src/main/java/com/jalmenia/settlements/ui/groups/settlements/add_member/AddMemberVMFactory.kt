/*
 * Builds the add-member ViewModel by combining a group id supplied at runtime with the use cases
 * and coroutine launcher supplied by injection. Assisted injection generates the Creator
 * implementation, and the fragment calls create(groupId) on it before handing the resulting
 * factory to ViewModelProviders.
 */
package com.jalmenia.settlements.ui.groups.settlements.add_member

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalmenia.settlements.interactor.group.AddMemberToGroupUseCase
import com.jalmenia.settlements.interactor.group.GetPotentialMembersUseCase
import com.jalmenia.settlements.util.CoroutineLauncher
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class AddMemberVMFactory @AssistedInject constructor(
    @Assisted private val groupId: Long,
    private val getPotentialMembersUseCase: GetPotentialMembersUseCase,
    private val addMemberToGroupUseCase: AddMemberToGroupUseCase,
    private val coroutineLauncher: CoroutineLauncher
) : ViewModelProvider.Factory {

  /**
   * modelClass is never consulted: the result is always a new AddMemberViewModel cast to T.
   */
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    @Suppress("UNCHECKED_CAST")
    return AddMemberViewModel(
        groupId = groupId,
        getPotentialMembersUseCase = getPotentialMembersUseCase,
        addMemberToGroupUseCase = addMemberToGroupUseCase,
        coroutineLauncher = coroutineLauncher
    ) as T
  }

  /**
   * Implemented by assisted injection; groupId is the only value callers pass, and the other
   * constructor parameters are filled from the graph.
   */
  @AssistedInject.Factory
  interface Creator {
    fun create(groupId: Long): AddMemberVMFactory
  }
}
