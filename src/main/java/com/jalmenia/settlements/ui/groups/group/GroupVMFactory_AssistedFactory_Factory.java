/*
 * Supplies GroupVMFactory_AssistedFactory objects to Dagger's graph by holding three use-case
 * providers and handing them on. The constructor or create stores the providers, and get forwards
 * them to newInstance, which builds a new assisted factory on each call. The providers are passed
 * on as Provider objects, not as values taken from them, so no use case is resolved in this class.
 */
package com.jalmenia.settlements.ui.groups.group;

import com.jalmenia.settlements.interactor.group.GetGroupWithBalanceUseCase;
import com.jalmenia.settlements.interactor.group.GetTransactionsWithTransfersUseCase;
import com.jalmenia.settlements.interactor.group.UpdateGroupUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GroupVMFactory_AssistedFactory_Factory implements Factory<GroupVMFactory_AssistedFactory> {
  // Provider fields are set once at construction and shared by every object that get produces.
  private final Provider<GetGroupWithBalanceUseCase> getGroupWithBalanceUseCaseProvider;

  private final Provider<UpdateGroupUseCase> updateGroupUseCaseProvider;

  private final Provider<GetTransactionsWithTransfersUseCase> getTransactionsWithTransfersUseCaseProvider;

  public GroupVMFactory_AssistedFactory_Factory(
      Provider<GetGroupWithBalanceUseCase> getGroupWithBalanceUseCaseProvider,
      Provider<UpdateGroupUseCase> updateGroupUseCaseProvider,
      Provider<GetTransactionsWithTransfersUseCase> getTransactionsWithTransfersUseCaseProvider) {
    this.getGroupWithBalanceUseCaseProvider = getGroupWithBalanceUseCaseProvider;
    this.updateGroupUseCaseProvider = updateGroupUseCaseProvider;
    this.getTransactionsWithTransfersUseCaseProvider = getTransactionsWithTransfersUseCaseProvider;
  }

  // Returns a new object on each call; nothing here caches it.
  @Override
  public GroupVMFactory_AssistedFactory get() {
    return newInstance(getGroupWithBalanceUseCaseProvider, updateGroupUseCaseProvider, getTransactionsWithTransfersUseCaseProvider);
  }

  // Static equivalent of the constructor, for callers that hold the providers but do not call new.
  public static GroupVMFactory_AssistedFactory_Factory create(
      Provider<GetGroupWithBalanceUseCase> getGroupWithBalanceUseCaseProvider,
      Provider<UpdateGroupUseCase> updateGroupUseCaseProvider,
      Provider<GetTransactionsWithTransfersUseCase> getTransactionsWithTransfersUseCaseProvider) {
    return new GroupVMFactory_AssistedFactory_Factory(getGroupWithBalanceUseCaseProvider, updateGroupUseCaseProvider, getTransactionsWithTransfersUseCaseProvider);
  }

  // Usable without a factory instance; the arguments go to the assisted factory's constructor in
  // this same order.
  public static GroupVMFactory_AssistedFactory newInstance(
      Provider<GetGroupWithBalanceUseCase> getGroupWithBalanceUseCaseProvider,
      Provider<UpdateGroupUseCase> updateGroupUseCaseProvider,
      Provider<GetTransactionsWithTransfersUseCase> getTransactionsWithTransfersUseCaseProvider) {
    return new GroupVMFactory_AssistedFactory(getGroupWithBalanceUseCaseProvider, updateGroupUseCaseProvider, getTransactionsWithTransfersUseCaseProvider);
  }
}
