/*
 * Single-dependency factory: get() fetches Preferences from its provider and hands it to the
 * GetSavedCredentialsUseCase constructor, producing a new use case per call.
 */
package com.jalmenia.settlements.interactor.service;

import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSavedCredentialsUseCase_Factory implements Factory<GetSavedCredentialsUseCase> {
  private final Provider<Preferences> preferencesProvider;

  public GetSavedCredentialsUseCase_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GetSavedCredentialsUseCase get() {
    // preferencesProvider is dereferenced here rather than in the constructor, so a null provider
    // fails on the first get().
    return newInstance(preferencesProvider.get());
  }

  public static GetSavedCredentialsUseCase_Factory create(
      Provider<Preferences> preferencesProvider) {
    return new GetSavedCredentialsUseCase_Factory(preferencesProvider);
  }

  public static GetSavedCredentialsUseCase newInstance(Preferences preferences) {
    return new GetSavedCredentialsUseCase(preferences);
  }
}
