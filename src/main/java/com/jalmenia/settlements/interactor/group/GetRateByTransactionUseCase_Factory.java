/*
 * Supplies GetRateByTransactionUseCase objects for Dagger. The only dependency is a transfers
 * repository, which is read from its provider each time get() is called. create() and
 * newInstance() give static ways to build the factory or the use case itself.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.repository.TransfersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetRateByTransactionUseCase_Factory
    implements Factory<GetRateByTransactionUseCase> {
  private final Provider<TransfersRepository> gTransfersRepositoryProvider;

  public GetRateByTransactionUseCase_Factory(
      Provider<TransfersRepository> gTransfersRepositoryProvider) {
    this.gTransfersRepositoryProvider = gTransfersRepositoryProvider;
  }

  @Override
  public GetRateByTransactionUseCase get() {
    // Each call builds a new use case around whatever the provider returns at that moment.
    return new GetRateByTransactionUseCase(gTransfersRepositoryProvider.get());
  }

  public static GetRateByTransactionUseCase_Factory create(
      Provider<TransfersRepository> gTransfersRepositoryProvider) {
    return new GetRateByTransactionUseCase_Factory(gTransfersRepositoryProvider);
  }

  /**
   * Proxies {@link GetRateByTransactionUseCase#GetRateByTransactionUseCase(TransfersRepository)}.
   */
  public static GetRateByTransactionUseCase newInstance(
      TransfersRepository gTransfersRepository) {
    // Builds the use case from an existing repository, bypassing the provider.
    return new GetRateByTransactionUseCase(gTransfersRepository);
  }
}
