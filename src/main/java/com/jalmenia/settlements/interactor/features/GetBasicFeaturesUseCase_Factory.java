/*
 * Builds GetBasicFeaturesUseCase objects for Dagger's dependency graph, pulling a
 * FeaturesRepository and an ErrorBundleFactory from two providers held since construction. The
 * create method only wraps the providers, so nothing is resolved until get runs. newInstance skips
 * providers for callers that already hold both dependencies.
 */
package com.jalmenia.settlements.interactor.features;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.FeaturesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetBasicFeaturesUseCase_Factory implements Factory<GetBasicFeaturesUseCase> {
  private final Provider<FeaturesRepository> featuresRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public GetBasicFeaturesUseCase_Factory(
      Provider<FeaturesRepository> featuresRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.featuresRepositoryProvider = featuresRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetBasicFeaturesUseCase get() {
    // Each call asks both providers again and builds a fresh use case, the repository first
    // because Java evaluates arguments left to right.
    return new GetBasicFeaturesUseCase(
        featuresRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetBasicFeaturesUseCase_Factory create(
      Provider<FeaturesRepository> featuresRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetBasicFeaturesUseCase_Factory(
        featuresRepositoryProvider, errorBundleFactoryProvider);
  }

  public static GetBasicFeaturesUseCase newInstance(
      FeaturesRepository featuresRepository, ErrorBundleFactory errorBundleFactory) {
    return new GetBasicFeaturesUseCase(featuresRepository, errorBundleFactory);
  }
}
