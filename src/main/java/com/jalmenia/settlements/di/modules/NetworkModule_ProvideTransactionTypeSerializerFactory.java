/*
 * Wraps NetworkModule.provideTransactionTypeSerializer in a Dagger Factory, giving the graph a
 * Gson JsonSerializer for GTransaction.TransactionType. Each get() asks the held module anew, so
 * whether callers share one serializer is decided by the module.
 */
package com.jalmenia.settlements.di.modules;

import com.google.gson.JsonSerializer;
import com.jalmenia.settlements.model.GTransaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideTransactionTypeSerializerFactory implements Factory<JsonSerializer<GTransaction.TransactionType>> {
  private final NetworkModule module;

  public NetworkModule_ProvideTransactionTypeSerializerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public JsonSerializer<GTransaction.TransactionType> get() {
    return provideTransactionTypeSerializer(module);
  }

  public static NetworkModule_ProvideTransactionTypeSerializerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideTransactionTypeSerializerFactory(module);
  }

  public static JsonSerializer<GTransaction.TransactionType> provideTransactionTypeSerializer(
      NetworkModule instance) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideTransactionTypeSerializer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
