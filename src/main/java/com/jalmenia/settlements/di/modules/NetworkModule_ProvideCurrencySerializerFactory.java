/*
 * Supplies the Gson JsonSerializer for Currency by calling
 * NetworkModule.provideCurrencySerializer. It needs no providers, and the static method refuses a
 * null return.
 */
package com.jalmenia.settlements.di.modules;

import com.google.gson.JsonSerializer;
import com.jalmenia.settlements.model.Currency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideCurrencySerializerFactory implements Factory<JsonSerializer<Currency>> {
  private final NetworkModule module;

  public NetworkModule_ProvideCurrencySerializerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public JsonSerializer<Currency> get() {
    // The module is consulted again on every call.
    return provideCurrencySerializer(module);
  }

  public static NetworkModule_ProvideCurrencySerializerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCurrencySerializerFactory(module);
  }

  public static JsonSerializer<Currency> provideCurrencySerializer(NetworkModule instance) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCurrencySerializer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
