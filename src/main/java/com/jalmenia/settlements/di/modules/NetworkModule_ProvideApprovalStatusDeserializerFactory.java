/*
 * Supplies the Gson JsonDeserializer for ApprovalStatus by forwarding to
 * NetworkModule.provideApprovalStatusDeserializer. The serializer for the same type comes from a
 * separate factory, and the static method guards against a null return.
 */
package com.jalmenia.settlements.di.modules;

import com.google.gson.JsonDeserializer;
import com.jalmenia.settlements.model.ApprovalStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideApprovalStatusDeserializerFactory implements Factory<JsonDeserializer<ApprovalStatus>> {
  private final NetworkModule module;

  public NetworkModule_ProvideApprovalStatusDeserializerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public JsonDeserializer<ApprovalStatus> get() {
    // No state is held besides the module, so every call asks the module again.
    return provideApprovalStatusDeserializer(module);
  }

  public static NetworkModule_ProvideApprovalStatusDeserializerFactory create(NetworkModule module) {
    return new NetworkModule_ProvideApprovalStatusDeserializerFactory(module);
  }

  public static JsonDeserializer<ApprovalStatus> provideApprovalStatusDeserializer(
      NetworkModule instance) {
    // A null result from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideApprovalStatusDeserializer(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
