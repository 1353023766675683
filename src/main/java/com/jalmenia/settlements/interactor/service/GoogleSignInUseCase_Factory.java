/*
 * Builds GoogleSignInUseCase objects from an Android Context plus the same nine collaborators, in
 * the same order, that CommonSignInUseCase_Factory passes to its use case. Those are preferences,
 * the service, cloud-messaging and global repositories, the user-data handler, sync worker
 * manager, internal file provider, clear manager and error bundle factory. The ten Providers are
 * captured in the constructor and resolved in get(), which forwards them to newInstance() for a
 * positional constructor call. create() is a static wrapper for the constructor.
 */
package com.jalmenia.settlements.interactor.service;

import android.content.Context;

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

public final class GoogleSignInUseCase_Factory implements Factory<GoogleSignInUseCase> {
  /**
   * Context comes first here, unlike SignOutUseCase_Factory where it is last, and every method in
   * this class keeps it in the leading position.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider;

  private final Provider<FullUserDataHandler> fullUserDataHandlerProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  private final Provider<SyncWorkerManager> syncWorkerManagerProvider;

  /**
   * Named without the Provider suffix, yet it is a Provider<InternalFileProvider>; get() calls it
   * to obtain the instance passed eighth.
   */
  private final Provider<InternalFileProvider> internalFileProvider;

  private final Provider<ClearManager> clearManagerProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public GoogleSignInUseCase_Factory(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider,
      Provider<FullUserDataHandler> fullUserDataHandlerProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<SyncWorkerManager> syncWorkerManagerProvider,
      Provider<InternalFileProvider> internalFileProvider,
      Provider<ClearManager> clearManagerProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.contextProvider = contextProvider;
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
  public GoogleSignInUseCase get() {
    // Resolves the ten providers in declaration order and constructs a new use case on each call.
    // Whether the Context or repositories are shared across calls is decided by the providers, not
    // here.
    return newInstance(contextProvider.get(), preferencesProvider.get(), serviceRepositoryProvider.get(), cloudMessagingRepositoryProvider.get(), fullUserDataHandlerProvider.get(), globalRepositoryProvider.get(), syncWorkerManagerProvider.get(), internalFileProvider.get(), clearManagerProvider.get(), errorBundleFactoryProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a new factory each time and performs no
   * caching.
   */
  public static GoogleSignInUseCase_Factory create(Provider<Context> contextProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider,
      Provider<FullUserDataHandler> fullUserDataHandlerProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<SyncWorkerManager> syncWorkerManagerProvider,
      Provider<InternalFileProvider> internalFileProvider,
      Provider<ClearManager> clearManagerProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GoogleSignInUseCase_Factory(contextProvider, preferencesProvider, serviceRepositoryProvider, cloudMessagingRepositoryProvider, fullUserDataHandlerProvider, globalRepositoryProvider, syncWorkerManagerProvider, internalFileProvider, clearManagerProvider, errorBundleFactoryProvider);
  }

  /**
   * The argument order must track the GoogleSignInUseCase constructor. Apart from the leading
   * Context it matches CommonSignInUseCase_Factory.newInstance(), which makes the two sign-in
   * paths easy to compare when changing either.
   */
  public static GoogleSignInUseCase newInstance(Context context, Preferences preferences,
      ServiceRepository serviceRepository, CloudMessagingRepository cloudMessagingRepository,
      FullUserDataHandler fullUserDataHandler, GlobalRepository globalRepository,
      SyncWorkerManager syncWorkerManager, InternalFileProvider internalFileProvider,
      ClearManager clearManager, ErrorBundleFactory errorBundleFactory) {
    return new GoogleSignInUseCase(context, preferences, serviceRepository, cloudMessagingRepository, fullUserDataHandler, globalRepository, syncWorkerManager, internalFileProvider, clearManager, errorBundleFactory);
  }
}
