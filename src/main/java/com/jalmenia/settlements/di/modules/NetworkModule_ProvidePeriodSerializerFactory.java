/*
 * Hands out the Period JSON serializer made by NetworkModule.providePeriodSerializer, and throws
 * NullPointerException on a null result.
 */
package com.jalmenia.settlements.di.modules;

import com.google.gson.JsonSerializer;
import com.jalmenia.settlements.model.Period;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The module is its only field because the serializer takes no inputs; each get() asks the module
 * again.
 */
public final class NetworkModule_ProvidePeriodSerializerFactory
    implements Factory<JsonSerializer<Period>> {
  private final NetworkModule module;

  public NetworkModule_ProvidePeriodSerializerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public JsonSerializer<Period> get() {
    return Preconditions.checkNotNull(
        module.providePeriodSerializer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidePeriodSerializerFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvidePeriodSerializerFactory(module);
  }

  /**
   * Static route for callers holding the module; a null return fails here the same way as in
   * get().
   */
  public static JsonSerializer<Period> providePeriodSerializer(
      NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.providePeriodSerializer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
