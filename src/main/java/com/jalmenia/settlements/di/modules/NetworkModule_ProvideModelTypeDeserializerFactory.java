/*
 * Supplies the ModelType JSON deserializer from NetworkModule.provideModelTypeDeserializer to the
 * dependency graph, and throws NullPointerException if the module returns null.
 */
package com.jalmenia.settlements.di.modules;

import com.google.gson.JsonDeserializer;
import com.jalmenia.settlements.model.ModelType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Holds only the module because the module method needs no inputs; every get() invokes that method
 * again, and nothing is cached here.
 */
public final class NetworkModule_ProvideModelTypeDeserializerFactory
    implements Factory<JsonDeserializer<ModelType>> {
  private final NetworkModule module;

  public NetworkModule_ProvideModelTypeDeserializerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public JsonDeserializer<ModelType> get() {
    return Preconditions.checkNotNull(
        module.provideModelTypeDeserializer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideModelTypeDeserializerFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideModelTypeDeserializerFactory(module);
  }

  /**
   * Static variant for a caller that already has the module; it applies the same non-null check as
   * get().
   */
  public static JsonDeserializer<ModelType> provideModelTypeDeserializer(
      NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideModelTypeDeserializer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
