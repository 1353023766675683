/*
 * Wires GetGroupHistoryUseCase to four dependencies: groups, transfers, virtual users and an
 * ErrorBundleFactory. The factory keeps one Provider per dependency, set once through the
 * constructor or create(). On each get() it resolves all four in declaration order and hands them
 * to newInstance. newInstance is the single place that calls the use case constructor, so get()
 * and direct callers build the object the same way. A change to the use case constructor signature
 * must be matched in the fields, the constructor, create and newInstance together.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.GroupRepository;
import com.jalmenia.settlements.repository.TransfersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGroupHistoryUseCase_Factory implements Factory<GetGroupHistoryUseCase> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<TransfersRepository> transfersRepositoryProvider;

  private final Provider<GVUserRepository> gvUserRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public GetGroupHistoryUseCase_Factory(Provider<GroupRepository> groupRepositoryProvider,
      Provider<TransfersRepository> transfersRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.transfersRepositoryProvider = transfersRepositoryProvider;
    this.gvUserRepositoryProvider = gvUserRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetGroupHistoryUseCase get() {
    // Every call resolves all four providers and builds a fresh use case; nothing is cached on
    // this factory.
    return newInstance(groupRepositoryProvider.get(), transfersRepositoryProvider.get(), gvUserRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetGroupHistoryUseCase_Factory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<TransfersRepository> transfersRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetGroupHistoryUseCase_Factory(groupRepositoryProvider, transfersRepositoryProvider, gvUserRepositoryProvider, errorBundleFactoryProvider);
  }

  public static GetGroupHistoryUseCase newInstance(GroupRepository groupRepository,
      TransfersRepository transfersRepository, GVUserRepository gvUserRepository,
      ErrorBundleFactory errorBundleFactory) {
    return new GetGroupHistoryUseCase(groupRepository, transfersRepository, gvUserRepository, errorBundleFactory);
  }
}
