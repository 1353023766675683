/*
 * Builds HandleNotificationMessageUseCase objects, the widest dependency set in this package. It
 * takes thirteen providers covering cloud messaging, service, PVUser, PTransaction, group, GVUser,
 * GTransaction and features repositories, plus preferences, the notification controller, internal
 * file access, the error bundle factory and a clock. The constructor and create() only keep the
 * providers. get() resolves all thirteen on each call, in a fixed order, and passes them to a new
 * use case. newInstance() accepts the same thirteen values already resolved.
 */
package com.jalmenia.settlements.interactor.notifications;

import com.jalmenia.settlements.clock.Clock;
import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.file.InternalFileProvider;
import com.jalmenia.settlements.notification.NotificationController;
import com.jalmenia.settlements.repository.CloudMessagingRepository;
import com.jalmenia.settlements.repository.FeaturesRepository;
import com.jalmenia.settlements.repository.GTransactionRepository;
import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.GroupRepository;
import com.jalmenia.settlements.repository.PTransactionRepository;
import com.jalmenia.settlements.repository.PVUserRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HandleNotificationMessageUseCase_Factory implements Factory<HandleNotificationMessageUseCase> {
  /**
   * The thirteen provider fields appear in the same order as the use case constructor's
   * parameters, and get() reads them in that order.
   */
  private final Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<PVUserRepository> pvUserRepositoryProvider;

  private final Provider<PTransactionRepository> pTransactionRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<GVUserRepository> gvUserRepositoryProvider;

  private final Provider<GTransactionRepository> gTransactionRepositoryProvider;

  private final Provider<FeaturesRepository> featuresRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<NotificationController> notificationControllerProvider;

  /**
   * Unlike its neighbours, this field's name has no "Provider" suffix, yet it still holds a
   * Provider. Calling get() on it yields the InternalFileProvider dependency that is passed to the
   * use case, not the field itself.
   */
  private final Provider<InternalFileProvider> internalFileProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  private final Provider<Clock> clockProvider;

  /**
   * Stores the thirteen providers without resolving or null checking them. Any of them that is
   * null fails only on the first get().
   */
  public HandleNotificationMessageUseCase_Factory(
      Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<GTransactionRepository> gTransactionRepositoryProvider,
      Provider<FeaturesRepository> featuresRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<InternalFileProvider> internalFileProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider, Provider<Clock> clockProvider) {
    this.cloudMessagingRepositoryProvider = cloudMessagingRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.pvUserRepositoryProvider = pvUserRepositoryProvider;
    this.pTransactionRepositoryProvider = pTransactionRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.gvUserRepositoryProvider = gvUserRepositoryProvider;
    this.gTransactionRepositoryProvider = gTransactionRepositoryProvider;
    this.featuresRepositoryProvider = featuresRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.notificationControllerProvider = notificationControllerProvider;
    this.internalFileProvider = internalFileProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public HandleNotificationMessageUseCase get() {
    // The arguments are evaluated left to right, so the cloud messaging repository provider is
    // called first and the clock provider last. If, for example, the features repository provider
    // throws, then preferences, the controller, file access, the error bundle factory and the
    // clock are never resolved and no use case is built. Each successful call returns a new
    // HandleNotificationMessageUseCase.
    return new HandleNotificationMessageUseCase(cloudMessagingRepositoryProvider.get(), serviceRepositoryProvider.get(), pvUserRepositoryProvider.get(), pTransactionRepositoryProvider.get(), groupRepositoryProvider.get(), gvUserRepositoryProvider.get(), gTransactionRepositoryProvider.get(), featuresRepositoryProvider.get(), preferencesProvider.get(), notificationControllerProvider.get(), internalFileProvider.get(), errorBundleFactoryProvider.get(), clockProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same thirteen providers in the same order.
   */
  public static HandleNotificationMessageUseCase_Factory create(
      Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<GTransactionRepository> gTransactionRepositoryProvider,
      Provider<FeaturesRepository> featuresRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<InternalFileProvider> internalFileProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider, Provider<Clock> clockProvider) {
    return new HandleNotificationMessageUseCase_Factory(cloudMessagingRepositoryProvider, serviceRepositoryProvider, pvUserRepositoryProvider, pTransactionRepositoryProvider, groupRepositoryProvider, gvUserRepositoryProvider, gTransactionRepositoryProvider, featuresRepositoryProvider, preferencesProvider, notificationControllerProvider, internalFileProvider, errorBundleFactoryProvider, clockProvider);
  }

  /**
   * The thirteen dependencies must be passed in constructor order. No provider is consulted, so
   * the caller controls exactly which instances the use case receives.
   */
  public static HandleNotificationMessageUseCase newInstance(
      CloudMessagingRepository cloudMessagingRepository, ServiceRepository serviceRepository,
      PVUserRepository pvUserRepository, PTransactionRepository pTransactionRepository,
      GroupRepository groupRepository, GVUserRepository gvUserRepository,
      GTransactionRepository gTransactionRepository, FeaturesRepository featuresRepository,
      Preferences preferences, NotificationController notificationController,
      InternalFileProvider internalFileProvider, ErrorBundleFactory errorBundleFactory, Clock clock) {
    return new HandleNotificationMessageUseCase(cloudMessagingRepository, serviceRepository, pvUserRepository, pTransactionRepository, groupRepository, gvUserRepository, gTransactionRepository, featuresRepository, preferences, notificationController, internalFileProvider, errorBundleFactory, clock);
  }
}
