/*
 * Builds HandlePTransactionNotificationClickUseCase objects from three providers for the
 * PTransaction repository, the notification controller and the error bundle factory. The providers
 * are held from construction and are only asked for values inside get(). newInstance() builds the
 * use case from dependencies the caller has already resolved.
 */
package com.jalmenia.settlements.interactor.notifications;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.notification.NotificationController;
import com.jalmenia.settlements.repository.PTransactionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandlePTransactionNotificationClickUseCase_Factory implements Factory<HandlePTransactionNotificationClickUseCase> {
  private final Provider<PTransactionRepository> pTransactionRepositoryProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * Stores the providers as given. Nothing is resolved or validated until get() is called.
   */
  public HandlePTransactionNotificationClickUseCase_Factory(
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.pTransactionRepositoryProvider = pTransactionRepositoryProvider;
    this.notificationControllerProvider = notificationControllerProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public HandlePTransactionNotificationClickUseCase get() {
    // The repository provider is called first, the controller provider second and the error bundle
    // factory provider third. A throw from any one of them means no use case is returned, and each
    // successful call returns a new instance.
    return new HandlePTransactionNotificationClickUseCase(pTransactionRepositoryProvider.get(), notificationControllerProvider.get(), errorBundleFactoryProvider.get());
  }

  public static HandlePTransactionNotificationClickUseCase_Factory create(
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new HandlePTransactionNotificationClickUseCase_Factory(pTransactionRepositoryProvider, notificationControllerProvider, errorBundleFactoryProvider);
  }

  /**
   * Direct constructor call with the three dependencies in the order get() uses.
   */
  public static HandlePTransactionNotificationClickUseCase newInstance(
      PTransactionRepository pTransactionRepository,
      NotificationController notificationController, ErrorBundleFactory errorBundleFactory) {
    return new HandlePTransactionNotificationClickUseCase(pTransactionRepository, notificationController, errorBundleFactory);
  }
}
