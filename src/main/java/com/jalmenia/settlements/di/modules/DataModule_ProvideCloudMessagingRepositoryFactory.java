/*
 * Supplies a CloudMessagingRepository from DataModule.provideCloudMessagingRepository, which takes
 * no inputs, so this factory holds only the module and no providers.
 */
package com.jalmenia.settlements.di.modules;

import com.jalmenia.settlements.repository.CloudMessagingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvideCloudMessagingRepositoryFactory implements Factory<CloudMessagingRepository> {
  private final DataModule module;

  public DataModule_ProvideCloudMessagingRepositoryFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public CloudMessagingRepository get() {
    return provideCloudMessagingRepository(module);
  }

  public static DataModule_ProvideCloudMessagingRepositoryFactory create(DataModule module) {
    return new DataModule_ProvideCloudMessagingRepositoryFactory(module);
  }

  public static CloudMessagingRepository provideCloudMessagingRepository(DataModule instance) {
    // A null from the module raises a NullPointerException with the message below; otherwise the
    // repository is returned as is, on every call.
    return Preconditions.checkNotNull(instance.provideCloudMessagingRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
