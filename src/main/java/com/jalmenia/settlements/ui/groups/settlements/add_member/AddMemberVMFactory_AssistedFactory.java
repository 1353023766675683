/*
 * Builds AddMemberVMFactory objects for a groupId that is only known at run time, combining it
 * with three injected dependencies. The providers are stored unresolved, and each one is asked for
 * its object on every create call. Nothing is resolved until a view-model factory is actually
 * requested.
 */
package com.jalmenia.settlements.ui.groups.settlements.add_member;

import com.jalmenia.settlements.interactor.group.AddMemberToGroupUseCase;
import com.jalmenia.settlements.interactor.group.GetPotentialMembersUseCase;
import com.jalmenia.settlements.util.CoroutineLauncher;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AddMemberVMFactory_AssistedFactory implements AddMemberVMFactory.Creator {
  private final Provider<GetPotentialMembersUseCase> getPotentialMembersUseCase;

  private final Provider<AddMemberToGroupUseCase> addMemberToGroupUseCase;

  private final Provider<CoroutineLauncher> coroutineLauncher;

  @Inject
  public AddMemberVMFactory_AssistedFactory(
      Provider<GetPotentialMembersUseCase> getPotentialMembersUseCase,
      Provider<AddMemberToGroupUseCase> addMemberToGroupUseCase,
      Provider<CoroutineLauncher> coroutineLauncher) {
    this.getPotentialMembersUseCase = getPotentialMembersUseCase;
    this.addMemberToGroupUseCase = addMemberToGroupUseCase;
    this.coroutineLauncher = coroutineLauncher;
  }

  @Override
  public AddMemberVMFactory create(long groupId) {
    // Argument order follows the AddMemberVMFactory constructor: groupId first, then the
    // potential-members use case, the add-member use case and the launcher.
    return new AddMemberVMFactory(groupId, getPotentialMembersUseCase.get(), addMemberToGroupUseCase.get(), coroutineLauncher.get());
  }
}
