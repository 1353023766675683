/*
 * Supplies GVirtualUserVMFactory_AssistedFactory objects through dagger's Factory interface.
 * Wiring code calls the static create with ten use case providers, and the constructor stores
 * them. Each get then passes the providers, not values obtained from them, to newInstance, which
 * builds a new assisted factory. As a result get neither caches nor calls any provider: use cases
 * are resolved later, inside the assisted factory's create. newInstance also serves callers that
 * already hold the providers and don't need a Factory.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GVirtualUserVMFactory_AssistedFactory_Factory implements Factory<GVirtualUserVMFactory_AssistedFactory> {
  /**
   * One provider per use case. They are kept unchanged and handed on as provider objects, never
   * unwrapped in this class.
   */
  private final Provider<GetGroupUseCase> getGroupUseCaseProvider;

  private final Provider<GetGVirtualUserWithBalanceUseCase> getGVirtualUserWithBalanceUseCaseProvider;

  private final Provider<SaveGVUserUseCase> saveGVUserUseCaseProvider;

  private final Provider<GetTransactionsWithTransfersUseCase> getTransactionsWithTransfersUseCaseProvider;

  private final Provider<GetGroupsByGUserIdUseCase> getGroupsByGUserIdProvider;

  private final Provider<GetPersonWithBalanceUseCase> getPersonWithBalanceUseCaseProvider;

  private final Provider<GetGTransfersUseCase> getGTransfersUseCaseProvider;

  private final Provider<SetApprovalStatusForPTransactionUseCase> setApprovalStatusForPTransactionUseCaseProvider;

  private final Provider<IsAnyUserInGroupOccupiedByMeUseCase> isAnyUserInGroupOccupiedByMeUseCaseProvider;

  private final Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCaseProvider;

  /**
   * Parameters keep the same order as in create, newInstance and the assisted factory's
   * constructor. Each has its own provider type, so passing them out of order fails to compile
   * instead of wiring the wrong use case.
   */
  public GVirtualUserVMFactory_AssistedFactory_Factory(
      Provider<GetGroupUseCase> getGroupUseCaseProvider,
      Provider<GetGVirtualUserWithBalanceUseCase> getGVirtualUserWithBalanceUseCaseProvider,
      Provider<SaveGVUserUseCase> saveGVUserUseCaseProvider,
      Provider<GetTransactionsWithTransfersUseCase> getTransactionsWithTransfersUseCaseProvider,
      Provider<GetGroupsByGUserIdUseCase> getGroupsByGUserIdProvider,
      Provider<GetPersonWithBalanceUseCase> getPersonWithBalanceUseCaseProvider,
      Provider<GetGTransfersUseCase> getGTransfersUseCaseProvider,
      Provider<SetApprovalStatusForPTransactionUseCase> setApprovalStatusForPTransactionUseCaseProvider,
      Provider<IsAnyUserInGroupOccupiedByMeUseCase> isAnyUserInGroupOccupiedByMeUseCaseProvider,
      Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCaseProvider) {
    this.getGroupUseCaseProvider = getGroupUseCaseProvider;
    this.getGVirtualUserWithBalanceUseCaseProvider = getGVirtualUserWithBalanceUseCaseProvider;
    this.saveGVUserUseCaseProvider = saveGVUserUseCaseProvider;
    this.getTransactionsWithTransfersUseCaseProvider = getTransactionsWithTransfersUseCaseProvider;
    this.getGroupsByGUserIdProvider = getGroupsByGUserIdProvider;
    this.getPersonWithBalanceUseCaseProvider = getPersonWithBalanceUseCaseProvider;
    this.getGTransfersUseCaseProvider = getGTransfersUseCaseProvider;
    this.setApprovalStatusForPTransactionUseCaseProvider = setApprovalStatusForPTransactionUseCaseProvider;
    this.isAnyUserInGroupOccupiedByMeUseCaseProvider = isAnyUserInGroupOccupiedByMeUseCaseProvider;
    this.getDefaultCurrencyUseCaseProvider = getDefaultCurrencyUseCaseProvider;
  }

  /**
   * Builds a new assisted factory on every call, with no caching here. Two gets return distinct
   * objects that share the same ten providers.
   */
  @Override
  public GVirtualUserVMFactory_AssistedFactory get() {
    // Passes the providers themselves, so no use case is requested at this point. That request
    // happens each time the returned object's create is called.
    return newInstance(getGroupUseCaseProvider, getGVirtualUserWithBalanceUseCaseProvider, saveGVUserUseCaseProvider, getTransactionsWithTransfersUseCaseProvider, getGroupsByGUserIdProvider, getPersonWithBalanceUseCaseProvider, getGTransfersUseCaseProvider, setApprovalStatusForPTransactionUseCaseProvider, isAnyUserInGroupOccupiedByMeUseCaseProvider, getDefaultCurrencyUseCaseProvider);
  }

  /**
   * Only calls the constructor. No provider is invoked, so this is free of side effects on the
   * dependency graph.
   */
  public static GVirtualUserVMFactory_AssistedFactory_Factory create(
      Provider<GetGroupUseCase> getGroupUseCaseProvider,
      Provider<GetGVirtualUserWithBalanceUseCase> getGVirtualUserWithBalanceUseCaseProvider,
      Provider<SaveGVUserUseCase> saveGVUserUseCaseProvider,
      Provider<GetTransactionsWithTransfersUseCase> getTransactionsWithTransfersUseCaseProvider,
      Provider<GetGroupsByGUserIdUseCase> getGroupsByGUserIdProvider,
      Provider<GetPersonWithBalanceUseCase> getPersonWithBalanceUseCaseProvider,
      Provider<GetGTransfersUseCase> getGTransfersUseCaseProvider,
      Provider<SetApprovalStatusForPTransactionUseCase> setApprovalStatusForPTransactionUseCaseProvider,
      Provider<IsAnyUserInGroupOccupiedByMeUseCase> isAnyUserInGroupOccupiedByMeUseCaseProvider,
      Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCaseProvider) {
    return new GVirtualUserVMFactory_AssistedFactory_Factory(getGroupUseCaseProvider, getGVirtualUserWithBalanceUseCaseProvider, saveGVUserUseCaseProvider, getTransactionsWithTransfersUseCaseProvider, getGroupsByGUserIdProvider, getPersonWithBalanceUseCaseProvider, getGTransfersUseCaseProvider, setApprovalStatusForPTransactionUseCaseProvider, isAnyUserInGroupOccupiedByMeUseCaseProvider, getDefaultCurrencyUseCaseProvider);
  }

  /**
   * Wraps the given providers unchanged in a new assisted factory. It resolves nothing now; the
   * assisted factory resolves each provider per create call.
   */
  public static GVirtualUserVMFactory_AssistedFactory newInstance(
      Provider<GetGroupUseCase> getGroupUseCaseProvider,
      Provider<GetGVirtualUserWithBalanceUseCase> getGVirtualUserWithBalanceUseCaseProvider,
      Provider<SaveGVUserUseCase> saveGVUserUseCaseProvider,
      Provider<GetTransactionsWithTransfersUseCase> getTransactionsWithTransfersUseCaseProvider,
      Provider<GetGroupsByGUserIdUseCase> getGroupsByGUserIdProvider,
      Provider<GetPersonWithBalanceUseCase> getPersonWithBalanceUseCaseProvider,
      Provider<GetGTransfersUseCase> getGTransfersUseCaseProvider,
      Provider<SetApprovalStatusForPTransactionUseCase> setApprovalStatusForPTransactionUseCaseProvider,
      Provider<IsAnyUserInGroupOccupiedByMeUseCase> isAnyUserInGroupOccupiedByMeUseCaseProvider,
      Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCaseProvider) {
    return new GVirtualUserVMFactory_AssistedFactory(getGroupUseCaseProvider, getGVirtualUserWithBalanceUseCaseProvider, saveGVUserUseCaseProvider, getTransactionsWithTransfersUseCaseProvider, getGroupsByGUserIdProvider, getPersonWithBalanceUseCaseProvider, getGTransfersUseCaseProvider, setApprovalStatusForPTransactionUseCaseProvider, isAnyUserInGroupOccupiedByMeUseCaseProvider, getDefaultCurrencyUseCaseProvider);
  }
}
