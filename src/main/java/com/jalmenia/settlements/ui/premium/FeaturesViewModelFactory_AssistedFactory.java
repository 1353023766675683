/*
 * Creates a FeaturesViewModelFactory from a flag chosen at run time plus an injected use case. The
 * caller passes the flag to create, while each create call fetches the use case from its provider
 * at that moment.
 */
package com.jalmenia.settlements.ui.premium;

import com.jalmenia.settlements.interactor.app.SetNeedToShowGiftThisTimeUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FeaturesViewModelFactory_AssistedFactory implements FeaturesViewModelFactory.Creator {
  private final Provider<SetNeedToShowGiftThisTimeUseCase> setNeedToShowGiftThisTimeUseCase;

  @Inject
  public FeaturesViewModelFactory_AssistedFactory(
      Provider<SetNeedToShowGiftThisTimeUseCase> setNeedToShowGiftThisTimeUseCase) {
    this.setNeedToShowGiftThisTimeUseCase = setNeedToShowGiftThisTimeUseCase;
  }

  @Override
  public FeaturesViewModelFactory create(boolean needToShowGiftThisTime) {
    return new FeaturesViewModelFactory(needToShowGiftThisTime, setNeedToShowGiftThisTimeUseCase.get());
  }
}
