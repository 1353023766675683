/*
 * Builds SignUpUseCase objects from eight dependencies. These include a FullUserFactory that
 * neither sign-in factory here takes, and they omit the CloudMessagingRepository and
 * GlobalRepository that both sign-in factories use. Each dependency is held as a Provider and
 * resolved only when get() runs. get() forwards the results by position to newInstance(), which
 * calls the use case constructor, and create() is a static wrapper around the constructor.
 */
package com.jalmenia.settlements.interactor.service;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.file.InternalFileProvider;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;
import com.jalmenia.settlements.sync.SyncWorkerManager;
import com.jalmenia.settlements.util.ClearManager;
import com.jalmenia.settlements.util.FullUserDataHandler;
import com.jalmenia.settlements.util.FullUserFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpUseCase_Factory implements Factory<SignUpUseCase> {
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ClearManager> clearManagerProvider;

  private final Provider<SyncWorkerManager> syncWorkerManagerProvider;

  private final Provider<FullUserDataHandler> fullUserDataHandlerProvider;

  /**
   * Distinct from fullUserDataHandlerProvider: this one yields the FullUserFactory, passed sixth,
   * while the handler is passed fifth.
   */
  private final Provider<FullUserFactory> fullUserFactoryProvider;

  /**
   * Despite the name, it holds a Provider<InternalFileProvider>, whose instance is passed seventh
   * to the use case.
   */
  private final Provider<InternalFileProvider> internalFileProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * Stores the eight providers without calling them, so no dependency is created until get().
   */
  public SignUpUseCase_Factory(Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<Preferences> preferencesProvider, Provider<ClearManager> clearManagerProvider,
      Provider<SyncWorkerManager> syncWorkerManagerProvider,
      Provider<FullUserDataHandler> fullUserDataHandlerProvider,
      Provider<FullUserFactory> fullUserFactoryProvider,
      Provider<InternalFileProvider> internalFileProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.clearManagerProvider = clearManagerProvider;
    this.syncWorkerManagerProvider = syncWorkerManagerProvider;
    this.fullUserDataHandlerProvider = fullUserDataHandlerProvider;
    this.fullUserFactoryProvider = fullUserFactoryProvider;
    this.internalFileProvider = internalFileProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public SignUpUseCase get() {
    // Resolves the providers in field order and builds a new use case per call. The service
    // repository comes first here, not preferences as in CommonSignInUseCase_Factory.
    return newInstance(serviceRepositoryProvider.get(), preferencesProvider.get(), clearManagerProvider.get(), syncWorkerManagerProvider.get(), fullUserDataHandlerProvider.get(), fullUserFactoryProvider.get(), internalFileProvider.get(), errorBundleFactoryProvider.get());
  }

  public static SignUpUseCase_Factory create(Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<Preferences> preferencesProvider, Provider<ClearManager> clearManagerProvider,
      Provider<SyncWorkerManager> syncWorkerManagerProvider,
      Provider<FullUserDataHandler> fullUserDataHandlerProvider,
      Provider<FullUserFactory> fullUserFactoryProvider,
      Provider<InternalFileProvider> internalFileProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new SignUpUseCase_Factory(serviceRepositoryProvider, preferencesProvider, clearManagerProvider, syncWorkerManagerProvider, fullUserDataHandlerProvider, fullUserFactoryProvider, internalFileProvider, errorBundleFactoryProvider);
  }

  /**
   * The parameter order must match the SignUpUseCase constructor, and get() depends on it.
   */
  public static SignUpUseCase newInstance(ServiceRepository serviceRepository,
      Preferences preferences, ClearManager clearManager, SyncWorkerManager syncWorkerManager,
      FullUserDataHandler fullUserDataHandler, FullUserFactory fullUserFactory,
      InternalFileProvider internalFileProvider, ErrorBundleFactory errorBundleFactory) {
    return new SignUpUseCase(serviceRepository, preferences, clearManager, syncWorkerManager, fullUserDataHandler, fullUserFactory, internalFileProvider, errorBundleFactory);
  }
}
