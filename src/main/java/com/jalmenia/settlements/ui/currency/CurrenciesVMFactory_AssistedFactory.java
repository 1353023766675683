/*
 * Implements CurrenciesVMFactory.Creator by pairing the caller's selected currency with a use case
 * from the injected provider.
 */
package com.jalmenia.settlements.ui.currency;

import com.jalmenia.settlements.interactor.currency.GetAvailableCurrenciesUseCase;
import com.jalmenia.settlements.model.Currency;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CurrenciesVMFactory_AssistedFactory implements CurrenciesVMFactory.Creator {
  private final Provider<GetAvailableCurrenciesUseCase> getAvailableCurrenciesUseCase;

  @Inject
  public CurrenciesVMFactory_AssistedFactory(
      Provider<GetAvailableCurrenciesUseCase> getAvailableCurrenciesUseCase) {
    this.getAvailableCurrenciesUseCase = getAvailableCurrenciesUseCase;
  }

  @Override
  public CurrenciesVMFactory create(Currency selectedCurrency) {
    // The provider is queried on each create call, so every CurrenciesVMFactory gets whatever that
    // provider returns at that moment.
    return new CurrenciesVMFactory(selectedCurrency, getAvailableCurrenciesUseCase.get());
  }
}
