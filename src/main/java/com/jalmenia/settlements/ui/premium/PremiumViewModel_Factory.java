/*
 * A Dagger factory that assembles PremiumViewModel from five use cases: features, prices, billing
 * launch, premium status and current sku. The static create stores the five providers. Each get
 * reads all five in the constructor's fixed order and hands the values to newInstance, which makes
 * the single constructor call. Dependencies are therefore resolved at get time, not when the
 * factory is built.
 */
package com.jalmenia.settlements.ui.premium;

import com.jalmenia.settlements.interactor.features.GetCurrentSkuUseCase;
import com.jalmenia.settlements.interactor.features.GetIsPremiumUseCase;
import com.jalmenia.settlements.interactor.features.GetPremiumFeaturesUseCase;
import com.jalmenia.settlements.interactor.features.GetPremiumPricesUseCase;
import com.jalmenia.settlements.interactor.features.LaunchBillingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PremiumViewModel_Factory implements Factory<PremiumViewModel> {
  private final Provider<GetPremiumFeaturesUseCase> getPremiumFeaturesUseCaseProvider;

  private final Provider<GetPremiumPricesUseCase> getPremiumPricesUseCaseProvider;

  private final Provider<LaunchBillingUseCase> launchBillingUseCaseProvider;

  private final Provider<GetIsPremiumUseCase> getIsPremiumUseCaseProvider;

  private final Provider<GetCurrentSkuUseCase> getCurrentSkuUseCaseProvider;

  /**
   * Providers are stored without being read, so building the factory creates none of the use
   * cases.
   */
  public PremiumViewModel_Factory(Provider<GetPremiumFeaturesUseCase> getPremiumFeaturesUseCaseProvider,
      Provider<GetPremiumPricesUseCase> getPremiumPricesUseCaseProvider,
      Provider<LaunchBillingUseCase> launchBillingUseCaseProvider,
      Provider<GetIsPremiumUseCase> getIsPremiumUseCaseProvider,
      Provider<GetCurrentSkuUseCase> getCurrentSkuUseCaseProvider) {
    this.getPremiumFeaturesUseCaseProvider = getPremiumFeaturesUseCaseProvider;
    this.getPremiumPricesUseCaseProvider = getPremiumPricesUseCaseProvider;
    this.launchBillingUseCaseProvider = launchBillingUseCaseProvider;
    this.getIsPremiumUseCaseProvider = getIsPremiumUseCaseProvider;
    this.getCurrentSkuUseCaseProvider = getCurrentSkuUseCaseProvider;
  }

  @Override
  public PremiumViewModel get() {
    // Arguments are positional: the five values go to newInstance, and from there to the
    // constructor, as features, prices, billing, premium status and sku. Reordering the
    // constructor needs the same change here.
    return newInstance(getPremiumFeaturesUseCaseProvider.get(), getPremiumPricesUseCaseProvider.get(), launchBillingUseCaseProvider.get(), getIsPremiumUseCaseProvider.get(), getCurrentSkuUseCaseProvider.get());
  }

  public static PremiumViewModel_Factory create(
      Provider<GetPremiumFeaturesUseCase> getPremiumFeaturesUseCaseProvider,
      Provider<GetPremiumPricesUseCase> getPremiumPricesUseCaseProvider,
      Provider<LaunchBillingUseCase> launchBillingUseCaseProvider,
      Provider<GetIsPremiumUseCase> getIsPremiumUseCaseProvider,
      Provider<GetCurrentSkuUseCase> getCurrentSkuUseCaseProvider) {
    return new PremiumViewModel_Factory(getPremiumFeaturesUseCaseProvider, getPremiumPricesUseCaseProvider, launchBillingUseCaseProvider, getIsPremiumUseCaseProvider, getCurrentSkuUseCaseProvider);
  }

  /**
   * Can be called directly with ready use cases, bypassing the providers entirely.
   */
  public static PremiumViewModel newInstance(GetPremiumFeaturesUseCase getPremiumFeaturesUseCase,
      GetPremiumPricesUseCase getPremiumPricesUseCase, LaunchBillingUseCase launchBillingUseCase,
      GetIsPremiumUseCase getIsPremiumUseCase, GetCurrentSkuUseCase getCurrentSkuUseCase) {
    return new PremiumViewModel(getPremiumFeaturesUseCase, getPremiumPricesUseCase, launchBillingUseCase, getIsPremiumUseCase, getCurrentSkuUseCase);
  }
}
