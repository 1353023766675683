/*
 * Supplies SaveGTransactionUseCase objects for Dagger from nine dependencies. These are the group,
 * group user, group transaction, service and global repositories, preferences, an image copier, a
 * handler for moving transactions to personal, and an error bundle factory. The providers are held
 * unresolved until get(), which reads each one and builds a new use case. create() is a static
 * form of the constructor. newInstance() builds the use case directly from caller-supplied
 * instances. Because every dependency has a distinct type, a misordered argument fails to compile
 * rather than misrouting a value.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.image.ImageCopier;
import com.jalmenia.settlements.repository.GTransactionRepository;
import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.GroupRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;
import com.jalmenia.settlements.util.MoveTransactionToPersonalHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveGTransactionUseCase_Factory implements Factory<SaveGTransactionUseCase> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<GVUserRepository> gvUserRepositoryProvider;

  private final Provider<GTransactionRepository> gTransactionRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  /**
   * Image copier provider. It sits seventh in the argument list, between the global repository and
   * the move-to-personal handler.
   */
  private final Provider<ImageCopier> imageCopierProvider;

  /**
   * Provider of the handler that moves transactions to personal. It comes eighth, just before the
   * error bundle factory.
   */
  private final Provider<MoveTransactionToPersonalHandler> moveTransactionToPersonalHandlerProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public SaveGTransactionUseCase_Factory(Provider<GroupRepository> groupRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<GTransactionRepository> gTransactionRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<ImageCopier> imageCopierProvider,
      Provider<MoveTransactionToPersonalHandler> moveTransactionToPersonalHandlerProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.gvUserRepositoryProvider = gvUserRepositoryProvider;
    this.gTransactionRepositoryProvider = gTransactionRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.imageCopierProvider = imageCopierProvider;
    this.moveTransactionToPersonalHandlerProvider = moveTransactionToPersonalHandlerProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public SaveGTransactionUseCase get() {
    // Every call yields a new use case. All nine providers are resolved each time, in the order
    // the constructor declares. A null provider field would surface here as a
    // NullPointerException, not when the factory was built.
    return new SaveGTransactionUseCase(groupRepositoryProvider.get(), gvUserRepositoryProvider.get(), gTransactionRepositoryProvider.get(), serviceRepositoryProvider.get(), preferencesProvider.get(), globalRepositoryProvider.get(), imageCopierProvider.get(), moveTransactionToPersonalHandlerProvider.get(), errorBundleFactoryProvider.get());
  }

  public static SaveGTransactionUseCase_Factory create(Provider<GroupRepository> groupRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<GTransactionRepository> gTransactionRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<ImageCopier> imageCopierProvider,
      Provider<MoveTransactionToPersonalHandler> moveTransactionToPersonalHandlerProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    // Passes all nine providers through unchanged. Adding a dependency means extending this
    // signature, the constructor, the fields, get() and newInstance() together.
    return new SaveGTransactionUseCase_Factory(groupRepositoryProvider, gvUserRepositoryProvider, gTransactionRepositoryProvider, serviceRepositoryProvider, preferencesProvider, globalRepositoryProvider, imageCopierProvider, moveTransactionToPersonalHandlerProvider, errorBundleFactoryProvider);
  }

  /** Proxies {@link SaveGTransactionUseCase#SaveGTransactionUseCase(GroupRepository, GVUserRepository, GTransactionRepository, ServiceRepository, Preferences, GlobalRepository, ImageCopier, MoveTransactionToPersonalHandler, ErrorBundleFactory)}. */
  public static SaveGTransactionUseCase newInstance(
      GroupRepository groupRepository, GVUserRepository gvUserRepository,
      GTransactionRepository gTransactionRepository, ServiceRepository serviceRepository,
      Preferences preferences, GlobalRepository globalRepository, ImageCopier imageCopier,
      MoveTransactionToPersonalHandler moveTransactionToPersonalHandler,
      ErrorBundleFactory errorBundleFactory) {
    // Direct construction that uses no providers. The argument order is identical to the one in
    // get().
    return new SaveGTransactionUseCase(groupRepository, gvUserRepository, gTransactionRepository, serviceRepository, preferences, globalRepository, imageCopier, moveTransactionToPersonalHandler, errorBundleFactory);
  }
}
