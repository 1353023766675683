/*
 * Supplies a FullUserFactory that MiscModule builds from nine collaborators: Preferences,
 * PVCategoryRepository, PVUserRepository, PTransactionRepository, CloudMessagingRepository,
 * GroupRepository, GVUserRepository, GTransactionRepository and TransfersRepository. The
 * constructor and create() only keep the module and the nine Providers. Each get() resolves all
 * nine in that order and passes them to the static provide method. That method calls the module
 * and turns a null result into a NullPointerException.
 */
package com.jalmenia.settlements.di.modules;

import com.jalmenia.settlements.repository.CloudMessagingRepository;
import com.jalmenia.settlements.repository.GTransactionRepository;
import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.GroupRepository;
import com.jalmenia.settlements.repository.PTransactionRepository;
import com.jalmenia.settlements.repository.PVCategoryRepository;
import com.jalmenia.settlements.repository.PVUserRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.TransfersRepository;
import com.jalmenia.settlements.util.FullUserFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MiscModule_ProvideFullUserFactoryFactory implements Factory<FullUserFactory> {
  private final MiscModule module;

  private final Provider<Preferences> preferencesProvider;

  /**
   * The field name omits the PV prefix of its type; it supplies the second argument to the module
   * method.
   */
  private final Provider<PVCategoryRepository> categoryRepositoryProvider;

  private final Provider<PVUserRepository> pvUserRepositoryProvider;

  /**
   * Likewise, transactionRepositoryProvider supplies the PTransactionRepository, distinct from
   * gTransactionRepositoryProvider below, which supplies GTransactionRepository; the differing
   * types keep the two from being swapped.
   */
  private final Provider<PTransactionRepository> transactionRepositoryProvider;

  private final Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<GVUserRepository> gvUserRepositoryProvider;

  private final Provider<GTransactionRepository> gTransactionRepositoryProvider;

  private final Provider<TransfersRepository> transfersRepositoryProvider;

  /**
   * Only stores references and resolves no repository, so building the factory costs nothing,
   * however heavy the nine dependencies are.
   */
  public MiscModule_ProvideFullUserFactoryFactory(MiscModule module,
      Provider<Preferences> preferencesProvider,
      Provider<PVCategoryRepository> categoryRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<PTransactionRepository> transactionRepositoryProvider,
      Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<GTransactionRepository> gTransactionRepositoryProvider,
      Provider<TransfersRepository> transfersRepositoryProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.pvUserRepositoryProvider = pvUserRepositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.cloudMessagingRepositoryProvider = cloudMessagingRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.gvUserRepositoryProvider = gvUserRepositoryProvider;
    this.gTransactionRepositoryProvider = gTransactionRepositoryProvider;
    this.transfersRepositoryProvider = transfersRepositoryProvider;
  }

  @Override
  public FullUserFactory get() {
    // Nine lookups in argument order on every call. If one provider throws, the remaining lookups
    // and the module call are skipped, and nothing from an earlier call is reused.
    return provideFullUserFactory(module, preferencesProvider.get(), categoryRepositoryProvider.get(), pvUserRepositoryProvider.get(), transactionRepositoryProvider.get(), cloudMessagingRepositoryProvider.get(), groupRepositoryProvider.get(), gvUserRepositoryProvider.get(), gTransactionRepositoryProvider.get(), transfersRepositoryProvider.get());
  }

  public static MiscModule_ProvideFullUserFactoryFactory create(MiscModule module,
      Provider<Preferences> preferencesProvider,
      Provider<PVCategoryRepository> categoryRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<PTransactionRepository> transactionRepositoryProvider,
      Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<GTransactionRepository> gTransactionRepositoryProvider,
      Provider<TransfersRepository> transfersRepositoryProvider) {
    // Gives the same result as calling the constructor, as a static entry point alongside it.
    return new MiscModule_ProvideFullUserFactoryFactory(module, preferencesProvider, categoryRepositoryProvider, pvUserRepositoryProvider, transactionRepositoryProvider, cloudMessagingRepositoryProvider, groupRepositoryProvider, gvUserRepositoryProvider, gTransactionRepositoryProvider, transfersRepositoryProvider);
  }

  /**
   * Lets a caller pass already-built instances and bypass the providers; the parameter order
   * matches the module's provideFullUserFactory exactly.
   */
  public static FullUserFactory provideFullUserFactory(MiscModule instance,
      Preferences preferences, PVCategoryRepository categoryRepository,
      PVUserRepository pvUserRepository, PTransactionRepository transactionRepository,
      CloudMessagingRepository cloudMessagingRepository, GroupRepository groupRepository,
      GVUserRepository gvUserRepository, GTransactionRepository gTransactionRepository,
      TransfersRepository transfersRepository) {
    // checkNotNull returns the module's object unchanged when it is non-null and otherwise throws
    // a NullPointerException with the message below.
    return Preconditions.checkNotNull(instance.provideFullUserFactory(preferences, categoryRepository, pvUserRepository, transactionRepository, cloudMessagingRepository, groupRepository, gvUserRepository, gTransactionRepository, transfersRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
