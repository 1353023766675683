/*
 * Creates CreateGroupViewModel instances for dependency injection from two use cases, each
 * supplied by its own Provider. The instance method get asks both providers on every call and
 * passes the results to newInstance, which calls the view model constructor directly; create is a
 * static way to build the factory itself.
 */
package com.jalmenia.settlements.ui.groups.create;

import com.jalmenia.settlements.interactor.group.SaveGroupUseCase;
import com.jalmenia.settlements.interactor.settings.GetDefaultCurrencyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreateGroupViewModel_Factory implements Factory<CreateGroupViewModel> {
  private final Provider<SaveGroupUseCase> saveGroupUseCaseProvider;

  private final Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCaseProvider;

  public CreateGroupViewModel_Factory(
      Provider<SaveGroupUseCase> saveGroupUseCaseProvider,
      Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCaseProvider) {
    this.saveGroupUseCaseProvider = saveGroupUseCaseProvider;
    this.getDefaultCurrencyUseCaseProvider = getDefaultCurrencyUseCaseProvider;
  }

  @Override
  public CreateGroupViewModel get() {
    // Providers are consulted on each call, so whether two view models share a use case depends on
    // how those providers are scoped.
    return newInstance(saveGroupUseCaseProvider.get(), getDefaultCurrencyUseCaseProvider.get());
  }

  public static CreateGroupViewModel_Factory create(
      Provider<SaveGroupUseCase> saveGroupUseCaseProvider,
      Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCaseProvider) {
    return new CreateGroupViewModel_Factory(saveGroupUseCaseProvider, getDefaultCurrencyUseCaseProvider);
  }

  public static CreateGroupViewModel newInstance(SaveGroupUseCase saveGroupUseCase,
      GetDefaultCurrencyUseCase getDefaultCurrencyUseCase) {
    // Argument order must match the CreateGroupViewModel constructor: the save use case first, the
    // default-currency use case second.
    return new CreateGroupViewModel(saveGroupUseCase, getDefaultCurrencyUseCase);
  }
}
