/*
 * Supplies the Gson JsonDeserializer for AcknowledgementState by calling
 * NetworkModule.provideAcknowledgementStateDeserializer. The module is the only dependency, so
 * get() needs no providers and simply forwards to the static method, which rejects a null result.
 */
package com.jalmenia.settlements.di.modules;

import com.google.gson.JsonDeserializer;
import com.jalmenia.settlements.model.gcm.AcknowledgementState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideAcknowledgementStateDeserializerFactory implements Factory<JsonDeserializer<AcknowledgementState>> {
  private final NetworkModule module;

  public NetworkModule_ProvideAcknowledgementStateDeserializerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public JsonDeserializer<AcknowledgementState> get() {
    // The module is asked anew on each call, and whether the same deserializer comes back is up to
    // the module.
    return provideAcknowledgementStateDeserializer(module);
  }

  public static NetworkModule_ProvideAcknowledgementStateDeserializerFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideAcknowledgementStateDeserializerFactory(module);
  }

  public static JsonDeserializer<AcknowledgementState> provideAcknowledgementStateDeserializer(
      NetworkModule instance) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAcknowledgementStateDeserializer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
