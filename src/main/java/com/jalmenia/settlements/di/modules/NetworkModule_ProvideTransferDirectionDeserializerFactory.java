/*
 * Lets the Dagger graph obtain a Gson JsonDeserializer for TransferDirection by delegating to
 * NetworkModule.provideTransferDirectionDeserializer. The factory keeps only the module reference
 * and forwards every get() to the static helper.
 */
package com.jalmenia.settlements.di.modules;

import com.google.gson.JsonDeserializer;
import com.jalmenia.settlements.model.TransferDirection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideTransferDirectionDeserializerFactory implements Factory<JsonDeserializer<TransferDirection>> {
  private final NetworkModule module;

  public NetworkModule_ProvideTransferDirectionDeserializerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public JsonDeserializer<TransferDirection> get() {
    return provideTransferDirectionDeserializer(module);
  }

  public static NetworkModule_ProvideTransferDirectionDeserializerFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideTransferDirectionDeserializerFactory(module);
  }

  public static JsonDeserializer<TransferDirection> provideTransferDirectionDeserializer(
      NetworkModule instance) {
    // Rejects a null deserializer from the module with a NullPointerException, so injection fails
    // here rather than passing null on to the caller.
    return Preconditions.checkNotNull(instance.provideTransferDirectionDeserializer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
