/*
 * Builds TransactionParticipantViewModel objects for Dagger. get() asks the stored Provider for a
 * GetTransactionParticipantsUseCase and passes it to newInstance, which calls the view model
 * constructor. Every get() therefore returns a fresh view model, and nothing is cached here.
 */
package com.jalmenia.settlements.ui.personal.transaction.create.participant;

import com.jalmenia.settlements.interactor.group.GetTransactionParticipantsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TransactionParticipantViewModel_Factory implements Factory<TransactionParticipantViewModel> {
  // Kept as a Provider rather than an instance, so the use case is looked up on each get() and
  // whether it is shared depends on the Provider's scope.
  private final Provider<GetTransactionParticipantsUseCase> getTransactionParticipantsUseCaseProvider;

  public TransactionParticipantViewModel_Factory(
      Provider<GetTransactionParticipantsUseCase> getTransactionParticipantsUseCaseProvider) {
    this.getTransactionParticipantsUseCaseProvider = getTransactionParticipantsUseCaseProvider;
  }

  @Override
  public TransactionParticipantViewModel get() {
    return newInstance(getTransactionParticipantsUseCaseProvider.get());
  }

  public static TransactionParticipantViewModel_Factory create(
      Provider<GetTransactionParticipantsUseCase> getTransactionParticipantsUseCaseProvider) {
    return new TransactionParticipantViewModel_Factory(getTransactionParticipantsUseCaseProvider);
  }

  public static TransactionParticipantViewModel newInstance(
      GetTransactionParticipantsUseCase getTransactionParticipantsUseCase) {
    return new TransactionParticipantViewModel(getTransactionParticipantsUseCase);
  }
}
