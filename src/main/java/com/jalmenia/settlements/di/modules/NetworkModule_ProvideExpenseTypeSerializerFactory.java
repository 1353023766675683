/*
 * Supplies the Gson JsonSerializer for ExpenseType from
 * NetworkModule.provideExpenseTypeSerializer. It pairs with the ExpenseType deserializer factory,
 * and its static method rejects a null result.
 */
package com.jalmenia.settlements.di.modules;

import com.google.gson.JsonSerializer;
import com.jalmenia.settlements.model.ExpenseType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideExpenseTypeSerializerFactory implements Factory<JsonSerializer<ExpenseType>> {
  private final NetworkModule module;

  public NetworkModule_ProvideExpenseTypeSerializerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public JsonSerializer<ExpenseType> get() {
    // Every call reaches the module again, because the factory keeps no instance.
    return provideExpenseTypeSerializer(module);
  }

  public static NetworkModule_ProvideExpenseTypeSerializerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideExpenseTypeSerializerFactory(module);
  }

  public static JsonSerializer<ExpenseType> provideExpenseTypeSerializer(NetworkModule instance) {
    // If the module returns null, this throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideExpenseTypeSerializer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
