/*
 * Supplies the Gson JsonSerializer for ApprovalStatus from
 * NetworkModule.provideApprovalStatusSerializer. It pairs with the ApprovalStatus deserializer
 * factory, and its static method rejects a null result from the module.
 */
package com.jalmenia.settlements.di.modules;

import com.google.gson.JsonSerializer;
import com.jalmenia.settlements.model.ApprovalStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideApprovalStatusSerializerFactory implements Factory<JsonSerializer<ApprovalStatus>> {
  private final NetworkModule module;

  public NetworkModule_ProvideApprovalStatusSerializerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public JsonSerializer<ApprovalStatus> get() {
    // Each call goes to the module again, because the factory stores no instance.
    return provideApprovalStatusSerializer(module);
  }

  public static NetworkModule_ProvideApprovalStatusSerializerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideApprovalStatusSerializerFactory(module);
  }

  public static JsonSerializer<ApprovalStatus> provideApprovalStatusSerializer(
      NetworkModule instance) {
    // Throws NullPointerException with this message if the module yields null.
    return Preconditions.checkNotNull(instance.provideApprovalStatusSerializer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
