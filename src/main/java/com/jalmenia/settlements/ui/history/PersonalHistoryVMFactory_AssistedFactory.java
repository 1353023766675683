/*
 * Builds PersonalHistoryVMFactory objects from a caller's userId and five use cases taken from
 * injected providers. The injector creates this object through the @Inject constructor, which only
 * stores the providers. Each create call then asks every provider for a new or shared instance,
 * depending on its binding, and passes them on in a fixed order. Callers see it only as
 * PersonalHistoryVMFactory.Creator.
 */
package com.jalmenia.settlements.ui.history;

import com.jalmenia.settlements.interactor.personal.transaction.DeletePTransactionsUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetMySettlementHistoryUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetNeedToShowVideoBeforeShowPTransactionUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetPersonTransactionsUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.SetApprovalStatusForPTransactionUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class PersonalHistoryVMFactory_AssistedFactory implements PersonalHistoryVMFactory.Creator {
  /**
   * Providers are kept so that use cases are resolved per create call, not when this object is
   * built.
   */
  private final Provider<GetMySettlementHistoryUseCase> getMySettlementHistoryUseCase;

  private final Provider<GetPersonTransactionsUseCase> getPersonTransactionsUseCase;

  private final Provider<SetApprovalStatusForPTransactionUseCase> setApprovalStatusForPTransactionUseCase;

  private final Provider<DeletePTransactionsUseCase> deletePTransactionsUseCase;

  private final Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCase;

  /**
   * Stores the providers without calling any of them.
   */
  @Inject
  public PersonalHistoryVMFactory_AssistedFactory(
      Provider<GetMySettlementHistoryUseCase> getMySettlementHistoryUseCase,
      Provider<GetPersonTransactionsUseCase> getPersonTransactionsUseCase,
      Provider<SetApprovalStatusForPTransactionUseCase> setApprovalStatusForPTransactionUseCase,
      Provider<DeletePTransactionsUseCase> deletePTransactionsUseCase,
      Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCase) {
    this.getMySettlementHistoryUseCase = getMySettlementHistoryUseCase;
    this.getPersonTransactionsUseCase = getPersonTransactionsUseCase;
    this.setApprovalStatusForPTransactionUseCase = setApprovalStatusForPTransactionUseCase;
    this.deletePTransactionsUseCase = deletePTransactionsUseCase;
    this.getNeedToShowVideoBeforeShowPTransactionUseCase = getNeedToShowVideoBeforeShowPTransactionUseCase;
  }

  /**
   * userId goes through unchecked, so any value, including the -1 that
   * PersonalHistoryFragmentArgs.fromBundle fills in, reaches PersonalHistoryVMFactory as is. The
   * use cases follow in field order, matching that constructor's parameters.
   */
  @Override
  public PersonalHistoryVMFactory create(long userId) {
    return new PersonalHistoryVMFactory(userId, getMySettlementHistoryUseCase.get(), getPersonTransactionsUseCase.get(), setApprovalStatusForPTransactionUseCase.get(), deletePTransactionsUseCase.get(), getNeedToShowVideoBeforeShowPTransactionUseCase.get());
  }
}
