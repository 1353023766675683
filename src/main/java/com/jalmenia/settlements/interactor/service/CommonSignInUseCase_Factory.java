/*
 * Assembles CommonSignInUseCase from nine collaborators: preferences, the service, cloud-messaging
 * and global repositories, the user-data handler, the sync worker manager, the internal file
 * provider, the clear manager and the error bundle factory. Each is held as a Provider from
 * construction and fetched only inside get(), which passes the results by position to
 * newInstance() and from there to the use case constructor. create() is a static entry that wraps
 * the constructor, and newInstance() serves callers that already own resolved dependencies. The
 * shared argument order is what links all three methods.
 */
package com.jalmenia.settlements.interactor.service;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.file.InternalFileProvider;
import com.jalmenia.settlements.repository.CloudMessagingRepository;
import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;
import com.jalmenia.settlements.sync.SyncWorkerManager;
import com.jalmenia.settlements.util.ClearManager;
import com.jalmenia.settlements.util.FullUserDataHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommonSignInUseCase_Factory implements Factory<CommonSignInUseCase> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider;

  private final Provider<FullUserDataHandler> fullUserDataHandlerProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  private final Provider<SyncWorkerManager> syncWorkerManagerProvider;

  /**
   * Unlike its neighbours, this field's name lacks the Provider suffix, but it still holds a
   * Provider<InternalFileProvider>. Its get() yields the InternalFileProvider instance passed
   * seventh to the use case.
   */
  private final Provider<InternalFileProvider> internalFileProvider;

  private final Provider<ClearManager> clearManagerProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * Only stores the providers and neither calls them nor checks them for null. A null provider
   * therefore raises NullPointerException only when get() dereferences it.
   */
  public CommonSignInUseCase_Factory(Provider<Preferences> preferencesProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider,
      Provider<FullUserDataHandler> fullUserDataHandlerProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<SyncWorkerManager> syncWorkerManagerProvider,
      Provider<InternalFileProvider> internalFileProvider,
      Provider<ClearManager> clearManagerProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.cloudMessagingRepositoryProvider = cloudMessagingRepositoryProvider;
    this.fullUserDataHandlerProvider = fullUserDataHandlerProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.syncWorkerManagerProvider = syncWorkerManagerProvider;
    this.internalFileProvider = internalFileProvider;
    this.clearManagerProvider = clearManagerProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public CommonSignInUseCase get() {
    // Resolves all nine providers in parameter order and builds a fresh use case per call. Whether
    // the dependencies themselves are shared between calls depends on how each provider is scoped,
    // not on this factory.
    return newInstance(preferencesProvider.get(), serviceRepositoryProvider.get(), cloudMessagingRepositoryProvider.get(), fullUserDataHandlerProvider.get(), globalRepositoryProvider.get(), syncWorkerManagerProvider.get(), internalFileProvider.get(), clearManagerProvider.get(), errorBundleFactoryProvider.get());
  }

  /**
   * Static equivalent of the constructor that lets callers obtain the factory without new; it adds
   * no caching or validation.
   */
  public static CommonSignInUseCase_Factory create(Provider<Preferences> preferencesProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider,
      Provider<FullUserDataHandler> fullUserDataHandlerProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<SyncWorkerManager> syncWorkerManagerProvider,
      Provider<InternalFileProvider> internalFileProvider,
      Provider<ClearManager> clearManagerProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new CommonSignInUseCase_Factory(preferencesProvider, serviceRepositoryProvider, cloudMessagingRepositoryProvider, fullUserDataHandlerProvider, globalRepositoryProvider, syncWorkerManagerProvider, internalFileProvider, clearManagerProvider, errorBundleFactoryProvider);
  }

  /**
   * The parameter order must match the CommonSignInUseCase constructor exactly, and get() relies
   * on the same order when it forwards the resolved providers.
   */
  public static CommonSignInUseCase newInstance(Preferences preferences,
      ServiceRepository serviceRepository, CloudMessagingRepository cloudMessagingRepository,
      FullUserDataHandler fullUserDataHandler, GlobalRepository globalRepository,
      SyncWorkerManager syncWorkerManager, InternalFileProvider internalFileProvider,
      ClearManager clearManager, ErrorBundleFactory errorBundleFactory) {
    return new CommonSignInUseCase(preferences, serviceRepository, cloudMessagingRepository, fullUserDataHandler, globalRepository, syncWorkerManager, internalFileProvider, clearManager, errorBundleFactory);
  }
}
