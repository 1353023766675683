/*
 * Supplies the Gson JsonDeserializer for java.util.Date from
 * NetworkModule.provideDateDeserializer. The static provide method fails fast if the module
 * returns null.
 */
package com.jalmenia.settlements.di.modules;

import com.google.gson.JsonDeserializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Date;

public final class NetworkModule_ProvideDateDeserializerFactory implements Factory<JsonDeserializer<Date>> {
  private final NetworkModule module;

  public NetworkModule_ProvideDateDeserializerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public JsonDeserializer<Date> get() {
    // No instance is kept, so each call asks the module again.
    return provideDateDeserializer(module);
  }

  public static NetworkModule_ProvideDateDeserializerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideDateDeserializerFactory(module);
  }

  public static JsonDeserializer<Date> provideDateDeserializer(NetworkModule instance) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideDateDeserializer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
