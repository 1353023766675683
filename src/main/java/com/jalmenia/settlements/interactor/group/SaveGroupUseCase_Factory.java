/*
 * Supplies SaveGroupUseCase objects by holding one javax.inject Provider for each of the nine
 * constructor dependencies and resolving them only when a use case is requested. The graph builds
 * the factory through create(). Each get() then pulls a value from every provider and passes them
 * through newInstance() to the use-case constructor. The factory's only state is its final
 * provider fields, so it never caches a use case; whether a dependency object is shared between
 * use cases depends only on what its provider returns.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.clock.Clock;
import com.jalmenia.settlements.image.ImageCopier;
import com.jalmenia.settlements.repository.CloudMessagingRepository;
import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.GroupRepository;
import com.jalmenia.settlements.repository.PVUserRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveGroupUseCase_Factory implements Factory<SaveGroupUseCase> {
  /**
   * Providers are stored rather than resolved values, so building the factory obtains no
   * dependency; each one is fetched on every get() call.
   */
  private final Provider<Clock> clockProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<PVUserRepository> pvUserRepositoryProvider;

  private final Provider<GVUserRepository> gvUserRepositoryProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ImageCopier> imageCopierProvider;

  private final Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider;

  public SaveGroupUseCase_Factory(Provider<Clock> clockProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<Preferences> preferencesProvider, Provider<ImageCopier> imageCopierProvider,
      Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider) {
    // The constructor only stores each provider; nothing is resolved until get() runs.
    this.clockProvider = clockProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.pvUserRepositoryProvider = pvUserRepositoryProvider;
    this.gvUserRepositoryProvider = gvUserRepositoryProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.imageCopierProvider = imageCopierProvider;
    this.cloudMessagingRepositoryProvider = cloudMessagingRepositoryProvider;
  }

  @Override
  public SaveGroupUseCase get() {
    // Java evaluates these arguments left to right, so the clock is fetched first and the
    // cloud-messaging repository last. If any provider throws, the providers after it are not
    // called and no use case is built. Each call constructs a new SaveGroupUseCase.
    return newInstance(clockProvider.get(), groupRepositoryProvider.get(), pvUserRepositoryProvider.get(), gvUserRepositoryProvider.get(), globalRepositoryProvider.get(), serviceRepositoryProvider.get(), preferencesProvider.get(), imageCopierProvider.get(), cloudMessagingRepositoryProvider.get());
  }

  /**
   * Static entry point for wiring the factory; it wraps the nine providers without calling any of
   * them, so creating the factory has no effect on the dependencies.
   */
  public static SaveGroupUseCase_Factory create(Provider<Clock> clockProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<Preferences> preferencesProvider, Provider<ImageCopier> imageCopierProvider,
      Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider) {
    return new SaveGroupUseCase_Factory(clockProvider, groupRepositoryProvider, pvUserRepositoryProvider, gvUserRepositoryProvider, globalRepositoryProvider, serviceRepositoryProvider, preferencesProvider, imageCopierProvider, cloudMessagingRepositoryProvider);
  }

  /**
   * Builds the use case from dependencies that are already resolved, so callers holding the
   * objects can skip the providers; get() also routes through here, which keeps the constructor's
   * argument order in one place.
   */
  public static SaveGroupUseCase newInstance(Clock clock, GroupRepository groupRepository,
      PVUserRepository pvUserRepository, GVUserRepository gvUserRepository,
      GlobalRepository globalRepository, ServiceRepository serviceRepository,
      Preferences preferences, ImageCopier imageCopier,
      CloudMessagingRepository cloudMessagingRepository) {
    return new SaveGroupUseCase(clock, groupRepository, pvUserRepository, gvUserRepository, globalRepository, serviceRepository, preferences, imageCopier, cloudMessagingRepository);
  }
}
