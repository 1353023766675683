/*
 * Supplies GroupsViewModelFactory_AssistedFactory through Dagger's Factory interface, keeping the
 * five use-case providers it was built with. The static create builds this object from those
 * providers, and get yields an assisted factory on each call by routing through the static
 * newInstance. newInstance can also be called directly without a Factory. The providers themselves
 * are handed on, not their values, so building the assisted factory resolves no use case.
 */
package com.jalmenia.settlements.ui.groups;

import com.jalmenia.settlements.interactor.group.ArchiveGroupsUseCase;
import com.jalmenia.settlements.interactor.group.DeleteGroupsUseCase;
import com.jalmenia.settlements.interactor.group.GetActiveGroupsWithBalancesUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupsWithBalancesByPUserIdUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetPVirtualUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupsViewModelFactory_AssistedFactory_Factory implements Factory<GroupsViewModelFactory_AssistedFactory> {
  /**
   * Each field is the provider passed to the constructor, held unchanged and shared by every
   * assisted factory that get produces.
   */
  private final Provider<ArchiveGroupsUseCase> archiveGroupsUseCaseProvider;

  private final Provider<GetActiveGroupsWithBalancesUseCase> getActiveGroupsWithBalancesUseCaseProvider;

  private final Provider<DeleteGroupsUseCase> deleteGroupsUseCaseProvider;

  private final Provider<GetGroupsWithBalancesByPUserIdUseCase> getGroupsWithBalancesByPUserIdUseCaseProvider;

  private final Provider<GetPVirtualUserUseCase> getPVirtualUserUseCaseProvider;

  public GroupsViewModelFactory_AssistedFactory_Factory(
      Provider<ArchiveGroupsUseCase> archiveGroupsUseCaseProvider,
      Provider<GetActiveGroupsWithBalancesUseCase> getActiveGroupsWithBalancesUseCaseProvider,
      Provider<DeleteGroupsUseCase> deleteGroupsUseCaseProvider,
      Provider<GetGroupsWithBalancesByPUserIdUseCase> getGroupsWithBalancesByPUserIdUseCaseProvider,
      Provider<GetPVirtualUserUseCase> getPVirtualUserUseCaseProvider) {
    this.archiveGroupsUseCaseProvider = archiveGroupsUseCaseProvider;
    this.getActiveGroupsWithBalancesUseCaseProvider = getActiveGroupsWithBalancesUseCaseProvider;
    this.deleteGroupsUseCaseProvider = deleteGroupsUseCaseProvider;
    this.getGroupsWithBalancesByPUserIdUseCaseProvider = getGroupsWithBalancesByPUserIdUseCaseProvider;
    this.getPVirtualUserUseCaseProvider = getPVirtualUserUseCaseProvider;
  }

  @Override
  public GroupsViewModelFactory_AssistedFactory get() {
    return newInstance(archiveGroupsUseCaseProvider, getActiveGroupsWithBalancesUseCaseProvider, deleteGroupsUseCaseProvider, getGroupsWithBalancesByPUserIdUseCaseProvider, getPVirtualUserUseCaseProvider);
  }

  /**
   * Static equivalent of the constructor, taking and storing the same five providers in the same
   * order.
   */
  public static GroupsViewModelFactory_AssistedFactory_Factory create(
      Provider<ArchiveGroupsUseCase> archiveGroupsUseCaseProvider,
      Provider<GetActiveGroupsWithBalancesUseCase> getActiveGroupsWithBalancesUseCaseProvider,
      Provider<DeleteGroupsUseCase> deleteGroupsUseCaseProvider,
      Provider<GetGroupsWithBalancesByPUserIdUseCase> getGroupsWithBalancesByPUserIdUseCaseProvider,
      Provider<GetPVirtualUserUseCase> getPVirtualUserUseCaseProvider) {
    return new GroupsViewModelFactory_AssistedFactory_Factory(archiveGroupsUseCaseProvider, getActiveGroupsWithBalancesUseCaseProvider, deleteGroupsUseCaseProvider, getGroupsWithBalancesByPUserIdUseCaseProvider, getPVirtualUserUseCaseProvider);
  }

  /**
   * Builds the assisted factory from raw providers. get delegates here, so both paths construct it
   * the same way, and the argument order must match the assisted factory's constructor.
   */
  public static GroupsViewModelFactory_AssistedFactory newInstance(
      Provider<ArchiveGroupsUseCase> archiveGroupsUseCaseProvider,
      Provider<GetActiveGroupsWithBalancesUseCase> getActiveGroupsWithBalancesUseCaseProvider,
      Provider<DeleteGroupsUseCase> deleteGroupsUseCaseProvider,
      Provider<GetGroupsWithBalancesByPUserIdUseCase> getGroupsWithBalancesByPUserIdUseCaseProvider,
      Provider<GetPVirtualUserUseCase> getPVirtualUserUseCaseProvider) {
    return new GroupsViewModelFactory_AssistedFactory(archiveGroupsUseCaseProvider, getActiveGroupsWithBalancesUseCaseProvider, deleteGroupsUseCaseProvider, getGroupsWithBalancesByPUserIdUseCaseProvider, getPVirtualUserUseCaseProvider);
  }
}
