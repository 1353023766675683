/*
 * Builds CheckCanAddNewCategoryUseCase objects for Dagger from providers of Preferences,
 * PVCategoryRepository and ErrorBundleFactory. The constructor or create stores the providers
 * without resolving them, and only get() reads them. newInstance skips the providers and takes
 * resolved objects.
 */
package com.jalmenia.settlements.interactor.personal.category;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.PVCategoryRepository;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckCanAddNewCategoryUseCase_Factory implements Factory<CheckCanAddNewCategoryUseCase> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<PVCategoryRepository> categoryRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public CheckCanAddNewCategoryUseCase_Factory(Provider<Preferences> preferencesProvider,
      Provider<PVCategoryRepository> categoryRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public CheckCanAddNewCategoryUseCase get() {
    // Resolves all three providers on each call, so callers get a new use case every time. The
    // order is preferences, category repository, error bundle factory, matching the use case
    // constructor.
    return new CheckCanAddNewCategoryUseCase(preferencesProvider.get(), categoryRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static CheckCanAddNewCategoryUseCase_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<PVCategoryRepository> categoryRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new CheckCanAddNewCategoryUseCase_Factory(preferencesProvider, categoryRepositoryProvider, errorBundleFactoryProvider);
  }

  /**
   * Builds the use case directly from dependencies already in hand, using the same argument order
   * as get().
   */
  public static CheckCanAddNewCategoryUseCase newInstance(Preferences preferences,
      PVCategoryRepository categoryRepository, ErrorBundleFactory errorBundleFactory) {
    return new CheckCanAddNewCategoryUseCase(preferences, categoryRepository, errorBundleFactory);
  }
}
