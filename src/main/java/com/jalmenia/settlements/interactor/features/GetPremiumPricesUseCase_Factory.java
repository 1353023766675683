/*
 * Produces GetPremiumPricesUseCase objects for Dagger from a FeaturesRepository provider and an
 * ErrorBundleFactory provider. Construction and create only store the providers. get resolves both
 * and builds the use case, and newInstance does the same from values already in hand.
 */
package com.jalmenia.settlements.interactor.features;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.FeaturesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPremiumPricesUseCase_Factory implements Factory<GetPremiumPricesUseCase> {
  private final Provider<FeaturesRepository> featuresRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public GetPremiumPricesUseCase_Factory(
      Provider<FeaturesRepository> featuresRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.featuresRepositoryProvider = featuresRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetPremiumPricesUseCase get() {
    // Every call builds a new use case and asks each provider anew, so any sharing of the
    // repository comes from that provider's scope, not from this class.
    return new GetPremiumPricesUseCase(
        featuresRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetPremiumPricesUseCase_Factory create(
      Provider<FeaturesRepository> featuresRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetPremiumPricesUseCase_Factory(featuresRepositoryProvider, errorBundleFactoryProvider);
  }

  public static GetPremiumPricesUseCase newInstance(
      FeaturesRepository featuresRepository, ErrorBundleFactory errorBundleFactory) {
    return new GetPremiumPricesUseCase(featuresRepository, errorBundleFactory);
  }
}
