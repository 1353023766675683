/*
 * A Dagger Factory for the default currency reader: create or the constructor keeps two providers,
 * get pulls one value from each and forwards them to newInstance, and only newInstance calls the
 * use case constructor. Calling newInstance directly, for example in a test, needs no providers at
 * all.
 */
package com.jalmenia.settlements.interactor.settings;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.PVUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GetDefaultCurrencyUseCase from the people repository and error bundle factory providers,
 * both resolved again on each get().
 */
public final class GetDefaultCurrencyUseCase_Factory implements Factory<GetDefaultCurrencyUseCase> {
  private final Provider<PVUserRepository> pvUserRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * Only stores the providers; neither is asked for a value until get runs.
   */
  public GetDefaultCurrencyUseCase_Factory(Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.pvUserRepositoryProvider = pvUserRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetDefaultCurrencyUseCase get() {
    // Arguments go in constructor order, repository first; each call yields a new use case.
    return newInstance(pvUserRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetDefaultCurrencyUseCase_Factory create(Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetDefaultCurrencyUseCase_Factory(pvUserRepositoryProvider, errorBundleFactoryProvider);
  }

  public static GetDefaultCurrencyUseCase newInstance(PVUserRepository pvUserRepository, ErrorBundleFactory errorBundleFactory) {
    return new GetDefaultCurrencyUseCase(pvUserRepository, errorBundleFactory);
  }
}
