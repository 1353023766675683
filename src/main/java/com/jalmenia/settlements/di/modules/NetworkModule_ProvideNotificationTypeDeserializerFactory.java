/*
 * Exposes the NotificationType JSON deserializer made by
 * NetworkModule.provideNotificationTypeDeserializer to the dependency graph, and throws
 * NullPointerException when the module hands back null.
 */
package com.jalmenia.settlements.di.modules;

import com.google.gson.JsonDeserializer;
import com.jalmenia.settlements.model.gcm.NotificationType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Keeps just the module, because the deserializer needs no inputs; get() does not remember an
 * earlier result and calls the module each time.
 */
public final class NetworkModule_ProvideNotificationTypeDeserializerFactory
    implements Factory<JsonDeserializer<NotificationType>> {
  private final NetworkModule module;

  public NetworkModule_ProvideNotificationTypeDeserializerFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public JsonDeserializer<NotificationType> get() {
    return Preconditions.checkNotNull(
        module.provideNotificationTypeDeserializer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideNotificationTypeDeserializerFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvideNotificationTypeDeserializerFactory(module);
  }

  /**
   * Static path for callers that already hold the module; a null result fails the same way as in
   * get().
   */
  public static JsonDeserializer<NotificationType>
      provideNotificationTypeDeserializer(NetworkModule instance) {
    return Preconditions.checkNotNull(
        instance.provideNotificationTypeDeserializer(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
