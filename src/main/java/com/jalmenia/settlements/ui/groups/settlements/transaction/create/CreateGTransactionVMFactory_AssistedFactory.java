/*
 * Builds CreateGTransactionVMFactory objects from a caller-supplied GTransactionParams and
 * transaction type, and fills in the two group use cases from injected providers. The injector
 * builds this class through its @Inject constructor, and each create call combines the caller's
 * values with the provided use cases into one factory.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.create;

import com.jalmenia.settlements.interactor.group.GetActiveUsersFromGroupUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupUseCase;
import com.jalmenia.settlements.model.GTransaction;
import com.jalmenia.settlements.model.GTransactionParams;

import javax.inject.Inject;
import javax.inject.Provider;

public final class CreateGTransactionVMFactory_AssistedFactory
    implements CreateGTransactionVMFactory.Creator {
  private final Provider<GetActiveUsersFromGroupUseCase> getActiveUsersFromGroupUseCase;

  private final Provider<GetGroupUseCase> getGroupUseCase;

  @Inject
  public CreateGTransactionVMFactory_AssistedFactory(
      Provider<GetActiveUsersFromGroupUseCase> getActiveUsersFromGroupUseCase,
      Provider<GetGroupUseCase> getGroupUseCase) {
    this.getActiveUsersFromGroupUseCase = getActiveUsersFromGroupUseCase;
    this.getGroupUseCase = getGroupUseCase;
  }

  @Override
  public CreateGTransactionVMFactory create(GTransactionParams params, GTransaction.TransactionType type) {
    // Each provider is asked again on every call, so whether two factories share a use case
    // instance depends on how that use case is bound.
    return new CreateGTransactionVMFactory(params, type, getActiveUsersFromGroupUseCase.get(), getGroupUseCase.get());
  }
}
