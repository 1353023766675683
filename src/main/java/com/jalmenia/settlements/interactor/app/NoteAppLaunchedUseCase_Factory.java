/*
 * Builds NoteAppLaunchedUseCase for the Dagger graph. Its parameter order puts Preferences first
 * and ErrorBundleFactory second in the constructor, create() and newInstance alike, and get()
 * resolves the providers in that order before constructing the use case.
 */
package com.jalmenia.settlements.interactor.app;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoteAppLaunchedUseCase_Factory implements Factory<NoteAppLaunchedUseCase> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public NoteAppLaunchedUseCase_Factory(Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public NoteAppLaunchedUseCase get() {
    return newInstance(preferencesProvider.get(), errorBundleFactoryProvider.get());
  }

  /**
   * Swapping the two arguments here would not compile because the provider types differ, so the
   * types enforce the order.
   */
  public static NoteAppLaunchedUseCase_Factory create(Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new NoteAppLaunchedUseCase_Factory(preferencesProvider, errorBundleFactoryProvider);
  }

  public static NoteAppLaunchedUseCase newInstance(Preferences preferences,
      ErrorBundleFactory errorBundleFactory) {
    return new NoteAppLaunchedUseCase(preferences, errorBundleFactory);
  }
}
