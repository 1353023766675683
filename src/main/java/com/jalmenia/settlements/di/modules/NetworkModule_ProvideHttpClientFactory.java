/*
 * Supplies the OkHttpClient to the dependency graph by passing a Preferences object and an Android
 * Context to NetworkModule.provideHttpClient. get() fetches both from their providers on every
 * call and turns a null client from the module into a NullPointerException. The static
 * provideHttpClient does the same with values the caller passes in.
 */
package com.jalmenia.settlements.di.modules;

import android.content.Context;

import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideHttpClientFactory
    implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideHttpClientFactory(
      NetworkModule module,
      Provider<Preferences> preferencesProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Preferences is resolved before Context because Java evaluates arguments left to right; a
    // failure in either provider stops the call before the module runs.
    return Preconditions.checkNotNull(
        module.provideHttpClient(preferencesProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideHttpClientFactory create(
      NetworkModule module,
      Provider<Preferences> preferencesProvider,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideHttpClientFactory(
        module, preferencesProvider, contextProvider);
  }

  public static OkHttpClient provideHttpClient(
      NetworkModule instance, Preferences preferences, Context context) {
    return Preconditions.checkNotNull(
        instance.provideHttpClient(preferences, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
