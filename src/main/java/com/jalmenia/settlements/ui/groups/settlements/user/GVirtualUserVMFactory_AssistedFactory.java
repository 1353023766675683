/*
 * Builds GVirtualUserVMFactory objects by pairing a caller's group id and user id with ten use
 * cases taken from injected providers. The injector makes this object through its @Inject
 * constructor, which only stores the providers. Each call to create then asks every provider for
 * an instance at that moment, so how each provider is bound decides whether two created factories
 * share a use case. Callers hold it as GVirtualUserVMFactory.Creator and call create once per
 * group and user pair.
 */
package com.jalmenia.settlements.ui.groups.settlements.user;

import com.jalmenia.settlements.interactor.group.GetGTransfersUseCase;
import com.jalmenia.settlements.interactor.group.GetGVirtualUserWithBalanceUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupsByGUserIdUseCase;
import com.jalmenia.settlements.interactor.group.GetTransactionsWithTransfersUseCase;
import com.jalmenia.settlements.interactor.group.IsAnyUserInGroupOccupiedByMeUseCase;
import com.jalmenia.settlements.interactor.group.SaveGVUserUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.SetApprovalStatusForPTransactionUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetPersonWithBalanceUseCase;
import com.jalmenia.settlements.interactor.settings.GetDefaultCurrencyUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class GVirtualUserVMFactory_AssistedFactory implements GVirtualUserVMFactory.Creator {
  /**
   * Providers are kept instead of use case instances, so no use case is resolved until create
   * runs.
   */
  private final Provider<GetGroupUseCase> getGroupUseCase;

  private final Provider<GetGVirtualUserWithBalanceUseCase> getGVirtualUserWithBalanceUseCase;

  private final Provider<SaveGVUserUseCase> saveGVUserUseCase;

  private final Provider<GetTransactionsWithTransfersUseCase> getTransactionsWithTransfersUseCase;

  private final Provider<GetGroupsByGUserIdUseCase> getGroupsByGUserId;

  private final Provider<GetPersonWithBalanceUseCase> getPersonWithBalanceUseCase;

  private final Provider<GetGTransfersUseCase> getGTransfersUseCase;

  private final Provider<SetApprovalStatusForPTransactionUseCase> setApprovalStatusForPTransactionUseCase;

  private final Provider<IsAnyUserInGroupOccupiedByMeUseCase> isAnyUserInGroupOccupiedByMeUseCase;

  private final Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCase;

  /**
   * Only stores the providers and calls none of them, so building this object creates no use case.
   */
  @Inject
  public GVirtualUserVMFactory_AssistedFactory(Provider<GetGroupUseCase> getGroupUseCase,
      Provider<GetGVirtualUserWithBalanceUseCase> getGVirtualUserWithBalanceUseCase,
      Provider<SaveGVUserUseCase> saveGVUserUseCase,
      Provider<GetTransactionsWithTransfersUseCase> getTransactionsWithTransfersUseCase,
      Provider<GetGroupsByGUserIdUseCase> getGroupsByGUserId,
      Provider<GetPersonWithBalanceUseCase> getPersonWithBalanceUseCase,
      Provider<GetGTransfersUseCase> getGTransfersUseCase,
      Provider<SetApprovalStatusForPTransactionUseCase> setApprovalStatusForPTransactionUseCase,
      Provider<IsAnyUserInGroupOccupiedByMeUseCase> isAnyUserInGroupOccupiedByMeUseCase,
      Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCase) {
    this.getGroupUseCase = getGroupUseCase;
    this.getGVirtualUserWithBalanceUseCase = getGVirtualUserWithBalanceUseCase;
    this.saveGVUserUseCase = saveGVUserUseCase;
    this.getTransactionsWithTransfersUseCase = getTransactionsWithTransfersUseCase;
    this.getGroupsByGUserId = getGroupsByGUserId;
    this.getPersonWithBalanceUseCase = getPersonWithBalanceUseCase;
    this.getGTransfersUseCase = getGTransfersUseCase;
    this.setApprovalStatusForPTransactionUseCase = setApprovalStatusForPTransactionUseCase;
    this.isAnyUserInGroupOccupiedByMeUseCase = isAnyUserInGroupOccupiedByMeUseCase;
    this.getDefaultCurrencyUseCase = getDefaultCurrencyUseCase;
  }

  /**
   * Arguments must follow GVirtualUserVMFactory's constructor order: the two ids, then the use
   * cases in field order. The use cases all have different types, so a misplaced one fails to
   * compile. groupId and userId are both long, though, so swapping them would still compile and
   * would silently look up the wrong entities.
   */
  @Override
  public GVirtualUserVMFactory create(long groupId, long userId) {
    return new GVirtualUserVMFactory(groupId, userId, getGroupUseCase.get(), getGVirtualUserWithBalanceUseCase.get(), saveGVUserUseCase.get(), getTransactionsWithTransfersUseCase.get(), getGroupsByGUserId.get(), getPersonWithBalanceUseCase.get(), getGTransfersUseCase.get(), setApprovalStatusForPTransactionUseCase.get(), isAnyUserInGroupOccupiedByMeUseCase.get(), getDefaultCurrencyUseCase.get());
  }
}
