/*
 * Creates SyncGroupUseCase objects from a PVUser repository, group, service and cloud-messaging
 * repositories, an ErrorBundleFactory and an InternalFileProvider. create() wraps one javax.inject
 * Provider per dependency. Each get() resolves them in constructor order and hands them to
 * newInstance(), which calls the constructor. The factory holds only these final fields, so it
 * returns a new use case on every call.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.file.InternalFileProvider;
import com.jalmenia.settlements.repository.CloudMessagingRepository;
import com.jalmenia.settlements.repository.GroupRepository;
import com.jalmenia.settlements.repository.PVUserRepository;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncGroupUseCase_Factory implements Factory<SyncGroupUseCase> {
  private final Provider<PVUserRepository> pvUserRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * Despite the name, this field is a Provider of InternalFileProvider, not the file provider
   * itself. Calling get() on it yields the InternalFileProvider passed as the last constructor
   * argument.
   */
  private final Provider<InternalFileProvider> internalFileProvider;

  public SyncGroupUseCase_Factory(Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider,
      Provider<InternalFileProvider> internalFileProvider) {
    // Assignment only; no dependency is resolved until get().
    this.pvUserRepositoryProvider = pvUserRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.cloudMessagingRepositoryProvider = cloudMessagingRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
    this.internalFileProvider = internalFileProvider;
  }

  @Override
  public SyncGroupUseCase get() {
    // Arguments are evaluated left to right, from the PVUser repository to the internal file
    // provider. A provider that throws stops the rest from being called, and no use case is
    // produced.
    return newInstance(pvUserRepositoryProvider.get(), groupRepositoryProvider.get(), serviceRepositoryProvider.get(), cloudMessagingRepositoryProvider.get(), errorBundleFactoryProvider.get(), internalFileProvider.get());
  }

  public static SyncGroupUseCase_Factory create(Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider,
      Provider<InternalFileProvider> internalFileProvider) {
    // Static wiring entry that passes the six providers through unchanged.
    return new SyncGroupUseCase_Factory(pvUserRepositoryProvider, groupRepositoryProvider, serviceRepositoryProvider, cloudMessagingRepositoryProvider, errorBundleFactoryProvider, internalFileProvider);
  }

  /**
   * Constructs the use case directly from resolved objects, in the same parameter order get()
   * uses.
   */
  public static SyncGroupUseCase newInstance(PVUserRepository pvUserRepository,
      GroupRepository groupRepository, ServiceRepository serviceRepository,
      CloudMessagingRepository cloudMessagingRepository, ErrorBundleFactory errorBundleFactory,
      InternalFileProvider internalFileProvider) {
    return new SyncGroupUseCase(pvUserRepository, groupRepository, serviceRepository, cloudMessagingRepository, errorBundleFactory, internalFileProvider);
  }
}
