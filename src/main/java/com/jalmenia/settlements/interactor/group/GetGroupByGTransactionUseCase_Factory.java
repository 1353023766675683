/*
 * Builds GetGroupByGTransactionUseCase from a GroupRepository and a GTransactionRepository. Both
 * providers are kept as given, whether through the constructor or create(). Each get() call
 * resolves both providers once and builds a new use case through newInstance.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.repository.GTransactionRepository;
import com.jalmenia.settlements.repository.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGroupByGTransactionUseCase_Factory implements Factory<GetGroupByGTransactionUseCase> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<GTransactionRepository> transactionRepositoryProvider;

  public GetGroupByGTransactionUseCase_Factory(Provider<GroupRepository> groupRepositoryProvider,
      Provider<GTransactionRepository> transactionRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  @Override
  public GetGroupByGTransactionUseCase get() {
    // The group provider is called before the transaction provider, matching the parameter order
    // of newInstance.
    return newInstance(groupRepositoryProvider.get(), transactionRepositoryProvider.get());
  }

  public static GetGroupByGTransactionUseCase_Factory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GTransactionRepository> transactionRepositoryProvider) {
    return new GetGroupByGTransactionUseCase_Factory(groupRepositoryProvider, transactionRepositoryProvider);
  }

  /**
   * The two parameters have different types, so swapping them at a call site is rejected by the
   * compiler rather than silently miswired.
   */
  public static GetGroupByGTransactionUseCase newInstance(GroupRepository groupRepository,
      GTransactionRepository transactionRepository) {
    return new GetGroupByGTransactionUseCase(groupRepository, transactionRepository);
  }
}
