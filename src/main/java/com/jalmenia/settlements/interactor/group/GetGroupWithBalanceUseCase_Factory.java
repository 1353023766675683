/*
 * Creates GetGroupWithBalanceUseCase objects from a GroupRepository and a GTransactionRepository.
 * get() resolves both providers and forwards the results to newInstance, which calls the use case
 * constructor.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.repository.GTransactionRepository;
import com.jalmenia.settlements.repository.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGroupWithBalanceUseCase_Factory implements Factory<GetGroupWithBalanceUseCase> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  /**
   * Resolved lazily: this provider is not called until get(), so building the factory itself never
   * touches the transaction repository.
   */
  private final Provider<GTransactionRepository> gTransactionRepositoryProvider;

  public GetGroupWithBalanceUseCase_Factory(Provider<GroupRepository> groupRepositoryProvider,
      Provider<GTransactionRepository> gTransactionRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.gTransactionRepositoryProvider = gTransactionRepositoryProvider;
  }

  @Override
  public GetGroupWithBalanceUseCase get() {
    return newInstance(groupRepositoryProvider.get(), gTransactionRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor; it wraps the two providers in a new factory without resolving
   * either one.
   */
  public static GetGroupWithBalanceUseCase_Factory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GTransactionRepository> gTransactionRepositoryProvider) {
    return new GetGroupWithBalanceUseCase_Factory(groupRepositoryProvider, gTransactionRepositoryProvider);
  }

  public static GetGroupWithBalanceUseCase newInstance(GroupRepository groupRepository,
      GTransactionRepository gTransactionRepository) {
    return new GetGroupWithBalanceUseCase(groupRepository, gTransactionRepository);
  }
}
