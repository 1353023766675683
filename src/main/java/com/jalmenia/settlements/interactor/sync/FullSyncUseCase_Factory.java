/*
 * Builds FullSyncUseCase objects for Dagger's dependency graph from three providers: one for the
 * global repository, one for preferences and one for the error-bundle factory. The graph calls
 * create once to wire the providers, then calls get each time it needs a use case. newInstance
 * serves callers that already hold the dependencies.
 */
package com.jalmenia.settlements.interactor.sync;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FullSyncUseCase_Factory implements Factory<FullSyncUseCase> {
  private final Provider<GlobalRepository> globalRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public FullSyncUseCase_Factory(
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  /**
   * Every call constructs a fresh use case and asks each of the three providers once. Whether the
   * dependencies are shared between use cases depends on how those providers are bound.
   */
  @Override
  public FullSyncUseCase get() {
    return new FullSyncUseCase(
        globalRepositoryProvider.get(), preferencesProvider.get(), errorBundleFactoryProvider.get());
  }

  public static FullSyncUseCase_Factory create(
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new FullSyncUseCase_Factory(
        globalRepositoryProvider, preferencesProvider, errorBundleFactoryProvider);
  }

  public static FullSyncUseCase newInstance(
      GlobalRepository globalRepository,
      Preferences preferences,
      ErrorBundleFactory errorBundleFactory) {
    return new FullSyncUseCase(globalRepository, preferences, errorBundleFactory);
  }
}
