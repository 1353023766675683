/*
 * Supplies PersonalHistoryVMFactory_AssistedFactory objects to Dagger. It stores the five use-case
 * Providers it receives at construction and, on each get(), hands them over as Provider objects
 * rather than as resolved instances. No use case is created while get() runs; resolving them is
 * left to the code in PersonalHistoryVMFactory_AssistedFactory that calls get() on them. create()
 * builds this factory itself, while newInstance() builds the product directly and is what get()
 * calls.
 */
package com.jalmenia.settlements.ui.history;

import com.jalmenia.settlements.interactor.personal.transaction.DeletePTransactionsUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetMySettlementHistoryUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetNeedToShowVideoBeforeShowPTransactionUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetPersonTransactionsUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.SetApprovalStatusForPTransactionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Raw and unchecked warnings are suppressed for the whole class. The only state is the five final
 * Provider fields, so one instance can serve repeated get() calls.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonalHistoryVMFactory_AssistedFactory_Factory implements Factory<PersonalHistoryVMFactory_AssistedFactory> {
  // The Providers are kept rather than their values, so each get() passes the same five Provider
  // objects on, and scoping stays with the binding behind each Provider.
  private final Provider<GetMySettlementHistoryUseCase> getMySettlementHistoryUseCaseProvider;

  private final Provider<GetPersonTransactionsUseCase> getPersonTransactionsUseCaseProvider;

  private final Provider<SetApprovalStatusForPTransactionUseCase> setApprovalStatusForPTransactionUseCaseProvider;

  private final Provider<DeletePTransactionsUseCase> deletePTransactionsUseCaseProvider;

  private final Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCaseProvider;

  // The parameter order must match the assignments below and the order that create() and
  // newInstance() use. Every parameter has a different Provider type, so swapping two of them
  // fails to compile rather than binding the wrong use case.
  public PersonalHistoryVMFactory_AssistedFactory_Factory(
      Provider<GetMySettlementHistoryUseCase> getMySettlementHistoryUseCaseProvider,
      Provider<GetPersonTransactionsUseCase> getPersonTransactionsUseCaseProvider,
      Provider<SetApprovalStatusForPTransactionUseCase> setApprovalStatusForPTransactionUseCaseProvider,
      Provider<DeletePTransactionsUseCase> deletePTransactionsUseCaseProvider,
      Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCaseProvider) {
    this.getMySettlementHistoryUseCaseProvider = getMySettlementHistoryUseCaseProvider;
    this.getPersonTransactionsUseCaseProvider = getPersonTransactionsUseCaseProvider;
    this.setApprovalStatusForPTransactionUseCaseProvider = setApprovalStatusForPTransactionUseCaseProvider;
    this.deletePTransactionsUseCaseProvider = deletePTransactionsUseCaseProvider;
    this.getNeedToShowVideoBeforeShowPTransactionUseCaseProvider = getNeedToShowVideoBeforeShowPTransactionUseCaseProvider;
  }

  @Override
  public PersonalHistoryVMFactory_AssistedFactory get() {
    // Each call builds a new PersonalHistoryVMFactory_AssistedFactory and nothing is cached, so
    // two injections receive distinct objects that share the same Providers.
    return newInstance(getMySettlementHistoryUseCaseProvider, getPersonTransactionsUseCaseProvider, setApprovalStatusForPTransactionUseCaseProvider, deletePTransactionsUseCaseProvider, getNeedToShowVideoBeforeShowPTransactionUseCaseProvider);
  }

  // Static entry point that only wraps the constructor, giving callers a Factory without calling
  // the constructor directly.
  public static PersonalHistoryVMFactory_AssistedFactory_Factory create(
      Provider<GetMySettlementHistoryUseCase> getMySettlementHistoryUseCaseProvider,
      Provider<GetPersonTransactionsUseCase> getPersonTransactionsUseCaseProvider,
      Provider<SetApprovalStatusForPTransactionUseCase> setApprovalStatusForPTransactionUseCaseProvider,
      Provider<DeletePTransactionsUseCase> deletePTransactionsUseCaseProvider,
      Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCaseProvider) {
    return new PersonalHistoryVMFactory_AssistedFactory_Factory(getMySettlementHistoryUseCaseProvider, getPersonTransactionsUseCaseProvider, setApprovalStatusForPTransactionUseCaseProvider, deletePTransactionsUseCaseProvider, getNeedToShowVideoBeforeShowPTransactionUseCaseProvider);
  }

  // Builds the product without a Factory wrapper, for use when the Providers are already at hand
  // and no Factory object is wanted.
  public static PersonalHistoryVMFactory_AssistedFactory newInstance(
      Provider<GetMySettlementHistoryUseCase> getMySettlementHistoryUseCaseProvider,
      Provider<GetPersonTransactionsUseCase> getPersonTransactionsUseCaseProvider,
      Provider<SetApprovalStatusForPTransactionUseCase> setApprovalStatusForPTransactionUseCaseProvider,
      Provider<DeletePTransactionsUseCase> deletePTransactionsUseCaseProvider,
      Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCaseProvider) {
    return new PersonalHistoryVMFactory_AssistedFactory(getMySettlementHistoryUseCaseProvider, getPersonTransactionsUseCaseProvider, setApprovalStatusForPTransactionUseCaseProvider, deletePTransactionsUseCaseProvider, getNeedToShowVideoBeforeShowPTransactionUseCaseProvider);
  }
}
