/*
 * Supplies GetMembersToSettleUseCase with a PVUserRepository and an ErrorBundleFactory. get()
 * resolves both stored providers and builds a fresh use case through newInstance.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.PVUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMembersToSettleUseCase_Factory implements Factory<GetMembersToSettleUseCase> {
  private final Provider<PVUserRepository> pvUserRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public GetMembersToSettleUseCase_Factory(Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    // Stored without validation; a null provider is noticed only when get() dereferences it.
    this.pvUserRepositoryProvider = pvUserRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetMembersToSettleUseCase get() {
    return newInstance(pvUserRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetMembersToSettleUseCase_Factory create(
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetMembersToSettleUseCase_Factory(pvUserRepositoryProvider, errorBundleFactoryProvider);
  }

  /**
   * Performs the same construction as get() for callers that already hold both objects.
   */
  public static GetMembersToSettleUseCase newInstance(PVUserRepository pvUserRepository,
      ErrorBundleFactory errorBundleFactory) {
    return new GetMembersToSettleUseCase(pvUserRepository, errorBundleFactory);
  }
}
