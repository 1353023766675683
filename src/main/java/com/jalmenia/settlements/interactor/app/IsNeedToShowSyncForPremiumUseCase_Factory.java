/*
 * Wires IsNeedToShowSyncForPremiumUseCase from four dependencies: an ErrorBundleFactory, a
 * GetUserStatusUseCase, a ServiceRepository and Preferences. The constructor and create() only
 * store the four providers, so nothing is resolved until get(). get() then resolves each provider,
 * and newInstance passes the results in the same order to the use case constructor.
 */
package com.jalmenia.settlements.interactor.app;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.interactor.service.GetUserStatusUseCase;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsNeedToShowSyncForPremiumUseCase_Factory implements Factory<IsNeedToShowSyncForPremiumUseCase> {
  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * Another use case injected as a dependency; its provider is resolved on each get(), so the new
   * use case receives whatever instance that provider returns then.
   */
  private final Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public IsNeedToShowSyncForPremiumUseCase_Factory(
      Provider<ErrorBundleFactory> errorBundleFactoryProvider,
      Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
    this.getUserStatusUseCaseProvider = getUserStatusUseCaseProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IsNeedToShowSyncForPremiumUseCase get() {
    // Providers resolve left to right: error bundle factory, user status use case, service
    // repository, preferences. A provider that throws stops construction before the later ones
    // run.
    return newInstance(errorBundleFactoryProvider.get(), getUserStatusUseCaseProvider.get(), serviceRepositoryProvider.get(), preferencesProvider.get());
  }

  public static IsNeedToShowSyncForPremiumUseCase_Factory create(
      Provider<ErrorBundleFactory> errorBundleFactoryProvider,
      Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new IsNeedToShowSyncForPremiumUseCase_Factory(errorBundleFactoryProvider, getUserStatusUseCaseProvider, serviceRepositoryProvider, preferencesProvider);
  }

  public static IsNeedToShowSyncForPremiumUseCase newInstance(
      ErrorBundleFactory errorBundleFactory, GetUserStatusUseCase getUserStatusUseCase,
      ServiceRepository serviceRepository, Preferences preferences) {
    return new IsNeedToShowSyncForPremiumUseCase(errorBundleFactory, getUserStatusUseCase, serviceRepository, preferences);
  }
}
