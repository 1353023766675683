/*
 * Provides the Pack JSON deserializer from NetworkModule.providePackDeserializer to the dependency
 * graph, and turns a null return into a NullPointerException.
 */
package com.jalmenia.settlements.di.modules;

import com.google.gson.JsonDeserializer;
import com.jalmenia.settlements.model.gcm.Pack;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds nothing but the module because the deserializer is built without inputs; every get() runs
 * the module method again.
 */
public final class NetworkModule_ProvidePackDeserializerFactory
    implements Factory<JsonDeserializer<Pack>> {
  private final NetworkModule module;

  public NetworkModule_ProvidePackDeserializerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public JsonDeserializer<Pack> get() {
    return Preconditions.checkNotNull(
        module.providePackDeserializer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidePackDeserializerFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvidePackDeserializerFactory(module);
  }

  /**
   * Static entry for callers that already have the module; a null result throws just as it does in
   * get().
   */
  public static JsonDeserializer<Pack> providePackDeserializer(
      NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.providePackDeserializer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
