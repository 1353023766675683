/*
 * Dagger Factory that supplies EditCurrencyRatiosVMFactory_AssistedFactory instances. It keeps the
 * two default-ratio use-case providers and passes the providers themselves, not their values, into
 * each assisted factory it makes. get produces a new assisted factory on every call, create builds
 * this Factory from the providers, and newInstance builds an assisted factory directly without
 * one.
 */
package com.jalmenia.settlements.ui.user.edit;

import com.jalmenia.settlements.interactor.group.GetDefaultCurrencyRatiosForGroupUseCase;
import com.jalmenia.settlements.interactor.personal.edit.GetDefaultCurrencyRatiosForUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditCurrencyRatiosVMFactory_AssistedFactory_Factory implements Factory<EditCurrencyRatiosVMFactory_AssistedFactory> {
  private final Provider<GetDefaultCurrencyRatiosForUserUseCase> getDefaultCurrencyRatiosForUserUseCaseProvider;

  private final Provider<GetDefaultCurrencyRatiosForGroupUseCase> getDefaultCurrencyRatiosForGroupUseCaseProvider;

  public EditCurrencyRatiosVMFactory_AssistedFactory_Factory(
      Provider<GetDefaultCurrencyRatiosForUserUseCase> getDefaultCurrencyRatiosForUserUseCaseProvider,
      Provider<GetDefaultCurrencyRatiosForGroupUseCase> getDefaultCurrencyRatiosForGroupUseCaseProvider) {
    this.getDefaultCurrencyRatiosForUserUseCaseProvider = getDefaultCurrencyRatiosForUserUseCaseProvider;
    this.getDefaultCurrencyRatiosForGroupUseCaseProvider = getDefaultCurrencyRatiosForGroupUseCaseProvider;
  }

  @Override
  public EditCurrencyRatiosVMFactory_AssistedFactory get() {
    // Delegates to newInstance, so both paths construct the assisted factory the same way. Nothing
    // is cached, so each get returns a distinct object.
    return newInstance(getDefaultCurrencyRatiosForUserUseCaseProvider, getDefaultCurrencyRatiosForGroupUseCaseProvider);
  }

  public static EditCurrencyRatiosVMFactory_AssistedFactory_Factory create(
      Provider<GetDefaultCurrencyRatiosForUserUseCase> getDefaultCurrencyRatiosForUserUseCaseProvider,
      Provider<GetDefaultCurrencyRatiosForGroupUseCase> getDefaultCurrencyRatiosForGroupUseCaseProvider) {
    // Static entry point that wires the two providers into a new Factory.
    return new EditCurrencyRatiosVMFactory_AssistedFactory_Factory(getDefaultCurrencyRatiosForUserUseCaseProvider, getDefaultCurrencyRatiosForGroupUseCaseProvider);
  }

  public static EditCurrencyRatiosVMFactory_AssistedFactory newInstance(
      Provider<GetDefaultCurrencyRatiosForUserUseCase> getDefaultCurrencyRatiosForUserUseCaseProvider,
      Provider<GetDefaultCurrencyRatiosForGroupUseCase> getDefaultCurrencyRatiosForGroupUseCaseProvider) {
    // Because the providers are handed over unresolved, the use cases are not fetched until the
    // assisted factory's own create is called.
    return new EditCurrencyRatiosVMFactory_AssistedFactory(getDefaultCurrencyRatiosForUserUseCaseProvider, getDefaultCurrencyRatiosForGroupUseCaseProvider);
  }
}
