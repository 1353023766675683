/*
 * Provides GetCategoriesWithAmountsUseCase instances to Dagger. It draws on providers of
 * PVCategoryRepository, PVUserRepository and PTransactionRepository, plus two separate
 * CurrencyRatioRepository sources, one local and one for assets. The constructor and create store
 * the providers; get() resolves each one and builds the use case, while newInstance takes resolved
 * objects directly. Both currency ratio providers share one type, so only their position tells
 * them apart. The local one must stay fourth and the assets one fifth everywhere.
 */
package com.jalmenia.settlements.interactor.personal.category;

import com.jalmenia.settlements.repository.CurrencyRatioRepository;
import com.jalmenia.settlements.repository.PTransactionRepository;
import com.jalmenia.settlements.repository.PVCategoryRepository;
import com.jalmenia.settlements.repository.PVUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCategoriesWithAmountsUseCase_Factory implements Factory<GetCategoriesWithAmountsUseCase> {
  private final Provider<PVCategoryRepository> categoryRepositoryProvider;

  private final Provider<PVUserRepository> pvUserRepositoryProvider;

  private final Provider<PTransactionRepository> pTransactionRepositoryProvider;

  /**
   * Has the same type as the next field. The two are told apart only by name and by the position
   * in which they are passed.
   */
  private final Provider<CurrencyRatioRepository> localCurrencyRatioRepositoryProvider;

  private final Provider<CurrencyRatioRepository> assetsCurrencyRatioRepositoryProvider;

  public GetCategoriesWithAmountsUseCase_Factory(
      Provider<PVCategoryRepository> categoryRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<CurrencyRatioRepository> localCurrencyRatioRepositoryProvider,
      Provider<CurrencyRatioRepository> assetsCurrencyRatioRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.pvUserRepositoryProvider = pvUserRepositoryProvider;
    this.pTransactionRepositoryProvider = pTransactionRepositoryProvider;
    this.localCurrencyRatioRepositoryProvider = localCurrencyRatioRepositoryProvider;
    this.assetsCurrencyRatioRepositoryProvider = assetsCurrencyRatioRepositoryProvider;
  }

  @Override
  public GetCategoriesWithAmountsUseCase get() {
    // Every call resolves all five providers and returns a new use case. Swapping the last two
    // arguments would still compile, but it would give the use case the local and assets ratio
    // sources the wrong way round.
    return new GetCategoriesWithAmountsUseCase(categoryRepositoryProvider.get(), pvUserRepositoryProvider.get(), pTransactionRepositoryProvider.get(), localCurrencyRatioRepositoryProvider.get(), assetsCurrencyRatioRepositoryProvider.get());
  }

  public static GetCategoriesWithAmountsUseCase_Factory create(
      Provider<PVCategoryRepository> categoryRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<CurrencyRatioRepository> localCurrencyRatioRepositoryProvider,
      Provider<CurrencyRatioRepository> assetsCurrencyRatioRepositoryProvider) {
    return new GetCategoriesWithAmountsUseCase_Factory(categoryRepositoryProvider, pvUserRepositoryProvider, pTransactionRepositoryProvider, localCurrencyRatioRepositoryProvider, assetsCurrencyRatioRepositoryProvider);
  }

  /**
   * Follows the same positional rule as get(): the local currency ratio repository comes before
   * the assets one.
   */
  public static GetCategoriesWithAmountsUseCase newInstance(
      PVCategoryRepository categoryRepository, PVUserRepository pvUserRepository,
      PTransactionRepository pTransactionRepository,
      CurrencyRatioRepository localCurrencyRatioRepository,
      CurrencyRatioRepository assetsCurrencyRatioRepository) {
    return new GetCategoriesWithAmountsUseCase(categoryRepository, pvUserRepository, pTransactionRepository, localCurrencyRatioRepository, assetsCurrencyRatioRepository);
  }
}
