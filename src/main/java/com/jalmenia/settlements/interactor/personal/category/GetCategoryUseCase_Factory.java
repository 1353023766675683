/*
 * Supplies GetCategoryUseCase instances to Dagger from one PVCategoryRepository provider, which is
 * read only inside get().
 */
package com.jalmenia.settlements.interactor.personal.category;

import com.jalmenia.settlements.repository.PVCategoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCategoryUseCase_Factory implements Factory<GetCategoryUseCase> {
  private final Provider<PVCategoryRepository> repositoryProvider;

  public GetCategoryUseCase_Factory(Provider<PVCategoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCategoryUseCase get() {
    // Returns a new use case on each call, asking the provider each time.
    return new GetCategoryUseCase(repositoryProvider.get());
  }

  public static GetCategoryUseCase_Factory create(
      Provider<PVCategoryRepository> repositoryProvider) {
    return new GetCategoryUseCase_Factory(repositoryProvider);
  }

  /**
   * Wraps a repository that is already resolved, with no provider involved.
   */
  public static GetCategoryUseCase newInstance(PVCategoryRepository repository) {
    return new GetCategoryUseCase(repository);
  }
}
