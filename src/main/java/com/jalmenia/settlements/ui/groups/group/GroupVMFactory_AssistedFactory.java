/*
 * Implements GroupVMFactory.Creator. The three use-case providers arrive through the injected
 * constructor, and create combines them with a groupId known only at call time. Each create call
 * asks every provider once and passes groupId first, followed by the group-with-balance, update
 * and transactions-with-transfers use cases, matching the GroupVMFactory constructor order.
 */
package com.jalmenia.settlements.ui.groups.group;

import com.jalmenia.settlements.interactor.group.GetGroupWithBalanceUseCase;
import com.jalmenia.settlements.interactor.group.GetTransactionsWithTransfersUseCase;
import com.jalmenia.settlements.interactor.group.UpdateGroupUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

public final class GroupVMFactory_AssistedFactory implements GroupVMFactory.Creator {
  private final Provider<GetGroupWithBalanceUseCase> getGroupWithBalanceUseCase;

  private final Provider<UpdateGroupUseCase> updateGroupUseCase;

  private final Provider<GetTransactionsWithTransfersUseCase> getTransactionsWithTransfersUseCase;

  @Inject
  public GroupVMFactory_AssistedFactory(Provider<GetGroupWithBalanceUseCase> getGroupWithBalanceUseCase,
      Provider<UpdateGroupUseCase> updateGroupUseCase,
      Provider<GetTransactionsWithTransfersUseCase> getTransactionsWithTransfersUseCase) {
    this.getGroupWithBalanceUseCase = getGroupWithBalanceUseCase;
    this.updateGroupUseCase = updateGroupUseCase;
    this.getTransactionsWithTransfersUseCase = getTransactionsWithTransfersUseCase;
  }

  @Override
  public GroupVMFactory create(long groupId) {
    // Providers are read on each call, so factories created by separate calls share use-case
    // instances only if the providers are scoped to do so.
    return new GroupVMFactory(groupId, getGroupWithBalanceUseCase.get(), updateGroupUseCase.get(), getTransactionsWithTransfersUseCase.get());
  }
}
