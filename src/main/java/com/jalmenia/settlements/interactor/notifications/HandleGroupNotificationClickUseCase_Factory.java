/*
 * Builds HandleGroupNotificationClickUseCase objects from providers for the group repository, the
 * notification controller and the error bundle factory. The constructor and create() only store
 * these providers, and get() resolves them each time a use case is requested.
 */
package com.jalmenia.settlements.interactor.notifications;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.notification.NotificationController;
import com.jalmenia.settlements.repository.GroupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandleGroupNotificationClickUseCase_Factory implements Factory<HandleGroupNotificationClickUseCase> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * The parameter order matches the use case constructor and the order in which get() resolves the
   * providers.
   */
  public HandleGroupNotificationClickUseCase_Factory(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.notificationControllerProvider = notificationControllerProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public HandleGroupNotificationClickUseCase get() {
    // Each provider is called once per invocation, in field order, and a new use case is returned.
    // If a provider throws, the providers after it are skipped.
    return new HandleGroupNotificationClickUseCase(groupRepositoryProvider.get(), notificationControllerProvider.get(), errorBundleFactoryProvider.get());
  }

  public static HandleGroupNotificationClickUseCase_Factory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new HandleGroupNotificationClickUseCase_Factory(groupRepositoryProvider, notificationControllerProvider, errorBundleFactoryProvider);
  }

  /**
   * Builds the use case straight from resolved dependencies, with no provider involved.
   */
  public static HandleGroupNotificationClickUseCase newInstance(GroupRepository groupRepository,
      NotificationController notificationController, ErrorBundleFactory errorBundleFactory) {
    return new HandleGroupNotificationClickUseCase(groupRepository, notificationController, errorBundleFactory);
  }
}
