/*
 * Supplies the Gson JsonDeserializer for ExpenseType by forwarding to
 * NetworkModule.provideExpenseTypeDeserializer. The matching serializer comes from its own
 * factory, and the static method refuses a null result.
 */
package com.jalmenia.settlements.di.modules;

import com.google.gson.JsonDeserializer;
import com.jalmenia.settlements.model.ExpenseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideExpenseTypeDeserializerFactory implements Factory<JsonDeserializer<ExpenseType>> {
  private final NetworkModule module;

  public NetworkModule_ProvideExpenseTypeDeserializerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public JsonDeserializer<ExpenseType> get() {
    // This holds no cache, so the module is called again on each request.
    return provideExpenseTypeDeserializer(module);
  }

  public static NetworkModule_ProvideExpenseTypeDeserializerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideExpenseTypeDeserializerFactory(module);
  }

  public static JsonDeserializer<ExpenseType> provideExpenseTypeDeserializer(NetworkModule instance) {
    // A null return from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideExpenseTypeDeserializer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
