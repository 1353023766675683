/*
 * Builds HandleExistingPurchasesUseCase objects for Dagger from four providers covering the
 * features repository, cloud messaging repository, preferences and error bundle factory.
 * Construction and create only store the providers in final fields, and nothing is resolved until
 * get. newInstance accepts the same four values directly and forwards them in the same order.
 */
package com.jalmenia.settlements.interactor.features;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.CloudMessagingRepository;
import com.jalmenia.settlements.repository.FeaturesRepository;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandleExistingPurchasesUseCase_Factory implements Factory<HandleExistingPurchasesUseCase> {
  private final Provider<FeaturesRepository> featuresRepositoryProvider;

  private final Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public HandleExistingPurchasesUseCase_Factory(
      Provider<FeaturesRepository> featuresRepositoryProvider,
      Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.featuresRepositoryProvider = featuresRepositoryProvider;
    this.cloudMessagingRepositoryProvider = cloudMessagingRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public HandleExistingPurchasesUseCase get() {
    // Each call requests all four dependencies in the order listed and makes a fresh use case;
    // when one provider throws, those after it are not asked and nothing is returned.
    return new HandleExistingPurchasesUseCase(
        featuresRepositoryProvider.get(),
        cloudMessagingRepositoryProvider.get(),
        preferencesProvider.get(),
        errorBundleFactoryProvider.get());
  }

  public static HandleExistingPurchasesUseCase_Factory create(
      Provider<FeaturesRepository> featuresRepositoryProvider,
      Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    // Argument order here must line up with the constructor's parameters; because each provider
    // has a distinct type parameter, a mismatch fails to compile rather than miswiring.
    return new HandleExistingPurchasesUseCase_Factory(
        featuresRepositoryProvider,
        cloudMessagingRepositoryProvider,
        preferencesProvider,
        errorBundleFactoryProvider);
  }

  public static HandleExistingPurchasesUseCase newInstance(
      FeaturesRepository featuresRepository,
      CloudMessagingRepository cloudMessagingRepository,
      Preferences preferences,
      ErrorBundleFactory errorBundleFactory) {
    return new HandleExistingPurchasesUseCase(
        featuresRepository, cloudMessagingRepository, preferences, errorBundleFactory);
  }
}
