/*
 * Supplies the ModelType JSON serializer from NetworkModule.provideModelTypeSerializer, and turns
 * a null return into a NullPointerException with the shown message.
 */
package com.jalmenia.settlements.di.modules;

import com.google.gson.JsonSerializer;
import com.jalmenia.settlements.model.ModelType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Its only state is the module, since the module method takes no arguments; each get() calls that
 * method afresh.
 */
public final class NetworkModule_ProvideModelTypeSerializerFactory
    implements Factory<JsonSerializer<ModelType>> {
  private final NetworkModule module;

  public NetworkModule_ProvideModelTypeSerializerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public JsonSerializer<ModelType> get() {
    return Preconditions.checkNotNull(
        module.provideModelTypeSerializer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideModelTypeSerializerFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideModelTypeSerializerFactory(module);
  }

  /**
   * Lets a caller holding the module get the serializer directly, under the same rule that the
   * result is never null.
   */
  public static JsonSerializer<ModelType> provideModelTypeSerializer(
      NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideModelTypeSerializer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
