/*
 * Fills three fields of an FCMService after construction: a use case for updating the FCM instance
 * id, a notification-message handler and a Gson instance. create captures one provider per field.
 * injectMembers resolves each provider and passes the result to the matching static injectX
 * setter, which writes the field directly, so those fields cannot be private.
 */
package com.jalmenia.settlements.push;

import com.google.gson.Gson;
import com.jalmenia.settlements.interactor.notifications.HandleNotificationMessageUseCase;
import com.jalmenia.settlements.interactor.service.UpdateFCMInstanceIdUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FCMService_MembersInjector implements MembersInjector<FCMService> {
  private final Provider<UpdateFCMInstanceIdUseCase> updateFCMInstanceIdUseCaseProvider;

  private final Provider<HandleNotificationMessageUseCase> handleNotificationMessageUseCaseProvider;

  private final Provider<Gson> gsonProvider;

  public FCMService_MembersInjector(
      Provider<UpdateFCMInstanceIdUseCase> updateFCMInstanceIdUseCaseProvider,
      Provider<HandleNotificationMessageUseCase> handleNotificationMessageUseCaseProvider,
      Provider<Gson> gsonProvider) {
    this.updateFCMInstanceIdUseCaseProvider = updateFCMInstanceIdUseCaseProvider;
    this.handleNotificationMessageUseCaseProvider = handleNotificationMessageUseCaseProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<FCMService> create(
      Provider<UpdateFCMInstanceIdUseCase> updateFCMInstanceIdUseCaseProvider,
      Provider<HandleNotificationMessageUseCase> handleNotificationMessageUseCaseProvider,
      Provider<Gson> gsonProvider) {
    return new FCMService_MembersInjector(updateFCMInstanceIdUseCaseProvider, handleNotificationMessageUseCaseProvider, gsonProvider);
  }

  /**
   * Call this before the service reads any of these fields. Injection runs in this order: update
   * use case, message handler, then Gson. An exception from a provider leaves the later fields
   * unset.
   */
  @Override
  public void injectMembers(FCMService instance) {
    injectUpdateFCMInstanceIdUseCase(instance, updateFCMInstanceIdUseCaseProvider.get());
    injectHandleNotificationMessageUseCase(instance, handleNotificationMessageUseCaseProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  public static void injectUpdateFCMInstanceIdUseCase(FCMService instance,
      UpdateFCMInstanceIdUseCase updateFCMInstanceIdUseCase) {
    instance.updateFCMInstanceIdUseCase = updateFCMInstanceIdUseCase;
  }

  public static void injectHandleNotificationMessageUseCase(FCMService instance,
      HandleNotificationMessageUseCase handleNotificationMessageUseCase) {
    instance.handleNotificationMessageUseCase = handleNotificationMessageUseCase;
  }

  /**
   * Public and static, so a caller that already holds a Gson can set this field alone without
   * resolving the two use-case providers.
   */
  public static void injectGson(FCMService instance, Gson gson) {
    instance.gson = gson;
  }
}
