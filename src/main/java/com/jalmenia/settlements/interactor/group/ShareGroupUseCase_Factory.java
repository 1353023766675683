/*
 * Builds ShareGroupUseCase objects from nine dependencies: five repositories typed for groups,
 * group transactions, transfers, GVUser data and the service, plus cloud-messaging and
 * dynamic-link repositories, preferences and an ErrorBundleFactory. create() wraps the providers.
 * Each get() resolves every provider in constructor order and hands the results to newInstance(),
 * which calls the constructor. The factory keeps only its final provider fields and caches no use
 * case, so a new ShareGroupUseCase comes back on every call.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.CloudMessagingRepository;
import com.jalmenia.settlements.repository.DynamicLinkRepository;
import com.jalmenia.settlements.repository.GTransactionRepository;
import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.GroupRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;
import com.jalmenia.settlements.repository.TransfersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareGroupUseCase_Factory implements Factory<ShareGroupUseCase> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  /**
   * The field is named transactionRepositoryProvider, but its type is
   * Provider<GTransactionRepository>. It fills the second constructor argument.
   */
  private final Provider<GTransactionRepository> transactionRepositoryProvider;

  private final Provider<TransfersRepository> transfersRepositoryProvider;

  /**
   * The field is named userRepositoryProvider, but its type is Provider<GVUserRepository>. It
   * fills the fourth constructor argument.
   */
  private final Provider<GVUserRepository> userRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider;

  private final Provider<DynamicLinkRepository> dynamicLinkRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * The ErrorBundleFactory is injected like the repositories and is resolved again on every get().
   */
  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public ShareGroupUseCase_Factory(Provider<GroupRepository> groupRepositoryProvider,
      Provider<GTransactionRepository> transactionRepositoryProvider,
      Provider<TransfersRepository> transfersRepositoryProvider,
      Provider<GVUserRepository> userRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider,
      Provider<DynamicLinkRepository> dynamicLinkRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    // Only stores the providers. No dependency is obtained until get() runs.
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.transfersRepositoryProvider = transfersRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.cloudMessagingRepositoryProvider = cloudMessagingRepositoryProvider;
    this.dynamicLinkRepositoryProvider = dynamicLinkRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public ShareGroupUseCase get() {
    // The arguments are evaluated left to right, from the group repository through the
    // error-bundle factory. An exception from any provider stops the rest from being called, and
    // no use case is built.
    return newInstance(groupRepositoryProvider.get(), transactionRepositoryProvider.get(), transfersRepositoryProvider.get(), userRepositoryProvider.get(), serviceRepositoryProvider.get(), cloudMessagingRepositoryProvider.get(), dynamicLinkRepositoryProvider.get(), preferencesProvider.get(), errorBundleFactoryProvider.get());
  }

  /**
   * Static wiring entry; it passes the nine providers straight to the constructor in the same
   * order.
   */
  public static ShareGroupUseCase_Factory create(
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GTransactionRepository> transactionRepositoryProvider,
      Provider<TransfersRepository> transfersRepositoryProvider,
      Provider<GVUserRepository> userRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider,
      Provider<DynamicLinkRepository> dynamicLinkRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new ShareGroupUseCase_Factory(groupRepositoryProvider, transactionRepositoryProvider, transfersRepositoryProvider, userRepositoryProvider, serviceRepositoryProvider, cloudMessagingRepositoryProvider, dynamicLinkRepositoryProvider, preferencesProvider, errorBundleFactoryProvider);
  }

  /**
   * Constructs the use case from objects that are already resolved; get() delegates here, so the
   * constructor's argument order is kept in one place.
   */
  public static ShareGroupUseCase newInstance(GroupRepository groupRepository,
      GTransactionRepository transactionRepository, TransfersRepository transfersRepository,
      GVUserRepository userRepository, ServiceRepository serviceRepository,
      CloudMessagingRepository cloudMessagingRepository,
      DynamicLinkRepository dynamicLinkRepository, Preferences preferences,
      ErrorBundleFactory errorBundleFactory) {
    return new ShareGroupUseCase(groupRepository, transactionRepository, transfersRepository, userRepository, serviceRepository, cloudMessagingRepository, dynamicLinkRepository, preferences, errorBundleFactory);
  }
}
