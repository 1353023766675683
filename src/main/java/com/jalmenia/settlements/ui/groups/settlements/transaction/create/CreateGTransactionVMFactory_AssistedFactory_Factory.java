/*
 * Supplies CreateGTransactionVMFactory_AssistedFactory instances to the injector from two use-case
 * providers that it holds for its whole lifetime. Either the static create method or the
 * constructor wraps the providers, and get then builds the instance through newInstance.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.create;

import com.jalmenia.settlements.interactor.group.GetActiveUsersFromGroupUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateGTransactionVMFactory_AssistedFactory_Factory implements Factory<CreateGTransactionVMFactory_AssistedFactory> {
  private final Provider<GetActiveUsersFromGroupUseCase> getActiveUsersFromGroupUseCaseProvider;

  private final Provider<GetGroupUseCase> getGroupUseCaseProvider;

  public CreateGTransactionVMFactory_AssistedFactory_Factory(
      Provider<GetActiveUsersFromGroupUseCase> getActiveUsersFromGroupUseCaseProvider,
      Provider<GetGroupUseCase> getGroupUseCaseProvider) {
    this.getActiveUsersFromGroupUseCaseProvider = getActiveUsersFromGroupUseCaseProvider;
    this.getGroupUseCaseProvider = getGroupUseCaseProvider;
  }

  @Override
  public CreateGTransactionVMFactory_AssistedFactory get() {
    // Passes the providers themselves, not their values, so no use case is resolved until the
    // assisted factory's create runs.
    return newInstance(getActiveUsersFromGroupUseCaseProvider, getGroupUseCaseProvider);
  }

  public static CreateGTransactionVMFactory_AssistedFactory_Factory create(
      Provider<GetActiveUsersFromGroupUseCase> getActiveUsersFromGroupUseCaseProvider,
      Provider<GetGroupUseCase> getGroupUseCaseProvider) {
    return new CreateGTransactionVMFactory_AssistedFactory_Factory(getActiveUsersFromGroupUseCaseProvider, getGroupUseCaseProvider);
  }

  /**
   * Builds the assisted factory directly from providers without keeping them in a factory object.
   * get goes through this method, so both paths construct the same way.
   */
  public static CreateGTransactionVMFactory_AssistedFactory newInstance(
      Provider<GetActiveUsersFromGroupUseCase> getActiveUsersFromGroupUseCaseProvider,
      Provider<GetGroupUseCase> getGroupUseCaseProvider) {
    return new CreateGTransactionVMFactory_AssistedFactory(getActiveUsersFromGroupUseCaseProvider, getGroupUseCaseProvider);
  }
}
