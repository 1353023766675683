/*
 * Lets Dagger construct CurrenciesVMFactory_AssistedFactory. It keeps the use-case provider given
 * at construction and hands it on in get() and newInstance.
 */
package com.jalmenia.settlements.ui.currency;

import com.jalmenia.settlements.interactor.currency.GetAvailableCurrenciesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CurrenciesVMFactory_AssistedFactory_Factory implements Factory<CurrenciesVMFactory_AssistedFactory> {
  private final Provider<GetAvailableCurrenciesUseCase> getAvailableCurrenciesUseCaseProvider;

  public CurrenciesVMFactory_AssistedFactory_Factory(
      Provider<GetAvailableCurrenciesUseCase> getAvailableCurrenciesUseCaseProvider) {
    this.getAvailableCurrenciesUseCaseProvider = getAvailableCurrenciesUseCaseProvider;
  }

  @Override
  public CurrenciesVMFactory_AssistedFactory get() {
    // Passes the Provider itself rather than calling get(), so no GetAvailableCurrenciesUseCase is
    // requested until create is called on the resulting factory.
    return newInstance(getAvailableCurrenciesUseCaseProvider);
  }

  public static CurrenciesVMFactory_AssistedFactory_Factory create(
      Provider<GetAvailableCurrenciesUseCase> getAvailableCurrenciesUseCaseProvider) {
    // Static entry point equivalent to the constructor; each call wraps the given provider in a
    // new factory.
    return new CurrenciesVMFactory_AssistedFactory_Factory(getAvailableCurrenciesUseCaseProvider);
  }

  public static CurrenciesVMFactory_AssistedFactory newInstance(
      Provider<GetAvailableCurrenciesUseCase> getAvailableCurrenciesUseCaseProvider) {
    return new CurrenciesVMFactory_AssistedFactory(getAvailableCurrenciesUseCaseProvider);
  }
}
