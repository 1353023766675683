/*
 * Supplies ResetPasswordUseCase objects that need only the service repository and the error bundle
 * factory. get() resolves both providers and passes them, repository first, to newInstance(),
 * while create() and newInstance() offer static routes to the factory and to a direct build.
 */
package com.jalmenia.settlements.interactor.service;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetPasswordUseCase_Factory implements Factory<ResetPasswordUseCase> {
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public ResetPasswordUseCase_Factory(Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public ResetPasswordUseCase get() {
    // Returns a fresh use case per call, reading the providers here rather than at construction.
    return newInstance(serviceRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static ResetPasswordUseCase_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new ResetPasswordUseCase_Factory(serviceRepositoryProvider, errorBundleFactoryProvider);
  }

  public static ResetPasswordUseCase newInstance(ServiceRepository serviceRepository,
      ErrorBundleFactory errorBundleFactory) {
    return new ResetPasswordUseCase(serviceRepository, errorBundleFactory);
  }
}
