/*
 * Creates SetGTransactionViewedUseCase objects from two providers, a GTransactionRepository and a
 * ServiceRepository. Each get() resolves both and passes them, in that order, through
 * newInstance() to the constructor, giving a new use case per call.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.repository.GTransactionRepository;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetGTransactionViewedUseCase_Factory implements Factory<SetGTransactionViewedUseCase> {
  private final Provider<GTransactionRepository> gTransactionRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  public SetGTransactionViewedUseCase_Factory(
      Provider<GTransactionRepository> gTransactionRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    this.gTransactionRepositoryProvider = gTransactionRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  @Override
  public SetGTransactionViewedUseCase get() {
    // The transaction repository provider is queried before the service repository provider. If
    // the first throws, the second is not called.
    return newInstance(gTransactionRepositoryProvider.get(), serviceRepositoryProvider.get());
  }

  public static SetGTransactionViewedUseCase_Factory create(
      Provider<GTransactionRepository> gTransactionRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    // Only wraps the two providers; neither is resolved at this point.
    return new SetGTransactionViewedUseCase_Factory(gTransactionRepositoryProvider, serviceRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both repositories.
   */
  public static SetGTransactionViewedUseCase newInstance(
      GTransactionRepository gTransactionRepository, ServiceRepository serviceRepository) {
    return new SetGTransactionViewedUseCase(gTransactionRepository, serviceRepository);
  }
}
