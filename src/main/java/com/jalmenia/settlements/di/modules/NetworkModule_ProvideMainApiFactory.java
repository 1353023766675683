/*
 * Creates the main ApiService by giving NetworkModule.provideMainApi the OkHttpClient and Gson
 * taken from their providers, and throws NullPointerException if the module returns null. The
 * static provideMainApi does the same with values the caller supplies.
 */
package com.jalmenia.settlements.di.modules;

import com.google.gson.Gson;
import com.jalmenia.settlements.di.impl.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideMainApiFactory implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideMainApiFactory(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApiService get() {
    // Both providers are asked on every call, the client before the Gson, so this factory itself
    // keeps no client, Gson or service between calls.
    return Preconditions.checkNotNull(
        module.provideMainApi(clientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideMainApiFactory create(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideMainApiFactory(module, clientProvider, gsonProvider);
  }

  public static ApiService provideMainApi(
      NetworkModule instance, OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNull(
        instance.provideMainApi(client, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
