/*
 * Gives the dependency graph the Obj JSON deserializer from NetworkModule.provideObjDeserializer,
 * and throws NullPointerException if the module returns null.
 */
package com.jalmenia.settlements.di.modules;

import com.google.gson.JsonDeserializer;
import com.jalmenia.settlements.model.gcm.Obj;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Only the module is stored, since the module method takes no arguments; each get() asks it again
 * instead of reusing a prior deserializer.
 */
public final class NetworkModule_ProvideObjDeserializerFactory
    implements Factory<JsonDeserializer<Obj>> {
  private final NetworkModule module;

  public NetworkModule_ProvideObjDeserializerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public JsonDeserializer<Obj> get() {
    return Preconditions.checkNotNull(
        module.provideObjDeserializer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideObjDeserializerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideObjDeserializerFactory(module);
  }

  /**
   * Static form taking the module directly, with the same non-null rule as get().
   */
  public static JsonDeserializer<Obj> provideObjDeserializer(
      NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideObjDeserializer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
