/*
 * Builds a CategoryOptionsMenuVMFactory for a given category id, combining that runtime id with
 * the two injected category use cases.
 */
package com.jalmenia.settlements.ui.personal.category.menu;

import com.jalmenia.settlements.interactor.personal.category.GetCategoryUseCase;
import com.jalmenia.settlements.interactor.personal.category.UpdateCategoryUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CategoryOptionsMenuVMFactory_AssistedFactory implements CategoryOptionsMenuVMFactory.Creator {
  private final Provider<GetCategoryUseCase> getCategoryUseCase;

  private final Provider<UpdateCategoryUseCase> updateCategoryUseCase;

  @Inject
  public CategoryOptionsMenuVMFactory_AssistedFactory(Provider<GetCategoryUseCase> getCategoryUseCase,
      Provider<UpdateCategoryUseCase> updateCategoryUseCase) {
    this.getCategoryUseCase = getCategoryUseCase;
    this.updateCategoryUseCase = updateCategoryUseCase;
  }

  @Override
  public CategoryOptionsMenuVMFactory create(long categoryId) {
    // Calls get() on each provider at every create call, so the use cases are obtained at that
    // moment rather than when this factory is injected.
    return new CategoryOptionsMenuVMFactory(categoryId, getCategoryUseCase.get(), updateCategoryUseCase.get());
  }
}
