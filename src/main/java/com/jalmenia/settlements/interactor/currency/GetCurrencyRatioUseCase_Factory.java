/*
 * Builds GetCurrencyRatioUseCase instances from three providers of the same
 * CurrencyRatioRepository type, labelled remote, local and asset. get() pulls one repository from
 * each provider and passes them to the constructor in that order. create wraps the providers in a
 * new factory, and newInstance skips providers for callers that already hold the repositories.
 */
package com.jalmenia.settlements.interactor.currency;

import com.jalmenia.settlements.repository.CurrencyRatioRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrencyRatioUseCase_Factory implements Factory<GetCurrencyRatioUseCase> {
  private final Provider<CurrencyRatioRepository> remoteRepositoryProvider;

  private final Provider<CurrencyRatioRepository> localRepositoryProvider;

  private final Provider<CurrencyRatioRepository> assetRepositoryProvider;

  public GetCurrencyRatioUseCase_Factory(Provider<CurrencyRatioRepository> remoteRepositoryProvider,
      Provider<CurrencyRatioRepository> localRepositoryProvider,
      Provider<CurrencyRatioRepository> assetRepositoryProvider) {
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.assetRepositoryProvider = assetRepositoryProvider;
  }

  @Override
  public GetCurrencyRatioUseCase get() {
    // All three arguments share one type, so the compiler cannot catch a swapped order. Remote,
    // local and asset must match the use case constructor's parameter order, or each repository
    // lands in the wrong parameter.
    return new GetCurrencyRatioUseCase(remoteRepositoryProvider.get(), localRepositoryProvider.get(), assetRepositoryProvider.get());
  }

  public static GetCurrencyRatioUseCase_Factory create(
      Provider<CurrencyRatioRepository> remoteRepositoryProvider,
      Provider<CurrencyRatioRepository> localRepositoryProvider,
      Provider<CurrencyRatioRepository> assetRepositoryProvider) {
    return new GetCurrencyRatioUseCase_Factory(remoteRepositoryProvider, localRepositoryProvider, assetRepositoryProvider);
  }

  public static GetCurrencyRatioUseCase newInstance(
      CurrencyRatioRepository remoteRepository, CurrencyRatioRepository localRepository,
      CurrencyRatioRepository assetRepository) {
    return new GetCurrencyRatioUseCase(remoteRepository, localRepository, assetRepository);
  }
}
