/*
 * Builds SaveGVUserUseCase objects for Dagger from nine dependencies. These are the group, group
 * user, personal user, service and global repositories, preferences, an image copier, a clock and
 * an error bundle factory. The constructor and create() just keep the providers. get() resolves
 * each of them and passes them in constructor order to a fresh use case. newInstance() performs
 * the same construction from instances the caller already holds.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.clock.Clock;
import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.image.ImageCopier;
import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.GroupRepository;
import com.jalmenia.settlements.repository.PVUserRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveGVUserUseCase_Factory implements Factory<SaveGVUserUseCase> {
  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<GVUserRepository> gvUserRepositoryProvider;

  /**
   * Personal user repository provider. It is third in the argument list, right after the group
   * user repository.
   */
  private final Provider<PVUserRepository> pvUserRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  private final Provider<ImageCopier> imageCopierProvider;

  /**
   * Clock provider. It is passed eighth, just before the error bundle factory, in every
   * construction path.
   */
  private final Provider<Clock> clockProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public SaveGVUserUseCase_Factory(Provider<GroupRepository> groupRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<ImageCopier> imageCopierProvider,
      Provider<Clock> clockProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.gvUserRepositoryProvider = gvUserRepositoryProvider;
    this.pvUserRepositoryProvider = pvUserRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.imageCopierProvider = imageCopierProvider;
    this.clockProvider = clockProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public SaveGVUserUseCase get() {
    // Creates a separate use case per call. All nine providers are queried in declaration order,
    // and the sequence must match the use case constructor exactly.
    return new SaveGVUserUseCase(groupRepositoryProvider.get(), gvUserRepositoryProvider.get(), pvUserRepositoryProvider.get(), serviceRepositoryProvider.get(), preferencesProvider.get(), globalRepositoryProvider.get(), imageCopierProvider.get(), clockProvider.get(), errorBundleFactoryProvider.get());
  }

  public static SaveGVUserUseCase_Factory create(Provider<GroupRepository> groupRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<ImageCopier> imageCopierProvider, Provider<Clock> clockProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    // Thin static wrapper around the constructor that preserves the provider order.
    return new SaveGVUserUseCase_Factory(groupRepositoryProvider, gvUserRepositoryProvider, pvUserRepositoryProvider, serviceRepositoryProvider, preferencesProvider, globalRepositoryProvider, imageCopierProvider, clockProvider, errorBundleFactoryProvider);
  }

  /** Proxies {@link SaveGVUserUseCase#SaveGVUserUseCase(GroupRepository, GVUserRepository, PVUserRepository, ServiceRepository, Preferences, GlobalRepository, ImageCopier, Clock, ErrorBundleFactory)}. */
  public static SaveGVUserUseCase newInstance(GroupRepository groupRepository,
      GVUserRepository gvUserRepository, PVUserRepository pvUserRepository,
      ServiceRepository serviceRepository, Preferences preferences,
      GlobalRepository globalRepository, ImageCopier imageCopier, Clock clock,
      ErrorBundleFactory errorBundleFactory) {
    // Builds the use case from already-resolved dependencies, with the same ordering as get().
    return new SaveGVUserUseCase(groupRepository, gvUserRepository, pvUserRepository, serviceRepository, preferences, globalRepository, imageCopier, clock, errorBundleFactory);
  }
}
