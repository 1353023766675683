/*
 * Builds GetArchivedPVirtualUsersUseCase objects for dependency injection from five stored
 * providers. Each provider is resolved only when get() is called, and every call produces a new
 * use case. Two providers share the CurrencyRatioRepository type, one named local and one named
 * assets, so only their position tells them apart. newInstance offers the same construction from
 * resolved objects.
 */
package com.jalmenia.settlements.interactor.personal.user;

import com.jalmenia.settlements.repository.CurrencyRatioRepository;
import com.jalmenia.settlements.repository.PTransactionRepository;
import com.jalmenia.settlements.repository.PVCategoryRepository;
import com.jalmenia.settlements.repository.PVUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetArchivedPVirtualUsersUseCase_Factory implements Factory<GetArchivedPVirtualUsersUseCase> {
  private final Provider<PVUserRepository> userRepositoryProvider;

  private final Provider<PTransactionRepository> transactionRepositoryProvider;

  /**
   * Holds the local ratio repository provider. Its type equals the next field's type, so the
   * compiler cannot catch the two being swapped.
   */
  private final Provider<CurrencyRatioRepository> localCurrencyRatioRepositoryProvider;

  private final Provider<CurrencyRatioRepository> assetsCurrencyRatioRepositoryProvider;

  private final Provider<PVCategoryRepository> categoryRepositoryProvider;

  /**
   * The third and fourth parameters have the same type, so callers must pass the local provider
   * before the assets one.
   */
  public GetArchivedPVirtualUsersUseCase_Factory(Provider<PVUserRepository> userRepositoryProvider,
      Provider<PTransactionRepository> transactionRepositoryProvider,
      Provider<CurrencyRatioRepository> localCurrencyRatioRepositoryProvider,
      Provider<CurrencyRatioRepository> assetsCurrencyRatioRepositoryProvider,
      Provider<PVCategoryRepository> categoryRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.localCurrencyRatioRepositoryProvider = localCurrencyRatioRepositoryProvider;
    this.assetsCurrencyRatioRepositoryProvider = assetsCurrencyRatioRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public GetArchivedPVirtualUsersUseCase get() {
    // Passes the local ratio repository third and the assets one fourth. Swapping them would still
    // compile, but the use case would receive each repository in the other's slot.
    return new GetArchivedPVirtualUsersUseCase(userRepositoryProvider.get(), transactionRepositoryProvider.get(), localCurrencyRatioRepositoryProvider.get(), assetsCurrencyRatioRepositoryProvider.get(), categoryRepositoryProvider.get());
  }

  public static GetArchivedPVirtualUsersUseCase_Factory create(
      Provider<PVUserRepository> userRepositoryProvider,
      Provider<PTransactionRepository> transactionRepositoryProvider,
      Provider<CurrencyRatioRepository> localCurrencyRatioRepositoryProvider,
      Provider<CurrencyRatioRepository> assetsCurrencyRatioRepositoryProvider,
      Provider<PVCategoryRepository> categoryRepositoryProvider) {
    return new GetArchivedPVirtualUsersUseCase_Factory(userRepositoryProvider, transactionRepositoryProvider, localCurrencyRatioRepositoryProvider, assetsCurrencyRatioRepositoryProvider, categoryRepositoryProvider);
  }

  /**
   * The same positional rule for the two CurrencyRatioRepository arguments applies here, where the
   * objects are passed in already resolved.
   */
  public static GetArchivedPVirtualUsersUseCase newInstance(PVUserRepository userRepository,
      PTransactionRepository transactionRepository,
      CurrencyRatioRepository localCurrencyRatioRepository,
      CurrencyRatioRepository assetsCurrencyRatioRepository,
      PVCategoryRepository categoryRepository) {
    return new GetArchivedPVirtualUsersUseCase(userRepository, transactionRepository, localCurrencyRatioRepository, assetsCurrencyRatioRepository, categoryRepository);
  }
}
