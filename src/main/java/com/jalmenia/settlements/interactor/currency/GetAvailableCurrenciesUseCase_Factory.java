/*
 * Builds GetAvailableCurrenciesUseCase instances for Dagger, supplying the ErrorBundleFactory it
 * needs from an injected provider. The static create and newInstance methods give the same
 * construction with and without a provider.
 */
package com.jalmenia.settlements.interactor.currency;

import com.jalmenia.settlements.error.ErrorBundleFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAvailableCurrenciesUseCase_Factory implements Factory<GetAvailableCurrenciesUseCase> {
  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public GetAvailableCurrenciesUseCase_Factory(Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetAvailableCurrenciesUseCase get() {
    // Each call asks the provider again and returns a new use case, so whether the
    // ErrorBundleFactory is shared depends on how that provider is scoped.
    return new GetAvailableCurrenciesUseCase(errorBundleFactoryProvider.get());
  }

  public static GetAvailableCurrenciesUseCase_Factory create(Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetAvailableCurrenciesUseCase_Factory(errorBundleFactoryProvider);
  }

  public static GetAvailableCurrenciesUseCase newInstance(ErrorBundleFactory errorBundleFactory) {
    return new GetAvailableCurrenciesUseCase(errorBundleFactory);
  }
}
