/*
 * Builds ChangePasswordUseCase objects for Dagger from preferences, the service repository and the
 * error bundle factory, holding one Provider for each and resolving them only when get() runs. The
 * injector can call create() once and then get() for each request, or code that already holds the
 * three dependencies can call newInstance() directly. Both routes end in the same constructor
 * call.
 */
package com.jalmenia.settlements.interactor.service;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordUseCase_Factory implements Factory<ChangePasswordUseCase> {
  /**
   * Stored as a Provider rather than an instance so the dependency is looked up at get() time, not
   * when the factory is built.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public ChangePasswordUseCase_Factory(Provider<Preferences> preferencesProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public ChangePasswordUseCase get() {
    // Each call resolves the providers in preferences, repository, error-factory order and
    // constructs a new use case. Repeated calls therefore yield distinct ChangePasswordUseCase
    // objects even when the providers hand back shared dependencies.
    return newInstance(preferencesProvider.get(), serviceRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static ChangePasswordUseCase_Factory create(Provider<Preferences> preferencesProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new ChangePasswordUseCase_Factory(preferencesProvider, serviceRepositoryProvider, errorBundleFactoryProvider);
  }

  public static ChangePasswordUseCase newInstance(Preferences preferences,
      ServiceRepository serviceRepository, ErrorBundleFactory errorBundleFactory) {
    return new ChangePasswordUseCase(preferences, serviceRepository, errorBundleFactory);
  }
}
