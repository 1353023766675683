/*
 * Supplies SharePVUserUseCase objects to Dagger from four providers: dynamic link repository,
 * service repository, error bundle factory and preferences. The constructor and create() only
 * record them. get() resolves each one and hands the values to newInstance(), which is the single
 * call site of the use case constructor. newInstance() also allows direct construction with
 * ready-made objects.
 */
package com.jalmenia.settlements.interactor.personal.sync;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.DynamicLinkRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharePVUserUseCase_Factory implements Factory<SharePVUserUseCase> {
  private final Provider<DynamicLinkRepository> dynamicLinkRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * Preferences comes last here, after the error bundle factory. Every constructor, create() and
   * newInstance() signature in this class keeps that position.
   */
  private final Provider<Preferences> preferencesProvider;

  public SharePVUserUseCase_Factory(Provider<DynamicLinkRepository> dynamicLinkRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.dynamicLinkRepositoryProvider = dynamicLinkRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharePVUserUseCase get() {
    // Builds a new use case on each call. Resolution runs left to right, from the dynamic link
    // repository to preferences, so a failing earlier provider means later ones are never asked.
    return newInstance(dynamicLinkRepositoryProvider.get(), serviceRepositoryProvider.get(), errorBundleFactoryProvider.get(), preferencesProvider.get());
  }

  public static SharePVUserUseCase_Factory create(
      Provider<DynamicLinkRepository> dynamicLinkRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new SharePVUserUseCase_Factory(dynamicLinkRepositoryProvider, serviceRepositoryProvider, errorBundleFactoryProvider, preferencesProvider);
  }

  public static SharePVUserUseCase newInstance(DynamicLinkRepository dynamicLinkRepository,
      ServiceRepository serviceRepository, ErrorBundleFactory errorBundleFactory,
      Preferences preferences) {
    // Values reach the constructor in field order, so the use case's own parameter order has to
    // match this list.
    return new SharePVUserUseCase(dynamicLinkRepository, serviceRepository, errorBundleFactory, preferences);
  }
}
