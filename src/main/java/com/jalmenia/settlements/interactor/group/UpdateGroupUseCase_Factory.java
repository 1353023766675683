/*
 * Supplies UpdateGroupUseCase objects through Dagger's Factory interface by holding one
 * javax.inject Provider for each of the use case's seven constructor dependencies. The constructor
 * and create() only store the providers, and nothing is resolved until get() runs. get() then
 * pulls one value from every provider and builds a new use case from them. newInstance() skips the
 * providers for callers that already hold all seven dependencies.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.image.ImageCopier;
import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.GroupRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateGroupUseCase_Factory implements Factory<UpdateGroupUseCase> {
  /**
   * The seven provider fields match the use case constructor's parameters one for one and are
   * final, so a factory always draws from the same providers.
   */
  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<GVUserRepository> gvUserRepositoryProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  private final Provider<ImageCopier> imageCopierProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * No null checks are made here, so a null provider only fails with a NullPointerException when
   * get() later calls it.
   */
  public UpdateGroupUseCase_Factory(
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<ImageCopier> imageCopierProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.gvUserRepositoryProvider = gvUserRepositoryProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.imageCopierProvider = imageCopierProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public UpdateGroupUseCase get() {
    // Java evaluates the arguments left to right, so the providers are called in field order, from
    // the service repository to the error bundle factory. If any of them throws, the later ones
    // are never called and no use case is built. Each call creates a new UpdateGroupUseCase, but
    // the dependencies inside it are whatever each provider returns and may be shared between
    // instances.
    return new UpdateGroupUseCase(serviceRepositoryProvider.get(), groupRepositoryProvider.get(), preferencesProvider.get(), gvUserRepositoryProvider.get(), globalRepositoryProvider.get(), imageCopierProvider.get(), errorBundleFactoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static UpdateGroupUseCase_Factory create(
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<ImageCopier> imageCopierProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new UpdateGroupUseCase_Factory(serviceRepositoryProvider, groupRepositoryProvider, preferencesProvider, gvUserRepositoryProvider, globalRepositoryProvider, imageCopierProvider, errorBundleFactoryProvider);
  }

  /**
   * Builds the use case from dependencies that are already resolved, passed in the order get()
   * uses, without calling any provider.
   */
  public static UpdateGroupUseCase newInstance(ServiceRepository serviceRepository,
      GroupRepository groupRepository, Preferences preferences, GVUserRepository gvUserRepository,
      GlobalRepository globalRepository, ImageCopier imageCopier,
      ErrorBundleFactory errorBundleFactory) {
    return new UpdateGroupUseCase(serviceRepository, groupRepository, preferences, gvUserRepository, globalRepository, imageCopier, errorBundleFactory);
  }
}
