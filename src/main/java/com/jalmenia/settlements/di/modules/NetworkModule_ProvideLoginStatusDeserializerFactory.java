/*
 * Hands out the LoginStatus JSON deserializer built by
 * NetworkModule.provideLoginStatusDeserializer and rejects a null result with a
 * NullPointerException.
 */
package com.jalmenia.settlements.di.modules;

import com.google.gson.JsonDeserializer;
import com.jalmenia.settlements.model.api.LoginStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Needs no providers because the module method takes no arguments; get() asks the module again on
 * each call instead of keeping the first result.
 */
public final class NetworkModule_ProvideLoginStatusDeserializerFactory
    implements Factory<JsonDeserializer<LoginStatus>> {
  private final NetworkModule module;

  public NetworkModule_ProvideLoginStatusDeserializerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public JsonDeserializer<LoginStatus> get() {
    return Preconditions.checkNotNull(
        module.provideLoginStatusDeserializer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideLoginStatusDeserializerFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideLoginStatusDeserializerFactory(module);
  }

  /**
   * Static form for callers that hold the module directly; it applies the same null check as
   * get().
   */
  public static JsonDeserializer<LoginStatus> provideLoginStatusDeserializer(
      NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoginStatusDeserializer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
