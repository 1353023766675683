/*
 * Supplies AcceptPersonalSyncDataUseCase objects to Dagger. It holds providers for the internal
 * file provider, the service, user and cloud messaging repositories, and the error bundle factory.
 * The constructor and create() only store them. get() resolves all five and hands them to
 * newInstance(), which is the one place the use case constructor is called; calling newInstance()
 * directly bypasses the providers.
 */
package com.jalmenia.settlements.interactor.personal.sync;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.file.InternalFileProvider;
import com.jalmenia.settlements.repository.CloudMessagingRepository;
import com.jalmenia.settlements.repository.ServiceRepository;
import com.jalmenia.settlements.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptPersonalSyncDataUseCase_Factory implements Factory<AcceptPersonalSyncDataUseCase> {
  /**
   * Unlike the other fields, this name lacks the Provider suffix, yet it still holds the Provider
   * wrapper. internalFileProvider.get() returns the InternalFileProvider instance that the use
   * case receives.
   */
  private final Provider<InternalFileProvider> internalFileProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public AcceptPersonalSyncDataUseCase_Factory(
      Provider<InternalFileProvider> internalFileProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.internalFileProvider = internalFileProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.cloudMessagingRepositoryProvider = cloudMessagingRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public AcceptPersonalSyncDataUseCase get() {
    // Builds a new use case each time. Dependencies are resolved left to right, from the file
    // provider through to the error bundle factory, and any provider failure aborts before
    // construction.
    return newInstance(internalFileProvider.get(), serviceRepositoryProvider.get(), userRepositoryProvider.get(), cloudMessagingRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static AcceptPersonalSyncDataUseCase_Factory create(
      Provider<InternalFileProvider> internalFileProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new AcceptPersonalSyncDataUseCase_Factory(internalFileProvider, serviceRepositoryProvider, userRepositoryProvider, cloudMessagingRepositoryProvider, errorBundleFactoryProvider);
  }

  public static AcceptPersonalSyncDataUseCase newInstance(InternalFileProvider internalFileProvider,
      ServiceRepository serviceRepository, UserRepository userRepository,
      CloudMessagingRepository cloudMessagingRepository, ErrorBundleFactory errorBundleFactory) {
    // Arguments reach the constructor in the same order as the fields: file provider, service,
    // user, cloud messaging, error factory.
    return new AcceptPersonalSyncDataUseCase(internalFileProvider, serviceRepository, userRepository, cloudMessagingRepository, errorBundleFactory);
  }
}
