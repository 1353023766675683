/*
 * Assigns the UpdateCurrencyRatioUseCase field of an existing CurrencyUpdaterService rather than
 * constructing the service. injectMembers draws a value from the held Provider on every call,
 * while the static injectUpdateCurrencyRatioUseCase lets a caller assign a value it already holds.
 */
package com.jalmenia.settlements.service;

import com.jalmenia.settlements.interactor.currency.UpdateCurrencyRatioUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CurrencyUpdaterService_MembersInjector implements MembersInjector<CurrencyUpdaterService> {
  /**
   * Kept as a Provider rather than a resolved value, so each injectMembers call asks it again.
   */
  private final Provider<UpdateCurrencyRatioUseCase> updateCurrencyRatioUseCaseProvider;

  public CurrencyUpdaterService_MembersInjector(
      Provider<UpdateCurrencyRatioUseCase> updateCurrencyRatioUseCaseProvider) {
    this.updateCurrencyRatioUseCaseProvider = updateCurrencyRatioUseCaseProvider;
  }

  public static MembersInjector<CurrencyUpdaterService> create(
      Provider<UpdateCurrencyRatioUseCase> updateCurrencyRatioUseCaseProvider) {
    return new CurrencyUpdaterService_MembersInjector(updateCurrencyRatioUseCaseProvider);
  }

  @Override
  public void injectMembers(CurrencyUpdaterService instance) {
    injectUpdateCurrencyRatioUseCase(instance, updateCurrencyRatioUseCaseProvider.get());
  }

  public static void injectUpdateCurrencyRatioUseCase(CurrencyUpdaterService instance,
      UpdateCurrencyRatioUseCase updateCurrencyRatioUseCase) {
    // A plain field write, so any earlier value on the instance is replaced.
    instance.updateCurrencyRatioUseCase = updateCurrencyRatioUseCase;
  }
}
