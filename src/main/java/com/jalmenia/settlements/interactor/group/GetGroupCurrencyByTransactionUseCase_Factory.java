/*
 * Supplies GetGroupCurrencyByTransactionUseCase with a GroupRepository, a GTransactionRepository
 * and an ErrorBundleFactory. The factory holds one Provider per dependency and resolves all three
 * on every get() call. It passes them, in that fixed order, through newInstance to the use case
 * constructor. create() and the public constructor are equivalent ways to obtain the factory.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.GTransactionRepository;
import com.jalmenia.settlements.repository.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGroupCurrencyByTransactionUseCase_Factory implements Factory<GetGroupCurrencyByTransactionUseCase> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<GTransactionRepository> gTransactionRepositoryProvider;

  /**
   * The error bundle factory is resolved through the same Provider mechanism as the repositories,
   * with one get() per use case built.
   */
  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public GetGroupCurrencyByTransactionUseCase_Factory(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GTransactionRepository> gTransactionRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.gTransactionRepositoryProvider = gTransactionRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetGroupCurrencyByTransactionUseCase get() {
    // If any of the three providers throws, no use case is created and the exception reaches the
    // caller of get().
    return newInstance(groupRepositoryProvider.get(), gTransactionRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetGroupCurrencyByTransactionUseCase_Factory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GTransactionRepository> gTransactionRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetGroupCurrencyByTransactionUseCase_Factory(groupRepositoryProvider, gTransactionRepositoryProvider, errorBundleFactoryProvider);
  }

  public static GetGroupCurrencyByTransactionUseCase newInstance(GroupRepository groupRepository,
      GTransactionRepository gTransactionRepository, ErrorBundleFactory errorBundleFactory) {
    return new GetGroupCurrencyByTransactionUseCase(groupRepository, gTransactionRepository, errorBundleFactory);
  }
}
