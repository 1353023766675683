/*
 * Builds UpdateCurrencyRatioUseCase instances from a remote and a local CurrencyRatioRepository
 * provider. create and newInstance are static shortcuts for provider-based and direct
 * construction.
 */
package com.jalmenia.settlements.interactor.currency;

import com.jalmenia.settlements.repository.CurrencyRatioRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateCurrencyRatioUseCase_Factory implements Factory<UpdateCurrencyRatioUseCase> {
  private final Provider<CurrencyRatioRepository> remoteRepositoryProvider;

  private final Provider<CurrencyRatioRepository> localRepositoryProvider;

  public UpdateCurrencyRatioUseCase_Factory(
      Provider<CurrencyRatioRepository> remoteRepositoryProvider,
      Provider<CurrencyRatioRepository> localRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public UpdateCurrencyRatioUseCase get() {
    // Both repositories share one type, so only the remote-then-local argument order ties each one
    // to its parameter. A new use case is built on every call.
    return new UpdateCurrencyRatioUseCase(remoteRepositoryProvider.get(), localRepositoryProvider.get());
  }

  public static UpdateCurrencyRatioUseCase_Factory create(
      Provider<CurrencyRatioRepository> remoteRepositoryProvider,
      Provider<CurrencyRatioRepository> localRepositoryProvider) {
    return new UpdateCurrencyRatioUseCase_Factory(remoteRepositoryProvider, localRepositoryProvider);
  }

  /**
   * Bypasses providers entirely, for callers that already hold both repositories; it uses the same
   * remote-then-local order as get().
   */
  public static UpdateCurrencyRatioUseCase newInstance(CurrencyRatioRepository remoteRepository,
      CurrencyRatioRepository localRepository) {
    return new UpdateCurrencyRatioUseCase(remoteRepository, localRepository);
  }
}
