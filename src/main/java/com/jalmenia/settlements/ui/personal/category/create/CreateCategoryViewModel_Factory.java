/*
 * Builds CreateCategoryViewModel instances from three javax.inject Providers: category creation,
 * reading tutorial state and writing tutorial state. The constructor and create only store the
 * providers. Each get() call resolves all three providers and hands the results to newInstance,
 * which calls the view model constructor.
 */
package com.jalmenia.settlements.ui.personal.category.create;

import com.jalmenia.settlements.interactor.personal.category.CreateCategoryUseCase;
import com.jalmenia.settlements.interactor.tutorial.GetTutorialStateUseCase;
import com.jalmenia.settlements.interactor.tutorial.SetTutorialStateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Because it is a dagger.internal.Factory, this factory also serves as a
 * Provider<CreateCategoryViewModel> wherever one is needed.
 */
public final class CreateCategoryViewModel_Factory implements Factory<CreateCategoryViewModel> {
  private final Provider<CreateCategoryUseCase> createCategoryUseCaseProvider;

  private final Provider<GetTutorialStateUseCase> getTutorialStateUseCaseProvider;

  private final Provider<SetTutorialStateUseCase> setTutorialStateUseCaseProvider;

  /**
   * Stores the three providers without calling them or checking for null. A null provider fails
   * only when get() is first called.
   */
  public CreateCategoryViewModel_Factory(
      Provider<CreateCategoryUseCase> createCategoryUseCaseProvider,
      Provider<GetTutorialStateUseCase> getTutorialStateUseCaseProvider,
      Provider<SetTutorialStateUseCase> setTutorialStateUseCaseProvider) {
    this.createCategoryUseCaseProvider = createCategoryUseCaseProvider;
    this.getTutorialStateUseCaseProvider = getTutorialStateUseCaseProvider;
    this.setTutorialStateUseCaseProvider = setTutorialStateUseCaseProvider;
  }

  @Override
  public CreateCategoryViewModel get() {
    // The providers are asked in argument order each time, and a new view model is returned on
    // every call. If a provider throws, the providers after it are skipped.
    return newInstance(
        createCategoryUseCaseProvider.get(),
        getTutorialStateUseCaseProvider.get(),
        setTutorialStateUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same providers in the same order.
   */
  public static CreateCategoryViewModel_Factory create(
      Provider<CreateCategoryUseCase> createCategoryUseCaseProvider,
      Provider<GetTutorialStateUseCase> getTutorialStateUseCaseProvider,
      Provider<SetTutorialStateUseCase> setTutorialStateUseCaseProvider) {
    return new CreateCategoryViewModel_Factory(createCategoryUseCaseProvider, getTutorialStateUseCaseProvider, setTutorialStateUseCaseProvider);
  }

  /**
   * Builds the view model directly from resolved instances. The argument order must stay in step
   * with CreateCategoryViewModel's constructor.
   */
  public static CreateCategoryViewModel newInstance(CreateCategoryUseCase createCategoryUseCase,
      GetTutorialStateUseCase getTutorialStateUseCase, SetTutorialStateUseCase setTutorialStateUseCase) {
    return new CreateCategoryViewModel(createCategoryUseCase, getTutorialStateUseCase, setTutorialStateUseCase);
  }
}
