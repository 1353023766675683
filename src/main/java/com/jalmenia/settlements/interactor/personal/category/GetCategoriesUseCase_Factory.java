/*
 * Supplies GetCategoriesUseCase instances to Dagger from a single PVCategoryRepository provider,
 * which is resolved only when get() is called.
 */
package com.jalmenia.settlements.interactor.personal.category;

import com.jalmenia.settlements.repository.PVCategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCategoriesUseCase_Factory implements Factory<GetCategoriesUseCase> {
  private final Provider<PVCategoryRepository> repositoryProvider;

  public GetCategoriesUseCase_Factory(Provider<PVCategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCategoriesUseCase get() {
    // Asks the provider on every call, producing a new use case each time.
    return new GetCategoriesUseCase(repositoryProvider.get());
  }

  public static GetCategoriesUseCase_Factory create(
      Provider<PVCategoryRepository> repositoryProvider) {
    return new GetCategoriesUseCase_Factory(repositoryProvider);
  }

  /**
   * Bypasses the provider and wraps a repository that is already in hand.
   */
  public static GetCategoriesUseCase newInstance(PVCategoryRepository repository) {
    return new GetCategoriesUseCase(repository);
  }
}
