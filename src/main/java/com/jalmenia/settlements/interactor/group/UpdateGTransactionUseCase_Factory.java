/*
 * Builds UpdateGTransactionUseCase objects from ten dependencies. These are GVUser, group,
 * group-transaction, service and global repositories, an image copier, preferences, an
 * ErrorBundleFactory, a MoveTransactionToPersonalHandler and a PTransactionRepository. create()
 * wraps one provider per dependency. Each get() resolves all ten in constructor order and passes
 * them through newInstance() to the use-case constructor. The factory's only state is its final
 * provider fields, so nothing is cached and every get() produces a new use case, while sharing of
 * the dependencies themselves depends on the providers.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.image.ImageCopier;
import com.jalmenia.settlements.repository.GTransactionRepository;
import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.GroupRepository;
import com.jalmenia.settlements.repository.PTransactionRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;
import com.jalmenia.settlements.util.MoveTransactionToPersonalHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateGTransactionUseCase_Factory implements Factory<UpdateGTransactionUseCase> {
  private final Provider<GVUserRepository> gvUserRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  /**
   * The field is named transactionRepositoryProvider, but its type is
   * Provider<GTransactionRepository>, the group-transaction repository. The PTransactionRepository
   * has its own provider further down.
   */
  private final Provider<GTransactionRepository> transactionRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<ImageCopier> imageCopierProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * The handler provider is ninth in the parameter order, just before the PTransactionRepository
   * provider. Keep that order in get(), create() and newInstance().
   */
  private final Provider<MoveTransactionToPersonalHandler> moveTransactionToPersonalHandlerProvider;

  private final Provider<PTransactionRepository> pTransactionRepositoryProvider;

  public UpdateGTransactionUseCase_Factory(Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GTransactionRepository> transactionRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<ImageCopier> imageCopierProvider, Provider<Preferences> preferencesProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider,
      Provider<MoveTransactionToPersonalHandler> moveTransactionToPersonalHandlerProvider,
      Provider<PTransactionRepository> pTransactionRepositoryProvider) {
    // Only stores the providers; building the factory resolves nothing.
    this.gvUserRepositoryProvider = gvUserRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.imageCopierProvider = imageCopierProvider;
    this.preferencesProvider = preferencesProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
    this.moveTransactionToPersonalHandlerProvider = moveTransactionToPersonalHandlerProvider;
    this.pTransactionRepositoryProvider = pTransactionRepositoryProvider;
  }

  @Override
  public UpdateGTransactionUseCase get() {
    // The ten providers are called left to right, from the GVUser repository to the
    // PTransactionRepository. An exception from any of them skips the remaining calls, and no use
    // case is built.
    return newInstance(gvUserRepositoryProvider.get(), groupRepositoryProvider.get(), transactionRepositoryProvider.get(), serviceRepositoryProvider.get(), imageCopierProvider.get(), preferencesProvider.get(), globalRepositoryProvider.get(), errorBundleFactoryProvider.get(), moveTransactionToPersonalHandlerProvider.get(), pTransactionRepositoryProvider.get());
  }

  /**
   * Static wiring entry that wraps the ten providers in the constructor's order without resolving
   * them.
   */
  public static UpdateGTransactionUseCase_Factory create(
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GTransactionRepository> transactionRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<ImageCopier> imageCopierProvider, Provider<Preferences> preferencesProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider,
      Provider<MoveTransactionToPersonalHandler> moveTransactionToPersonalHandlerProvider,
      Provider<PTransactionRepository> pTransactionRepositoryProvider) {
    return new UpdateGTransactionUseCase_Factory(gvUserRepositoryProvider, groupRepositoryProvider, transactionRepositoryProvider, serviceRepositoryProvider, imageCopierProvider, preferencesProvider, globalRepositoryProvider, errorBundleFactoryProvider, moveTransactionToPersonalHandlerProvider, pTransactionRepositoryProvider);
  }

  /**
   * Constructs the use case from dependencies that are already resolved. get() also delegates
   * here, so the constructor's ten-argument order is kept in one place.
   */
  public static UpdateGTransactionUseCase newInstance(GVUserRepository gvUserRepository,
      GroupRepository groupRepository, GTransactionRepository transactionRepository,
      ServiceRepository serviceRepository, ImageCopier imageCopier, Preferences preferences,
      GlobalRepository globalRepository, ErrorBundleFactory errorBundleFactory,
      MoveTransactionToPersonalHandler moveTransactionToPersonalHandler,
      PTransactionRepository pTransactionRepository) {
    return new UpdateGTransactionUseCase(gvUserRepository, groupRepository, transactionRepository, serviceRepository, imageCopier, preferences, globalRepository, errorBundleFactory, moveTransactionToPersonalHandler, pTransactionRepository);
  }
}
