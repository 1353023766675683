/*
 * Builds HandleGVUserNotificationClickUseCase objects from three stored providers for the GVUser
 * repository, the notification controller and the error bundle factory. Resolution is deferred
 * until get() is called. newInstance() takes the three concrete values and builds the use case
 * without any provider.
 */
package com.jalmenia.settlements.interactor.notifications;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.notification.NotificationController;
import com.jalmenia.settlements.repository.GVUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandleGVUserNotificationClickUseCase_Factory implements Factory<HandleGVUserNotificationClickUseCase> {
  private final Provider<GVUserRepository> gvUserRepositoryProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * Only keeps the three providers. None of them is called here, and none is checked for null.
   */
  public HandleGVUserNotificationClickUseCase_Factory(
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.gvUserRepositoryProvider = gvUserRepositoryProvider;
    this.notificationControllerProvider = notificationControllerProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public HandleGVUserNotificationClickUseCase get() {
    // Resolves the repository, then the controller, then the error bundle factory, and returns a
    // new use case on every call. An exception from any provider stops construction.
    return new HandleGVUserNotificationClickUseCase(gvUserRepositoryProvider.get(), notificationControllerProvider.get(), errorBundleFactoryProvider.get());
  }

  public static HandleGVUserNotificationClickUseCase_Factory create(
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new HandleGVUserNotificationClickUseCase_Factory(gvUserRepositoryProvider, notificationControllerProvider, errorBundleFactoryProvider);
  }

  /**
   * Same construction as get(), using values the caller has already resolved.
   */
  public static HandleGVUserNotificationClickUseCase newInstance(
      GVUserRepository gvUserRepository, NotificationController notificationController,
      ErrorBundleFactory errorBundleFactory) {
    return new HandleGVUserNotificationClickUseCase(gvUserRepository, notificationController, errorBundleFactory);
  }
}
