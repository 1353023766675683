/*
 * Supplies GetDefaultCurrencyRatiosForUserUseCase objects to Dagger from two currency-ratio
 * repository providers and one transaction repository provider. get() resolves all three and
 * passes them to newInstance(), which calls the use case constructor. Both ratio providers have
 * the same type, so only their position tells the local source from the assets source.
 */
package com.jalmenia.settlements.interactor.personal.edit;

import com.jalmenia.settlements.repository.CurrencyRatioRepository;
import com.jalmenia.settlements.repository.PTransactionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDefaultCurrencyRatiosForUserUseCase_Factory implements Factory<GetDefaultCurrencyRatiosForUserUseCase> {
  /**
   * This field and the next have the identical type Provider<CurrencyRatioRepository>. The
   * compiler cannot catch a swap of the two, so constructor, create() and newInstance() must all
   * keep local first and assets second.
   */
  private final Provider<CurrencyRatioRepository> localCurrencyRatiosRepositoryProvider;

  private final Provider<CurrencyRatioRepository> assetsCurrencyRatiosRepositoryProvider;

  private final Provider<PTransactionRepository> transactionRepositoryProvider;

  public GetDefaultCurrencyRatiosForUserUseCase_Factory(
      Provider<CurrencyRatioRepository> localCurrencyRatiosRepositoryProvider,
      Provider<CurrencyRatioRepository> assetsCurrencyRatiosRepositoryProvider,
      Provider<PTransactionRepository> transactionRepositoryProvider) {
    this.localCurrencyRatiosRepositoryProvider = localCurrencyRatiosRepositoryProvider;
    this.assetsCurrencyRatiosRepositoryProvider = assetsCurrencyRatiosRepositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
  }

  @Override
  public GetDefaultCurrencyRatiosForUserUseCase get() {
    // Builds a new use case on every call. The local ratio repository is resolved first, then the
    // assets one, then the transaction repository, and they are passed on in that same order.
    return newInstance(localCurrencyRatiosRepositoryProvider.get(), assetsCurrencyRatiosRepositoryProvider.get(), transactionRepositoryProvider.get());
  }

  public static GetDefaultCurrencyRatiosForUserUseCase_Factory create(
      Provider<CurrencyRatioRepository> localCurrencyRatiosRepositoryProvider,
      Provider<CurrencyRatioRepository> assetsCurrencyRatiosRepositoryProvider,
      Provider<PTransactionRepository> transactionRepositoryProvider) {
    return new GetDefaultCurrencyRatiosForUserUseCase_Factory(localCurrencyRatiosRepositoryProvider, assetsCurrencyRatiosRepositoryProvider, transactionRepositoryProvider);
  }

  public static GetDefaultCurrencyRatiosForUserUseCase newInstance(
      CurrencyRatioRepository localCurrencyRatiosRepository,
      CurrencyRatioRepository assetsCurrencyRatiosRepository,
      PTransactionRepository transactionRepository) {
    // The local and assets repositories go to the constructor in this position order. Reordering
    // them here or at a call site would compile silently and swap their roles.
    return new GetDefaultCurrencyRatiosForUserUseCase(localCurrencyRatiosRepository, assetsCurrencyRatiosRepository, transactionRepository);
  }
}
