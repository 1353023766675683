/*
 * Produces SavePersonalSortOrderUseCase objects for Dagger from providers of Preferences,
 * PVUserRepository and ErrorBundleFactory. create stores the providers, get() resolves them, and
 * newInstance takes resolved instances directly.
 */
package com.jalmenia.settlements.interactor.personal;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.PVUserRepository;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavePersonalSortOrderUseCase_Factory implements Factory<SavePersonalSortOrderUseCase> {
  /**
   * Providers stay unresolved until get() runs. The field order mirrors the use case's constructor
   * parameters.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<PVUserRepository> pvUserRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public SavePersonalSortOrderUseCase_Factory(Provider<Preferences> preferencesProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.pvUserRepositoryProvider = pvUserRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public SavePersonalSortOrderUseCase get() {
    // Each call pulls a value from all three providers and builds a new use case. The arguments go
    // in this order: preferences, the user repository, then the error bundle factory.
    return new SavePersonalSortOrderUseCase(preferencesProvider.get(), pvUserRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static SavePersonalSortOrderUseCase_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new SavePersonalSortOrderUseCase_Factory(preferencesProvider, pvUserRepositoryProvider, errorBundleFactoryProvider);
  }

  /**
   * For when the three dependencies are already in hand; no provider is used.
   */
  public static SavePersonalSortOrderUseCase newInstance(Preferences preferences,
      PVUserRepository pvUserRepository, ErrorBundleFactory errorBundleFactory) {
    return new SavePersonalSortOrderUseCase(preferences, pvUserRepository, errorBundleFactory);
  }
}
