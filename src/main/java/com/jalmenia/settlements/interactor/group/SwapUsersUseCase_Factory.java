/*
 * Creates SwapUsersUseCase objects from six dependencies: preferences, the service, group, GVUser
 * and global repositories, and an ErrorBundleFactory. create() wraps one provider per dependency.
 * Each get() resolves all six in constructor order and passes them through newInstance() to the
 * use-case constructor. No use case is cached, so every call returns a new one.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.GVUserRepository;
import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.GroupRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SwapUsersUseCase_Factory implements Factory<SwapUsersUseCase> {
  /**
   * Preferences is the first provider here, and it stays first in get() and newInstance() because
   * it is the first constructor parameter.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<GroupRepository> groupRepositoryProvider;

  /**
   * The field is named userRepositoryProvider, but its type is Provider<GVUserRepository>.
   */
  private final Provider<GVUserRepository> userRepositoryProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public SwapUsersUseCase_Factory(Provider<Preferences> preferencesProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GVUserRepository> userRepositoryProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    // Only stores the providers; none is called here.
    this.preferencesProvider = preferencesProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public SwapUsersUseCase get() {
    // The providers are called left to right, preferences first and the error-bundle factory last.
    // If one throws, the providers after it are skipped and no SwapUsersUseCase is created.
    return newInstance(preferencesProvider.get(), serviceRepositoryProvider.get(), groupRepositoryProvider.get(), userRepositoryProvider.get(), globalRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static SwapUsersUseCase_Factory create(Provider<Preferences> preferencesProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<GroupRepository> groupRepositoryProvider,
      Provider<GVUserRepository> userRepositoryProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    // Wraps the six providers without resolving them.
    return new SwapUsersUseCase_Factory(preferencesProvider, serviceRepositoryProvider, groupRepositoryProvider, userRepositoryProvider, globalRepositoryProvider, errorBundleFactoryProvider);
  }

  /**
   * Builds the use case from objects that are already resolved, for callers that bypass the
   * providers; get() delegates here as well.
   */
  public static SwapUsersUseCase newInstance(Preferences preferences,
      ServiceRepository serviceRepository, GroupRepository groupRepository,
      GVUserRepository userRepository, GlobalRepository globalRepository,
      ErrorBundleFactory errorBundleFactory) {
    return new SwapUsersUseCase(preferences, serviceRepository, groupRepository, userRepository, globalRepository, errorBundleFactory);
  }
}
