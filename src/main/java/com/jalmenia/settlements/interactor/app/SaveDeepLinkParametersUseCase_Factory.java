/*
 * Supplies SaveDeepLinkParametersUseCase to the Dagger graph from a ServiceRepository and
 * Preferences. create() and the constructor only store the two providers; get() resolves them,
 * repository first, and newInstance builds a new use case from the results.
 */
package com.jalmenia.settlements.interactor.app;

import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveDeepLinkParametersUseCase_Factory implements Factory<SaveDeepLinkParametersUseCase> {
  /**
   * Repository dependency which, like Preferences below it, is fetched from its provider on every
   * get() rather than once, so each new use case receives whatever instance the provider returns
   * then.
   */
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public SaveDeepLinkParametersUseCase_Factory(Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SaveDeepLinkParametersUseCase get() {
    return newInstance(serviceRepositoryProvider.get(), preferencesProvider.get());
  }

  public static SaveDeepLinkParametersUseCase_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new SaveDeepLinkParametersUseCase_Factory(serviceRepositoryProvider, preferencesProvider);
  }

  public static SaveDeepLinkParametersUseCase newInstance(ServiceRepository serviceRepository,
      Preferences preferences) {
    return new SaveDeepLinkParametersUseCase(serviceRepository, preferences);
  }
}
