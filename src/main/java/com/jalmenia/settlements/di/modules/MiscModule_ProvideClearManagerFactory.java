/*
 * Supplies a ClearManager that MiscModule assembles from six collaborators: Preferences,
 * GroupRepository, CloudMessagingRepository, PVUserRepository, GlobalRepository and
 * InternalFileProvider. The constructor and create() only record the module and the six Providers,
 * so building this factory touches none of those dependencies. Each get() resolves all six in
 * declaration order and passes them to the static provide method. That method calls the module and
 * rejects a null result with a NullPointerException.
 */
package com.jalmenia.settlements.di.modules;

import com.jalmenia.settlements.file.InternalFileProvider;
import com.jalmenia.settlements.repository.CloudMessagingRepository;
import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.GroupRepository;
import com.jalmenia.settlements.repository.PVUserRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.util.ClearManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MiscModule_ProvideClearManagerFactory implements Factory<ClearManager> {
  private final MiscModule module;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider;

  private final Provider<PVUserRepository> pvUserRepositoryProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  private final Provider<InternalFileProvider> internalFileProvider;

  /**
   * Stores each Provider without calling it, so a dependency is only touched when get() runs.
   */
  public MiscModule_ProvideClearManagerFactory(MiscModule module,
      Provider<Preferences> preferencesProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<InternalFileProvider> internalFileProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.cloudMessagingRepositoryProvider = cloudMessagingRepositoryProvider;
    this.pvUserRepositoryProvider = pvUserRepositoryProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.internalFileProvider = internalFileProvider;
  }

  @Override
  public ClearManager get() {
    // Six lookups happen on every call, in the order listed; if any provider throws, the later
    // ones are skipped and the module method is never reached.
    return provideClearManager(module, preferencesProvider.get(), groupRepositoryProvider.get(), cloudMessagingRepositoryProvider.get(), pvUserRepositoryProvider.get(), globalRepositoryProvider.get(), internalFileProvider.get());
  }

  public static MiscModule_ProvideClearManagerFactory create(MiscModule module,
      Provider<Preferences> preferencesProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<InternalFileProvider> internalFileProvider) {
    return new MiscModule_ProvideClearManagerFactory(module, preferencesProvider, groupRepositoryProvider, cloudMessagingRepositoryProvider, pvUserRepositoryProvider, globalRepositoryProvider, internalFileProvider);
  }

  /**
   * Static entry point that lets a caller supply already-built instances; it differs from get()
   * only in skipping the provider lookups.
   */
  public static ClearManager provideClearManager(MiscModule instance, Preferences preferences,
      GroupRepository groupRepository, CloudMessagingRepository cloudMessagingRepository,
      PVUserRepository pvUserRepository, GlobalRepository globalRepository,
      InternalFileProvider internalFileProvider) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
    // module returns null; otherwise it returns the module's object unchanged.
    return Preconditions.checkNotNull(instance.provideClearManager(preferences, groupRepository, cloudMessagingRepository, pvUserRepository, globalRepository, internalFileProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
