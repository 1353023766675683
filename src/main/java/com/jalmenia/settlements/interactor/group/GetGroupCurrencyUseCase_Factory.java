/*
 * Builds GetGroupCurrencyUseCase from a GroupRepository and an ErrorBundleFactory. get() resolves
 * both stored providers, group first, and passes them to newInstance, which calls the use case
 * constructor.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGroupCurrencyUseCase_Factory implements Factory<GetGroupCurrencyUseCase> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  /**
   * Stored without a null check, like the group provider; a null here surfaces only as a
   * NullPointerException on the first get().
   */
  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public GetGroupCurrencyUseCase_Factory(Provider<GroupRepository> groupRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetGroupCurrencyUseCase get() {
    return newInstance(groupRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetGroupCurrencyUseCase_Factory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetGroupCurrencyUseCase_Factory(groupRepositoryProvider, errorBundleFactoryProvider);
  }

  /**
   * Performs the same construction as get() but with ready objects, so no provider lookup happens.
   */
  public static GetGroupCurrencyUseCase newInstance(GroupRepository groupRepository,
      ErrorBundleFactory errorBundleFactory) {
    return new GetGroupCurrencyUseCase(groupRepository, errorBundleFactory);
  }
}
