/*
 * Supplies the Period JSON deserializer built by NetworkModule.providePeriodDeserializer, and
 * raises NullPointerException if the module returns null.
 */
package com.jalmenia.settlements.di.modules;

import com.google.gson.JsonDeserializer;
import com.jalmenia.settlements.model.Period;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stores only the module, since the module method has no parameters; get() calls it anew each time
 * rather than caching.
 */
public final class NetworkModule_ProvidePeriodDeserializerFactory
    implements Factory<JsonDeserializer<Period>> {
  private final NetworkModule module;

  public NetworkModule_ProvidePeriodDeserializerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public JsonDeserializer<Period> get() {
    return Preconditions.checkNotNull(
        module.providePeriodDeserializer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvidePeriodDeserializerFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvidePeriodDeserializerFactory(module);
  }

  /**
   * Static form for a caller that holds the module directly, keeping the same non-null guarantee
   * as get().
   */
  public static JsonDeserializer<Period> providePeriodDeserializer(
      NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.providePeriodDeserializer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
