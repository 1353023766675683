/*
 * Builds GetLaunchDirectionUseCase objects for Dagger from a single Preferences provider, which is
 * resolved anew on each get(). newInstance takes a Preferences value directly.
 */
package com.jalmenia.settlements.interactor.pref;

import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLaunchDirectionUseCase_Factory implements Factory<GetLaunchDirectionUseCase> {
  private final Provider<Preferences> preferencesProvider;

  public GetLaunchDirectionUseCase_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GetLaunchDirectionUseCase get() {
    // A fresh use case is made on every call. Whether it shares its Preferences with earlier ones
    // depends on the provider.
    return new GetLaunchDirectionUseCase(preferencesProvider.get());
  }

  public static GetLaunchDirectionUseCase_Factory create(
      Provider<Preferences> preferencesProvider) {
    return new GetLaunchDirectionUseCase_Factory(preferencesProvider);
  }

  public static GetLaunchDirectionUseCase newInstance(Preferences preferences) {
    return new GetLaunchDirectionUseCase(preferences);
  }
}
