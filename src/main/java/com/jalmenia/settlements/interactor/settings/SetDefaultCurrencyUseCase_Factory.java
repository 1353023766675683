/*
 * Gives Dagger a way to build the default currency writer: the factory keeps a PVUserRepository
 * provider and an ErrorBundleFactory provider, get asks each for a value when called, and
 * newInstance passes the pair to the use case constructor.
 */
package com.jalmenia.settlements.interactor.settings;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.PVUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SetDefaultCurrencyUseCase from the people repository and error bundle factory providers,
 * both resolved again on each get().
 */
public final class SetDefaultCurrencyUseCase_Factory implements Factory<SetDefaultCurrencyUseCase> {
  /**
   * Final and read only in get; the constructor does not resolve it.
   */
  private final Provider<PVUserRepository> pvUserRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public SetDefaultCurrencyUseCase_Factory(Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.pvUserRepositoryProvider = pvUserRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public SetDefaultCurrencyUseCase get() {
    // Repository first, error bundle factory second, as the constructor expects; every call
    // returns a newly built use case.
    return newInstance(pvUserRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static SetDefaultCurrencyUseCase_Factory create(Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new SetDefaultCurrencyUseCase_Factory(pvUserRepositoryProvider, errorBundleFactoryProvider);
  }

  public static SetDefaultCurrencyUseCase newInstance(PVUserRepository pvUserRepository, ErrorBundleFactory errorBundleFactory) {
    return new SetDefaultCurrencyUseCase(pvUserRepository, errorBundleFactory);
  }
}
