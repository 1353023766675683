/*
 * Builds a second ApiService through NetworkModule.providePurchasesApi. It has the same type as
 * the main API's service and is fed the same kinds of inputs: an OkHttpClient and a Gson from
 * providers, or passed in directly to the static providePurchasesApi. A null result becomes a
 * NullPointerException.
 */
package com.jalmenia.settlements.di.modules;

import com.google.gson.Gson;
import com.jalmenia.settlements.di.impl.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvidePurchasesApiFactory implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvidePurchasesApiFactory(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApiService get() {
    // The client is resolved before the Gson on every call, so this factory keeps no service of
    // its own. Any difference from the main API lies in what providePurchasesApi does with these
    // two values.
    return Preconditions.checkNotNull(
        module.providePurchasesApi(clientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidePurchasesApiFactory create(
      NetworkModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvidePurchasesApiFactory(module, clientProvider, gsonProvider);
  }

  public static ApiService providePurchasesApi(
      NetworkModule instance, OkHttpClient client, Gson gson) {
    return Preconditions.checkNotNull(
        instance.providePurchasesApi(client, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
