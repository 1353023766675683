/*
 * Builds RestoreGroupsUseCase objects for Dagger from five dependencies: preferences, a service
 * repository, a group repository, a group user repository and a global repository. The constructor
 * and create() only store the providers. get() resolves all five and passes them in constructor
 * order to a newly created use case. newInstance() gives the same construction for callers that
 * already hold resolved dependencies.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.GroupRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RestoreGroupsUseCase_Factory implements Factory<RestoreGroupsUseCase> {
  /**
   * Preferences provider. It is the first constructor argument, ahead of every repository.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  private final Provider<GVUserRepository> gvUserRepositoryProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  public RestoreGroupsUseCase_Factory(Provider<Preferences> preferencesProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<GlobalRepository> globalRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.gvUserRepositoryProvider = gvUserRepositoryProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
  }

  @Override
  public RestoreGroupsUseCase get() {
    // Each call constructs a separate use case. Every provider is asked once per call, in the
    // order preferences, service, group, group user, global, which must stay aligned with the use
    // case constructor.
    return new RestoreGroupsUseCase(preferencesProvider.get(), serviceRepositoryProvider.get(), groupRepositoryProvider.get(), gvUserRepositoryProvider.get(), globalRepositoryProvider.get());
  }

  public static RestoreGroupsUseCase_Factory create(Provider<Preferences> preferencesProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GVUserRepository> gvUserRepositoryProvider,
      Provider<GlobalRepository> globalRepositoryProvider) {
    // Static shortcut to the constructor that keeps the providers in the same order.
    return new RestoreGroupsUseCase_Factory(preferencesProvider, serviceRepositoryProvider, groupRepositoryProvider, gvUserRepositoryProvider, globalRepositoryProvider);
  }

  /** Proxies {@link RestoreGroupsUseCase#RestoreGroupsUseCase(Preferences, ServiceRepository, GroupRepository, GVUserRepository, GlobalRepository)}. */
  public static RestoreGroupsUseCase newInstance(Preferences preferences,
      ServiceRepository serviceRepository,
      GroupRepository groupRepository,
      GVUserRepository gvUserRepository,
      GlobalRepository globalRepository) {
    // Builds the use case from already-resolved dependencies, using the same five-argument order
    // as get().
    return new RestoreGroupsUseCase(preferences, serviceRepository, groupRepository, gvUserRepository, globalRepository);
  }
}
