/*
 * Supplies GetPersonalSyncDataUseCase objects to Dagger from a service repository provider and an
 * error bundle factory provider. Both are stored at construction, resolved on each get(), and
 * passed through newInstance() to the use case constructor.
 */
package com.jalmenia.settlements.interactor.personal.sync;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPersonalSyncDataUseCase_Factory implements Factory<GetPersonalSyncDataUseCase> {
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public GetPersonalSyncDataUseCase_Factory(
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetPersonalSyncDataUseCase get() {
    // Every call yields a new use case. The service repository is resolved before the error bundle
    // factory.
    return newInstance(serviceRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetPersonalSyncDataUseCase_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetPersonalSyncDataUseCase_Factory(serviceRepositoryProvider, errorBundleFactoryProvider);
  }

  public static GetPersonalSyncDataUseCase newInstance(ServiceRepository serviceRepository,
      ErrorBundleFactory errorBundleFactory) {
    // Direct construction path that needs no providers; the argument order matches the
    // constructor.
    return new GetPersonalSyncDataUseCase(serviceRepository, errorBundleFactory);
  }
}
