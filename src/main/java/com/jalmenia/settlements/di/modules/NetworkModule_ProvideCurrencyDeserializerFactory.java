/*
 * Supplies the Gson JsonDeserializer for Currency through
 * NetworkModule.provideCurrencyDeserializer. The module is the factory's only input, and the
 * static method checks that the result is not null.
 */
package com.jalmenia.settlements.di.modules;

import com.google.gson.JsonDeserializer;
import com.jalmenia.settlements.model.Currency;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideCurrencyDeserializerFactory implements Factory<JsonDeserializer<Currency>> {
  private final NetworkModule module;

  public NetworkModule_ProvideCurrencyDeserializerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public JsonDeserializer<Currency> get() {
    // Nothing is cached, so each call reaches the module again.
    return provideCurrencyDeserializer(module);
  }

  public static NetworkModule_ProvideCurrencyDeserializerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCurrencyDeserializerFactory(module);
  }

  public static JsonDeserializer<Currency> provideCurrencyDeserializer(NetworkModule instance) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCurrencyDeserializer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
