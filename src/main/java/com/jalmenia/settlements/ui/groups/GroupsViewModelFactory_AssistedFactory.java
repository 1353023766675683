/*
 * Implements GroupsViewModelFactory.Creator: the five use-case providers are injected once, and
 * create combines them with a pVirtualUserId known only at run time. Each provider is resolved
 * inside create, so no use case is obtained until a factory is requested. Every call asks the
 * providers again.
 */
package com.jalmenia.settlements.ui.groups;

import com.jalmenia.settlements.interactor.group.ArchiveGroupsUseCase;
import com.jalmenia.settlements.interactor.group.DeleteGroupsUseCase;
import com.jalmenia.settlements.interactor.group.GetActiveGroupsWithBalancesUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupsWithBalancesByPUserIdUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetPVirtualUserUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class GroupsViewModelFactory_AssistedFactory implements GroupsViewModelFactory.Creator {
  /**
   * The use cases are held as javax.inject Providers rather than instances, which defers resolving
   * them to each create call.
   */
  private final Provider<ArchiveGroupsUseCase> archiveGroupsUseCase;

  private final Provider<GetActiveGroupsWithBalancesUseCase> getActiveGroupsWithBalancesUseCase;

  private final Provider<DeleteGroupsUseCase> deleteGroupsUseCase;

  private final Provider<GetGroupsWithBalancesByPUserIdUseCase> getGroupsWithBalancesByPUserIdUseCase;

  private final Provider<GetPVirtualUserUseCase> getPVirtualUserUseCase;

  @Inject
  public GroupsViewModelFactory_AssistedFactory(
      Provider<ArchiveGroupsUseCase> archiveGroupsUseCase,
      Provider<GetActiveGroupsWithBalancesUseCase> getActiveGroupsWithBalancesUseCase,
      Provider<DeleteGroupsUseCase> deleteGroupsUseCase,
      Provider<GetGroupsWithBalancesByPUserIdUseCase> getGroupsWithBalancesByPUserIdUseCase,
      Provider<GetPVirtualUserUseCase> getPVirtualUserUseCase) {
    this.archiveGroupsUseCase = archiveGroupsUseCase;
    this.getActiveGroupsWithBalancesUseCase = getActiveGroupsWithBalancesUseCase;
    this.deleteGroupsUseCase = deleteGroupsUseCase;
    this.getGroupsWithBalancesByPUserIdUseCase = getGroupsWithBalancesByPUserIdUseCase;
    this.getPVirtualUserUseCase = getPVirtualUserUseCase;
  }

  @Override
  public GroupsViewModelFactory create(long pVirtualUserId) {
    return new GroupsViewModelFactory(pVirtualUserId, archiveGroupsUseCase.get(), getActiveGroupsWithBalancesUseCase.get(), deleteGroupsUseCase.get(), getGroupsWithBalancesByPUserIdUseCase.get(), getPVirtualUserUseCase.get());
  }
}
