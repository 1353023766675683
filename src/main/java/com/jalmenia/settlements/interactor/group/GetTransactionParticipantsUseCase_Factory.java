/*
 * Builds GetTransactionParticipantsUseCase objects for Dagger from a personal user repository and
 * an error bundle factory. Both providers are stored when the factory is built and only resolved
 * inside get(), which creates a new use case on every call. create() wraps the constructor.
 * newInstance() takes already-resolved dependencies for direct construction.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.PVUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTransactionParticipantsUseCase_Factory implements Factory<GetTransactionParticipantsUseCase> {
  private final Provider<PVUserRepository> pvUserRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public GetTransactionParticipantsUseCase_Factory(
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.pvUserRepositoryProvider = pvUserRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetTransactionParticipantsUseCase get() {
    // The user repository comes first and the error bundle factory second, matching the use case
    // constructor. Both providers are queried on each call.
    return new GetTransactionParticipantsUseCase(pvUserRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetTransactionParticipantsUseCase_Factory create(
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetTransactionParticipantsUseCase_Factory(pvUserRepositoryProvider, errorBundleFactoryProvider);
  }

  /** Proxies {@link GetTransactionParticipantsUseCase#GetTransactionParticipantsUseCase(PVUserRepository, ErrorBundleFactory)}. */
  public static GetTransactionParticipantsUseCase newInstance(
      PVUserRepository pvUserRepository,
      ErrorBundleFactory errorBundleFactory) {
    // Same construction as get(), but with the caller's own instances instead of provider lookups.
    return new GetTransactionParticipantsUseCase(pvUserRepository, errorBundleFactory);
  }
}
