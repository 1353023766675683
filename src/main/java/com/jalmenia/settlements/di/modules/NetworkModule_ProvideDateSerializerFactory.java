/*
 * Supplies the Gson JsonSerializer for java.util.Date from NetworkModule.provideDateSerializer.
 * The module is its only input, and a null result is rejected.
 */
package com.jalmenia.settlements.di.modules;

import com.google.gson.JsonSerializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Date;

public final class NetworkModule_ProvideDateSerializerFactory implements Factory<JsonSerializer<Date>> {
  private final NetworkModule module;

  public NetworkModule_ProvideDateSerializerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public JsonSerializer<Date> get() {
    // Each call goes back to the module, because nothing is stored here.
    return provideDateSerializer(module);
  }

  public static NetworkModule_ProvideDateSerializerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideDateSerializerFactory(module);
  }

  public static JsonSerializer<Date> provideDateSerializer(NetworkModule instance) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDateSerializer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
