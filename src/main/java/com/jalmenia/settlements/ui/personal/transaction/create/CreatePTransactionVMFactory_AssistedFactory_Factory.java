/*
 * A Dagger Factory that builds CreatePTransactionVMFactory_AssistedFactory from two Providers.
 * create wraps the Providers in this Factory, and get forwards them to newInstance. The Providers
 * themselves are handed on rather than their values, so no use case is resolved until the assisted
 * factory's own create runs. Each get call returns a new assisted factory.
 */
package com.jalmenia.settlements.ui.personal.transaction.create;

import com.jalmenia.settlements.interactor.personal.transaction.GetPersonalTransactionUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetUsersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreatePTransactionVMFactory_AssistedFactory_Factory implements Factory<CreatePTransactionVMFactory_AssistedFactory> {
  private final Provider<GetUsersUseCase> getUsersUseCaseProvider;

  private final Provider<GetPersonalTransactionUseCase> getPersonalTransactionUseCaseProvider;

  public CreatePTransactionVMFactory_AssistedFactory_Factory(
      Provider<GetUsersUseCase> getUsersUseCaseProvider,
      Provider<GetPersonalTransactionUseCase> getPersonalTransactionUseCaseProvider) {
    this.getUsersUseCaseProvider = getUsersUseCaseProvider;
    this.getPersonalTransactionUseCaseProvider = getPersonalTransactionUseCaseProvider;
  }

  @Override
  public CreatePTransactionVMFactory_AssistedFactory get() {
    // Passes the Provider objects, not their get results, keeping use case lookup deferred to the
    // assisted factory.
    return newInstance(getUsersUseCaseProvider, getPersonalTransactionUseCaseProvider);
  }

  public static CreatePTransactionVMFactory_AssistedFactory_Factory create(
      Provider<GetUsersUseCase> getUsersUseCaseProvider,
      Provider<GetPersonalTransactionUseCase> getPersonalTransactionUseCaseProvider) {
    // Only stores the Providers; nothing is built until get is called.
    return new CreatePTransactionVMFactory_AssistedFactory_Factory(getUsersUseCaseProvider, getPersonalTransactionUseCaseProvider);
  }

  public static CreatePTransactionVMFactory_AssistedFactory newInstance(
      Provider<GetUsersUseCase> getUsersUseCaseProvider,
      Provider<GetPersonalTransactionUseCase> getPersonalTransactionUseCaseProvider) {
    // Builds the instance directly from the given Providers, so it can also be called without
    // going through a Factory instance.
    return new CreatePTransactionVMFactory_AssistedFactory(getUsersUseCaseProvider, getPersonalTransactionUseCaseProvider);
  }
}
