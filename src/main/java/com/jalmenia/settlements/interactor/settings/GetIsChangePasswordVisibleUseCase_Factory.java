/*
 * Lets Dagger produce the password-visibility use case: the factory holds a Preferences provider
 * and an ErrorBundleFactory provider, get reads both and passes them to newInstance, and
 * newInstance is the single spot that calls the use case constructor, so a change to that
 * constructor's parameters has to be matched in newInstance, get and create.
 */
package com.jalmenia.settlements.interactor.settings;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GetIsChangePasswordVisibleUseCase from the preferences and error bundle factory providers,
 * both resolved again on each get().
 */
public final class GetIsChangePasswordVisibleUseCase_Factory implements Factory<GetIsChangePasswordVisibleUseCase> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * Stores both providers as given without resolving them.
   */
  public GetIsChangePasswordVisibleUseCase_Factory(Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetIsChangePasswordVisibleUseCase get() {
    // Preferences comes first, matching the constructor; no result is cached, so two calls return
    // two use cases.
    return newInstance(preferencesProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetIsChangePasswordVisibleUseCase_Factory create(Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetIsChangePasswordVisibleUseCase_Factory(preferencesProvider, errorBundleFactoryProvider);
  }

  public static GetIsChangePasswordVisibleUseCase newInstance(Preferences preferences, ErrorBundleFactory errorBundleFactory) {
    return new GetIsChangePasswordVisibleUseCase(preferences, errorBundleFactory);
  }
}
