/*
 * Supplies a FullUserDataHandler that MiscModule builds from a FeaturesRepository, UserRepository,
 * CloudMessagingRepository, ServiceRepository and InternalFileProvider. Construction only stores
 * the module and five Providers, and get() later resolves them in that order and passes them to
 * the static provide method. That method calls the module and throws a NullPointerException with a
 * fixed message if it gets null back, so callers never receive a null handler.
 */
package com.jalmenia.settlements.di.modules;

import com.jalmenia.settlements.file.InternalFileProvider;
import com.jalmenia.settlements.repository.CloudMessagingRepository;
import com.jalmenia.settlements.repository.FeaturesRepository;
import com.jalmenia.settlements.repository.ServiceRepository;
import com.jalmenia.settlements.repository.UserRepository;
import com.jalmenia.settlements.util.FullUserDataHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MiscModule_ProvideFullUserDataHandlerFactory implements Factory<FullUserDataHandler> {
  private final MiscModule module;

  private final Provider<FeaturesRepository> featuresRepositoryProvider;

  /**
   * Resolved only when get() runs; if this provider throws, the remaining three lookups and the
   * module call are skipped.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  /**
   * Holds a Provider of InternalFileProvider, not the file provider itself, so a file provider is
   * obtained on each get().
   */
  private final Provider<InternalFileProvider> internalFileProvider;

  public MiscModule_ProvideFullUserDataHandlerFactory(MiscModule module,
      Provider<FeaturesRepository> featuresRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<InternalFileProvider> internalFileProvider) {
    this.module = module;
    this.featuresRepositoryProvider = featuresRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.cloudMessagingRepositoryProvider = cloudMessagingRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.internalFileProvider = internalFileProvider;
  }

  @Override
  public FullUserDataHandler get() {
    // Five provider lookups on every call, then one module call; nothing from a previous call is
    // reused.
    return provideFullUserDataHandler(module, featuresRepositoryProvider.get(), userRepositoryProvider.get(), cloudMessagingRepositoryProvider.get(), serviceRepositoryProvider.get(), internalFileProvider.get());
  }

  public static MiscModule_ProvideFullUserDataHandlerFactory create(MiscModule module,
      Provider<FeaturesRepository> featuresRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CloudMessagingRepository> cloudMessagingRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<InternalFileProvider> internalFileProvider) {
    return new MiscModule_ProvideFullUserDataHandlerFactory(module, featuresRepositoryProvider, userRepositoryProvider, cloudMessagingRepositoryProvider, serviceRepositoryProvider, internalFileProvider);
  }

  /**
   * Callers holding ready instances can use this directly, and the argument order mirrors the
   * module method it forwards to.
   */
  public static FullUserDataHandler provideFullUserDataHandler(MiscModule instance,
      FeaturesRepository featuresRepository, UserRepository userRepository,
      CloudMessagingRepository cloudMessagingRepository, ServiceRepository serviceRepository,
      InternalFileProvider internalFileProvider) {
    return Preconditions.checkNotNull(instance.provideFullUserDataHandler(featuresRepository, userRepository, cloudMessagingRepository, serviceRepository, internalFileProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
