/*
 * Supplies a Gson JsonSerializer for TransferDirection to the Dagger graph through
 * NetworkModule.provideTransferDirectionSerializer. create() and the constructor just store the
 * module, while get() and the static helper call into it.
 */
package com.jalmenia.settlements.di.modules;

import com.google.gson.JsonSerializer;
import com.jalmenia.settlements.model.TransferDirection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideTransferDirectionSerializerFactory implements Factory<JsonSerializer<TransferDirection>> {
  private final NetworkModule module;

  public NetworkModule_ProvideTransferDirectionSerializerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public JsonSerializer<TransferDirection> get() {
    return provideTransferDirectionSerializer(module);
  }

  public static NetworkModule_ProvideTransferDirectionSerializerFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideTransferDirectionSerializerFactory(module);
  }

  public static JsonSerializer<TransferDirection> provideTransferDirectionSerializer(
      NetworkModule instance) {
    // The module must not return null here; if it does, checkNotNull throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideTransferDirectionSerializer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
