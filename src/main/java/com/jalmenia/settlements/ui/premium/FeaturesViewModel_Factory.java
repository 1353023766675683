/*
 * A Dagger factory that builds FeaturesViewModel from a boolean and a use case, both taken from
 * providers on each get call.
 */
package com.jalmenia.settlements.ui.premium;

import com.jalmenia.settlements.interactor.app.SetNeedToShowGiftThisTimeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeaturesViewModel_Factory implements Factory<FeaturesViewModel> {
  /**
   * Supplies the flag as a boxed Boolean; get unboxes it when passing it to newInstance, which
   * takes a primitive.
   */
  private final Provider<Boolean> needToShowGiftThisTimeProvider;

  private final Provider<SetNeedToShowGiftThisTimeUseCase> setNeedToShowGiftThisTimeUseCaseProvider;

  public FeaturesViewModel_Factory(Provider<Boolean> needToShowGiftThisTimeProvider,
      Provider<SetNeedToShowGiftThisTimeUseCase> setNeedToShowGiftThisTimeUseCaseProvider) {
    this.needToShowGiftThisTimeProvider = needToShowGiftThisTimeProvider;
    this.setNeedToShowGiftThisTimeUseCaseProvider = setNeedToShowGiftThisTimeUseCaseProvider;
  }

  @Override
  public FeaturesViewModel get() {
    // Both providers are read on every call, so each view model gets the values current at that
    // moment. The argument order must match the constructor's.
    return newInstance(needToShowGiftThisTimeProvider.get(), setNeedToShowGiftThisTimeUseCaseProvider.get());
  }

  public static FeaturesViewModel_Factory create(
      Provider<Boolean> needToShowGiftThisTimeProvider,
      Provider<SetNeedToShowGiftThisTimeUseCase> setNeedToShowGiftThisTimeUseCaseProvider) {
    return new FeaturesViewModel_Factory(needToShowGiftThisTimeProvider, setNeedToShowGiftThisTimeUseCaseProvider);
  }

  public static FeaturesViewModel newInstance(boolean needToShowGiftThisTime,
      SetNeedToShowGiftThisTimeUseCase setNeedToShowGiftThisTimeUseCase) {
    return new FeaturesViewModel(needToShowGiftThisTime, setNeedToShowGiftThisTimeUseCase);
  }
}
