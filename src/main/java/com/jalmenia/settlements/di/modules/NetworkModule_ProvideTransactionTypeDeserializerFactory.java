/*
 * Exposes NetworkModule.provideTransactionTypeDeserializer as a Dagger Factory so the graph can
 * supply a Gson JsonDeserializer for GTransaction.TransactionType. Both get() and create() route
 * through the static helper, which calls the module on each request.
 */
package com.jalmenia.settlements.di.modules;

import com.google.gson.JsonDeserializer;
import com.jalmenia.settlements.model.GTransaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideTransactionTypeDeserializerFactory implements Factory<JsonDeserializer<GTransaction.TransactionType>> {
  private final NetworkModule module;

  public NetworkModule_ProvideTransactionTypeDeserializerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public JsonDeserializer<GTransaction.TransactionType> get() {
    return provideTransactionTypeDeserializer(module);
  }

  public static NetworkModule_ProvideTransactionTypeDeserializerFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideTransactionTypeDeserializerFactory(module);
  }

  public static JsonDeserializer<GTransaction.TransactionType> provideTransactionTypeDeserializer(
      NetworkModule instance) {
    // A null from the module fails fast with a NullPointerException carrying this message, so it
    // never reaches the caller.
    return Preconditions.checkNotNull(instance.provideTransactionTypeDeserializer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
