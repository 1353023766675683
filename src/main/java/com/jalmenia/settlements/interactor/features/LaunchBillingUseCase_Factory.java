/*
 * Supplies LaunchBillingUseCase objects to Dagger from a FeaturesRepository provider and an
 * ErrorBundleFactory provider held in final fields. create wraps the providers without resolving
 * them, and newInstance builds the use case from ready values.
 */
package com.jalmenia.settlements.interactor.features;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.FeaturesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LaunchBillingUseCase_Factory implements Factory<LaunchBillingUseCase> {
  private final Provider<FeaturesRepository> featuresRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public LaunchBillingUseCase_Factory(
      Provider<FeaturesRepository> featuresRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.featuresRepositoryProvider = featuresRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public LaunchBillingUseCase get() {
    // A new use case is built on each call, with the repository fetched before the error bundle
    // factory; no result is cached between calls.
    return new LaunchBillingUseCase(featuresRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static LaunchBillingUseCase_Factory create(
      Provider<FeaturesRepository> featuresRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new LaunchBillingUseCase_Factory(featuresRepositoryProvider, errorBundleFactoryProvider);
  }

  public static LaunchBillingUseCase newInstance(
      FeaturesRepository featuresRepository, ErrorBundleFactory errorBundleFactory) {
    return new LaunchBillingUseCase(featuresRepository, errorBundleFactory);
  }
}
