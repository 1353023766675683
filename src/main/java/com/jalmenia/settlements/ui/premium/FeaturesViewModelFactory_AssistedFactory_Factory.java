/*
 * A Dagger factory for FeaturesViewModelFactory_AssistedFactory. Unlike the other factories here,
 * get passes on the provider itself rather than a value taken from it, because the assisted
 * factory reads the provider only when its own create runs.
 */
package com.jalmenia.settlements.ui.premium;

import com.jalmenia.settlements.interactor.app.SetNeedToShowGiftThisTimeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturesViewModelFactory_AssistedFactory_Factory implements Factory<FeaturesViewModelFactory_AssistedFactory> {
  private final Provider<SetNeedToShowGiftThisTimeUseCase> setNeedToShowGiftThisTimeUseCaseProvider;

  public FeaturesViewModelFactory_AssistedFactory_Factory(
      Provider<SetNeedToShowGiftThisTimeUseCase> setNeedToShowGiftThisTimeUseCaseProvider) {
    this.setNeedToShowGiftThisTimeUseCaseProvider = setNeedToShowGiftThisTimeUseCaseProvider;
  }

  @Override
  public FeaturesViewModelFactory_AssistedFactory get() {
    // No use case is built here; that work is deferred to each create call.
    return newInstance(setNeedToShowGiftThisTimeUseCaseProvider);
  }

  public static FeaturesViewModelFactory_AssistedFactory_Factory create(
      Provider<SetNeedToShowGiftThisTimeUseCase> setNeedToShowGiftThisTimeUseCaseProvider) {
    return new FeaturesViewModelFactory_AssistedFactory_Factory(setNeedToShowGiftThisTimeUseCaseProvider);
  }

  public static FeaturesViewModelFactory_AssistedFactory newInstance(
      Provider<SetNeedToShowGiftThisTimeUseCase> setNeedToShowGiftThisTimeUseCaseProvider) {
    return new FeaturesViewModelFactory_AssistedFactory(setNeedToShowGiftThisTimeUseCaseProvider);
  }
}
