/*
 * Builds a WhoPaidVMFactory by joining three per-screen values (transaction id, type and params)
 * with three use cases supplied by dependency injection, implementing WhoPaidVMFactory.Creator.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.whopaid;

import com.jalmenia.settlements.interactor.group.GetInitialWhoPaidListUseCase;
import com.jalmenia.settlements.interactor.group.GetWhoPaidInTransactionUseCase;
import com.jalmenia.settlements.interactor.group.SetWhoPaidUseCase;
import com.jalmenia.settlements.model.GTransaction;
import com.jalmenia.settlements.model.GTransactionParams;

import javax.inject.Inject;
import javax.inject.Provider;

public final class WhoPaidVMFactory_AssistedFactory implements WhoPaidVMFactory.Creator {
  /**
   * Fields keep Providers rather than use cases, so no use case is resolved until create is
   * called.
   */
  private final Provider<GetInitialWhoPaidListUseCase> getInitialWhoPaidListUseCase;

  private final Provider<GetWhoPaidInTransactionUseCase> getWhoPaidInTransactionUseCase;

  private final Provider<SetWhoPaidUseCase> setWhoPaidUseCase;

  @Inject
  public WhoPaidVMFactory_AssistedFactory(
      Provider<GetInitialWhoPaidListUseCase> getInitialWhoPaidListUseCase,
      Provider<GetWhoPaidInTransactionUseCase> getWhoPaidInTransactionUseCase,
      Provider<SetWhoPaidUseCase> setWhoPaidUseCase) {
    this.getInitialWhoPaidListUseCase = getInitialWhoPaidListUseCase;
    this.getWhoPaidInTransactionUseCase = getWhoPaidInTransactionUseCase;
    this.setWhoPaidUseCase = setWhoPaidUseCase;
  }

  @Override
  public WhoPaidVMFactory create(long transactionId, GTransaction.TransactionType transactionType,
      GTransactionParams transactionParams) {
    // Each call asks every Provider for an instance again; whether those are new objects depends
    // on how each use case is bound. The arguments are passed through unchecked, so a null type or
    // params reaches the constructor as is.
    return new WhoPaidVMFactory(transactionId, transactionType, transactionParams, getInitialWhoPaidListUseCase.get(), getWhoPaidInTransactionUseCase.get(), setWhoPaidUseCase.get());
  }
}
