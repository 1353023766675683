/*
 * Constructs SetApprovalStatusForPTransactionUseCase for Dagger from eight collaborators:
 * ServiceRepository, PTransactionRepository, NotificationController, ErrorBundleFactory,
 * Preferences, GlobalRepository, PVCategoryRepository and PVUserRepository. create() wraps their
 * providers in a factory, get() resolves them on each request, and newInstance() calls the use
 * case constructor with them in that fixed order. This order differs from
 * SavePTransactionUseCase_Factory even though most types overlap, so argument lists copied between
 * the two factories would not line up.
 */
package com.jalmenia.settlements.interactor.personal.transaction;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.notification.NotificationController;
import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.PTransactionRepository;
import com.jalmenia.settlements.repository.PVCategoryRepository;
import com.jalmenia.settlements.repository.PVUserRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds nothing but the eight final providers assigned in the constructor.
 */
public final class SetApprovalStatusForPTransactionUseCase_Factory implements Factory<SetApprovalStatusForPTransactionUseCase> {
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<PTransactionRepository> pTransactionRepositoryProvider;

  /**
   * NotificationController is where this factory differs from the save factory, which has
   * ImageCopier in that role.
   */
  private final Provider<NotificationController> notificationControllerProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  private final Provider<PVCategoryRepository> pvCategoryRepositoryProvider;

  private final Provider<PVUserRepository> pvUserRepositoryProvider;

  /**
   * Stores the providers without calling them. Every dependency, including the notification
   * controller, stays unresolved until get().
   */
  public SetApprovalStatusForPTransactionUseCase_Factory(
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<PVCategoryRepository> pvCategoryRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.pTransactionRepositoryProvider = pTransactionRepositoryProvider;
    this.notificationControllerProvider = notificationControllerProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.pvCategoryRepositoryProvider = pvCategoryRepositoryProvider;
    this.pvUserRepositoryProvider = pvUserRepositoryProvider;
  }

  /**
   * Arguments are evaluated left to right, so ServiceRepository is fetched first and
   * PVUserRepository last. An exception from any provider stops the remaining lookups and no use
   * case is returned.
   */
  @Override
  public SetApprovalStatusForPTransactionUseCase get() {
    return newInstance(serviceRepositoryProvider.get(), pTransactionRepositoryProvider.get(), notificationControllerProvider.get(), errorBundleFactoryProvider.get(), preferencesProvider.get(), globalRepositoryProvider.get(), pvCategoryRepositoryProvider.get(), pvUserRepositoryProvider.get());
  }

  /**
   * Entry point for the graph. It performs no lookups and returns a new factory around the given
   * providers.
   */
  public static SetApprovalStatusForPTransactionUseCase_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<NotificationController> notificationControllerProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<PVCategoryRepository> pvCategoryRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider) {
    return new SetApprovalStatusForPTransactionUseCase_Factory(serviceRepositoryProvider, pTransactionRepositoryProvider, notificationControllerProvider, errorBundleFactoryProvider, preferencesProvider, globalRepositoryProvider, pvCategoryRepositoryProvider, pvUserRepositoryProvider);
  }

  /**
   * Each of the eight types is distinct, so an argument put in the wrong slot is rejected by the
   * compiler instead of reaching the use case.
   */
  public static SetApprovalStatusForPTransactionUseCase newInstance(
      ServiceRepository serviceRepository, PTransactionRepository pTransactionRepository,
      NotificationController notificationController, ErrorBundleFactory errorBundleFactory,
      Preferences preferences, GlobalRepository globalRepository,
      PVCategoryRepository pvCategoryRepository, PVUserRepository pvUserRepository) {
    return new SetApprovalStatusForPTransactionUseCase(serviceRepository, pTransactionRepository, notificationController, errorBundleFactory, preferences, globalRepository, pvCategoryRepository, pvUserRepository);
  }
}
