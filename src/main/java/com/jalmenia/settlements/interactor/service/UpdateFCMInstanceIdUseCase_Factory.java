/*
 * Produces UpdateFCMInstanceIdUseCase objects from the service repository and the error bundle
 * factory, the same pair in the same order that ResetPasswordUseCase_Factory takes. The
 * constructor stores both Providers, get() resolves them and calls newInstance(), and create() is
 * a static wrapper for the constructor.
 */
package com.jalmenia.settlements.interactor.service;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateFCMInstanceIdUseCase_Factory implements Factory<UpdateFCMInstanceIdUseCase> {
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public UpdateFCMInstanceIdUseCase_Factory(
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public UpdateFCMInstanceIdUseCase get() {
    // Both providers are read on every call, so each call returns a new use case built from
    // whatever the providers supply at that moment.
    return newInstance(serviceRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static UpdateFCMInstanceIdUseCase_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new UpdateFCMInstanceIdUseCase_Factory(serviceRepositoryProvider, errorBundleFactoryProvider);
  }

  public static UpdateFCMInstanceIdUseCase newInstance(ServiceRepository serviceRepository,
      ErrorBundleFactory errorBundleFactory) {
    return new UpdateFCMInstanceIdUseCase(serviceRepository, errorBundleFactory);
  }
}
