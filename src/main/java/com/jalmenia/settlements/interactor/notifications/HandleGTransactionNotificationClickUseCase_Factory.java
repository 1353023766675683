/*
 * Builds HandleGTransactionNotificationClickUseCase objects from three providers: the GTransaction
 * repository, the notification controller and the error bundle factory. The providers are captured
 * by the constructor or create() and are resolved only when get() runs. newInstance() offers the
 * same construction with the dependencies already in hand.
 */
package com.jalmenia.settlements.interactor.notifications;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.notification.NotificationController;
import com.jalmenia.settlements.repository.GTransactionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandleGTransactionNotificationClickUseCase_Factory implements Factory<HandleGTransactionNotificationClickUseCase> {
  private final Provider<GTransactionRepository> gTransactionRepositoryProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * The providers are stored as given, with no null checks. A missing provider only shows up as a
   * NullPointerException on the first get().
   */
  public HandleGTransactionNotificationClickUseCase_Factory(
      Provider<GTransactionRepository> gTransactionRepositoryProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.gTransactionRepositoryProvider = gTransactionRepositoryProvider;
    this.notificationControllerProvider = notificationControllerProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public HandleGTransactionNotificationClickUseCase get() {
    // The providers are called left to right, so a failure in the repository provider stops the
    // controller and error bundle factory from being resolved. Every call returns a new use case.
    return new HandleGTransactionNotificationClickUseCase(gTransactionRepositoryProvider.get(), notificationControllerProvider.get(), errorBundleFactoryProvider.get());
  }

  public static HandleGTransactionNotificationClickUseCase_Factory create(
      Provider<GTransactionRepository> gTransactionRepositoryProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new HandleGTransactionNotificationClickUseCase_Factory(gTransactionRepositoryProvider, notificationControllerProvider, errorBundleFactoryProvider);
  }

  /**
   * Takes the three dependencies in constructor order and calls no provider.
   */
  public static HandleGTransactionNotificationClickUseCase newInstance(
      GTransactionRepository gTransactionRepository,
      NotificationController notificationController, ErrorBundleFactory errorBundleFactory) {
    return new HandleGTransactionNotificationClickUseCase(gTransactionRepository, notificationController, errorBundleFactory);
  }
}
