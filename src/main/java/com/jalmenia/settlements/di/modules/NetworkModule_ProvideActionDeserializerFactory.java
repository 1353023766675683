/*
 * Supplies the Gson JsonDeserializer for Action from NetworkModule.provideActionDeserializer. It
 * needs no inputs beyond the module, and the static method refuses a null result.
 */
package com.jalmenia.settlements.di.modules;

import com.google.gson.JsonDeserializer;
import com.jalmenia.settlements.model.gcm.Action;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideActionDeserializerFactory implements Factory<JsonDeserializer<Action>> {
  private final NetworkModule module;

  public NetworkModule_ProvideActionDeserializerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public JsonDeserializer<Action> get() {
    // The factory has no cache, so each call reaches the module again.
    return provideActionDeserializer(module);
  }

  public static NetworkModule_ProvideActionDeserializerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideActionDeserializerFactory(module);
  }

  public static JsonDeserializer<Action> provideActionDeserializer(NetworkModule instance) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideActionDeserializer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
