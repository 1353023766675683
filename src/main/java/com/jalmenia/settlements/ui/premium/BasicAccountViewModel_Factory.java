/*
 * A Dagger factory that builds BasicAccountViewModel from two use cases. The static create only
 * stores the two providers. Each get then pulls one value from each provider and passes them to
 * newInstance, which makes the constructor call.
 */
package com.jalmenia.settlements.ui.premium;

import com.jalmenia.settlements.interactor.features.GetBasicFeaturesUseCase;
import com.jalmenia.settlements.interactor.features.GetIsPremiumUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasicAccountViewModel_Factory implements Factory<BasicAccountViewModel> {
  private final Provider<GetBasicFeaturesUseCase> getBasicFeaturesUseCaseProvider;

  private final Provider<GetIsPremiumUseCase> getIsPremiumUseCaseProvider;

  public BasicAccountViewModel_Factory(
      Provider<GetBasicFeaturesUseCase> getBasicFeaturesUseCaseProvider,
      Provider<GetIsPremiumUseCase> getIsPremiumUseCaseProvider) {
    this.getBasicFeaturesUseCaseProvider = getBasicFeaturesUseCaseProvider;
    this.getIsPremiumUseCaseProvider = getIsPremiumUseCaseProvider;
  }

  @Override
  public BasicAccountViewModel get() {
    // Both providers are read on every call, so the scoping of the use cases decides whether view
    // models share instances.
    return newInstance(getBasicFeaturesUseCaseProvider.get(), getIsPremiumUseCaseProvider.get());
  }

  public static BasicAccountViewModel_Factory create(
      Provider<GetBasicFeaturesUseCase> getBasicFeaturesUseCaseProvider,
      Provider<GetIsPremiumUseCase> getIsPremiumUseCaseProvider) {
    return new BasicAccountViewModel_Factory(getBasicFeaturesUseCaseProvider, getIsPremiumUseCaseProvider);
  }

  /**
   * The argument order here must match the BasicAccountViewModel constructor.
   */
  public static BasicAccountViewModel newInstance(GetBasicFeaturesUseCase getBasicFeaturesUseCase,
      GetIsPremiumUseCase getIsPremiumUseCase) {
    return new BasicAccountViewModel(getBasicFeaturesUseCase, getIsPremiumUseCase);
  }
}
