/*
 * Supplies CategoryOptionsMenuVMFactory_AssistedFactory instances to Dagger. It holds the two use
 * case providers and hands them over unresolved, so no use case is obtained until the assisted
 * factory's create runs. The static create and newInstance methods give the same result without
 * needing an instance of this class.
 */
package com.jalmenia.settlements.ui.personal.category.menu;

import com.jalmenia.settlements.interactor.personal.category.GetCategoryUseCase;
import com.jalmenia.settlements.interactor.personal.category.UpdateCategoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryOptionsMenuVMFactory_AssistedFactory_Factory implements Factory<CategoryOptionsMenuVMFactory_AssistedFactory> {
  private final Provider<GetCategoryUseCase> getCategoryUseCaseProvider;

  private final Provider<UpdateCategoryUseCase> updateCategoryUseCaseProvider;

  // Stores the providers only; nothing is fetched from them here.
  public CategoryOptionsMenuVMFactory_AssistedFactory_Factory(
      Provider<GetCategoryUseCase> getCategoryUseCaseProvider,
      Provider<UpdateCategoryUseCase> updateCategoryUseCaseProvider) {
    this.getCategoryUseCaseProvider = getCategoryUseCaseProvider;
    this.updateCategoryUseCaseProvider = updateCategoryUseCaseProvider;
  }

  @Override
  public CategoryOptionsMenuVMFactory_AssistedFactory get() {
    return new CategoryOptionsMenuVMFactory_AssistedFactory(getCategoryUseCaseProvider, updateCategoryUseCaseProvider);
  }

  public static CategoryOptionsMenuVMFactory_AssistedFactory_Factory create(
      Provider<GetCategoryUseCase> getCategoryUseCaseProvider,
      Provider<UpdateCategoryUseCase> updateCategoryUseCaseProvider) {
    return new CategoryOptionsMenuVMFactory_AssistedFactory_Factory(getCategoryUseCaseProvider, updateCategoryUseCaseProvider);
  }

  // Builds the assisted factory directly from the given providers, skipping this factory object.
  public static CategoryOptionsMenuVMFactory_AssistedFactory newInstance(
      Provider<GetCategoryUseCase> getCategoryUseCaseProvider,
      Provider<UpdateCategoryUseCase> updateCategoryUseCaseProvider) {
    return new CategoryOptionsMenuVMFactory_AssistedFactory(getCategoryUseCaseProvider, updateCategoryUseCaseProvider);
  }
}
