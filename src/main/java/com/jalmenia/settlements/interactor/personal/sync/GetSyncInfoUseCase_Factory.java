/*
 * Supplies GetSyncInfoUseCase objects to Dagger. It stores a service repository provider and an
 * error bundle factory provider, resolves both on each get(), and passes them through
 * newInstance() to the use case constructor.
 */
package com.jalmenia.settlements.interactor.personal.sync;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSyncInfoUseCase_Factory implements Factory<GetSyncInfoUseCase> {
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public GetSyncInfoUseCase_Factory(Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetSyncInfoUseCase get() {
    // A new GetSyncInfoUseCase is created per call. The service repository is resolved first, then
    // the error bundle factory.
    return newInstance(serviceRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetSyncInfoUseCase_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    // Stores the providers as given; they are not called until get() runs.
    return new GetSyncInfoUseCase_Factory(serviceRepositoryProvider, errorBundleFactoryProvider);
  }

  public static GetSyncInfoUseCase newInstance(ServiceRepository serviceRepository,
      ErrorBundleFactory errorBundleFactory) {
    return new GetSyncInfoUseCase(serviceRepository, errorBundleFactory);
  }
}
