/*
 * Creates ArchiveViewModel instances for Dagger from six providers, one per constructor parameter.
 * The constructor and create() only keep the providers, and get() resolves all six at call time,
 * in the constructor's order, each time it runs. newInstance() builds the view model from use
 * cases the caller already holds, bypassing the providers. The six parameters keep one fixed order
 * across get(), newInstance() and the ArchiveViewModel constructor.
 */
package com.jalmenia.settlements.ui.archive;

import com.jalmenia.settlements.interactor.group.DeleteGroupsUseCase;
import com.jalmenia.settlements.interactor.group.GetArchivedGroupsWithBalancesUseCase;
import com.jalmenia.settlements.interactor.group.RestoreGroupsUseCase;
import com.jalmenia.settlements.interactor.personal.user.DeletePVUsersUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetArchivedPVirtualUsersUseCase;
import com.jalmenia.settlements.interactor.personal.user.RestorePVUsersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArchiveViewModel_Factory implements Factory<ArchiveViewModel> {
  private final Provider<GetArchivedPVirtualUsersUseCase> getArchivedPVirtualUsersUseCaseProvider;

  /**
   * The field name drops "WithBalances", but it holds a Provider of
   * GetArchivedGroupsWithBalancesUseCase; the constructor's second parameter fills it.
   */
  private final Provider<GetArchivedGroupsWithBalancesUseCase> getArchivedGroupsUseCaseProvider;

  private final Provider<RestorePVUsersUseCase> restorePVUsersUseCaseProvider;

  private final Provider<RestoreGroupsUseCase> restoreGroupsUseCaseProvider;

  private final Provider<DeletePVUsersUseCase> deletePVUsersUseCaseProvider;

  private final Provider<DeleteGroupsUseCase> deleteGroupsUseCaseProvider;

  /**
   * Stores the providers without calling them, so no use case is created until get() runs, and a
   * null provider only fails at that point.
   */
  public ArchiveViewModel_Factory(
      Provider<GetArchivedPVirtualUsersUseCase> getArchivedPVirtualUsersUseCaseProvider,
      Provider<GetArchivedGroupsWithBalancesUseCase> getArchivedGroupsUseCaseProvider,
      Provider<RestorePVUsersUseCase> restorePVUsersUseCaseProvider,
      Provider<RestoreGroupsUseCase> restoreGroupsUseCaseProvider,
      Provider<DeletePVUsersUseCase> deletePVUsersUseCaseProvider,
      Provider<DeleteGroupsUseCase> deleteGroupsUseCaseProvider) {
    this.getArchivedPVirtualUsersUseCaseProvider = getArchivedPVirtualUsersUseCaseProvider;
    this.getArchivedGroupsUseCaseProvider = getArchivedGroupsUseCaseProvider;
    this.restorePVUsersUseCaseProvider = restorePVUsersUseCaseProvider;
    this.restoreGroupsUseCaseProvider = restoreGroupsUseCaseProvider;
    this.deletePVUsersUseCaseProvider = deletePVUsersUseCaseProvider;
    this.deleteGroupsUseCaseProvider = deleteGroupsUseCaseProvider;
  }

  @Override
  public ArchiveViewModel get() {
    // Each provider is called once per get(), so whether two view models share use case objects
    // depends on the providers' scoping; an exception from any provider aborts construction and
    // propagates.
    return new ArchiveViewModel(getArchivedPVirtualUsersUseCaseProvider.get(), getArchivedGroupsUseCaseProvider.get(), restorePVUsersUseCaseProvider.get(), restoreGroupsUseCaseProvider.get(), deletePVUsersUseCaseProvider.get(), deleteGroupsUseCaseProvider.get());
  }

  public static ArchiveViewModel_Factory create(
      Provider<GetArchivedPVirtualUsersUseCase> getArchivedPVirtualUsersUseCaseProvider,
      Provider<GetArchivedGroupsWithBalancesUseCase> getArchivedGroupsUseCaseProvider,
      Provider<RestorePVUsersUseCase> restorePVUsersUseCaseProvider,
      Provider<RestoreGroupsUseCase> restoreGroupsUseCaseProvider,
      Provider<DeletePVUsersUseCase> deletePVUsersUseCaseProvider,
      Provider<DeleteGroupsUseCase> deleteGroupsUseCaseProvider) {
    return new ArchiveViewModel_Factory(getArchivedPVirtualUsersUseCaseProvider, getArchivedGroupsUseCaseProvider, restorePVUsersUseCaseProvider, restoreGroupsUseCaseProvider, deletePVUsersUseCaseProvider, deleteGroupsUseCaseProvider);
  }

  public static ArchiveViewModel newInstance(
      GetArchivedPVirtualUsersUseCase getArchivedPVirtualUsersUseCase,
      GetArchivedGroupsWithBalancesUseCase getArchivedGroupsUseCase,
      RestorePVUsersUseCase restorePVUsersUseCase, RestoreGroupsUseCase restoreGroupsUseCase,
      DeletePVUsersUseCase deletePVUsersUseCase, DeleteGroupsUseCase deleteGroupsUseCase) {
    // Passes the arguments through unchanged, in the same order get() uses for the resolved
    // providers.
    return new ArchiveViewModel(getArchivedPVirtualUsersUseCase, getArchivedGroupsUseCase, restorePVUsersUseCase, restoreGroupsUseCase, deletePVUsersUseCase, deleteGroupsUseCase);
  }
}
