/*
 * Implements CreatePTransactionVMFactory.Creator for dependency injection by combining the five
 * values passed to create with two use cases supplied by injected Providers. The Providers are
 * stored rather than resolved in the constructor, and get is called on each on every create call.
 */
package com.jalmenia.settlements.ui.personal.transaction.create;

import com.jalmenia.settlements.interactor.personal.transaction.GetPersonalTransactionUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetUsersUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreatePTransactionVMFactory_AssistedFactory implements CreatePTransactionVMFactory.Creator {
  private final Provider<GetUsersUseCase> getUsersUseCase;

  private final Provider<GetPersonalTransactionUseCase> getPersonalTransactionUseCase;

  @Inject
  public CreatePTransactionVMFactory_AssistedFactory(Provider<GetUsersUseCase> getUsersUseCase,
      Provider<GetPersonalTransactionUseCase> getPersonalTransactionUseCase) {
    this.getUsersUseCase = getUsersUseCase;
    this.getPersonalTransactionUseCase = getPersonalTransactionUseCase;
  }

  @Override
  public CreatePTransactionVMFactory create(long senderId, long recipientId, long transactionId,
      boolean isChanging, double amount) {
    // Whether successive calls share use case instances depends on how those Providers are bound.
    // A float argument passes as amount without a cast because it widens to double.
    return new CreatePTransactionVMFactory(senderId, recipientId, transactionId, isChanging, amount, getUsersUseCase.get(), getPersonalTransactionUseCase.get());
  }
}
