/*
 * Dagger factory that produces ArrangementViewModelFactory_AssistedFactory instances. It keeps the
 * three use-case Providers and hands them over unresolved. As a result, no use case is obtained
 * when the assisted factory is built, only later when that factory's create method runs. The
 * static create builds this factory from providers, and newInstance builds the assisted factory
 * directly from the same providers without going through get.
 */
package com.jalmenia.settlements.ui.groups.settlements.arrangement;

import com.jalmenia.settlements.interactor.group.GetGVirtualUserWithBalanceUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupUseCase;
import com.jalmenia.settlements.interactor.group.GetPeopleWithGroupBalancesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ArrangementViewModelFactory_AssistedFactory_Factory implements Factory<ArrangementViewModelFactory_AssistedFactory> {
  // Each field holds a Provider, not a use case, and get passes it on unchanged.
  private final Provider<GetPeopleWithGroupBalancesUseCase> getPeopleWithGroupBalancesUseCaseProvider;

  private final Provider<GetGroupUseCase> getGroupUseCaseProvider;

  private final Provider<GetGVirtualUserWithBalanceUseCase> getGVirtualUserWithBalanceUseCaseProvider;

  public ArrangementViewModelFactory_AssistedFactory_Factory(
      Provider<GetPeopleWithGroupBalancesUseCase> getPeopleWithGroupBalancesUseCaseProvider,
      Provider<GetGroupUseCase> getGroupUseCaseProvider,
      Provider<GetGVirtualUserWithBalanceUseCase> getGVirtualUserWithBalanceUseCaseProvider) {
    this.getPeopleWithGroupBalancesUseCaseProvider = getPeopleWithGroupBalancesUseCaseProvider;
    this.getGroupUseCaseProvider = getGroupUseCaseProvider;
    this.getGVirtualUserWithBalanceUseCaseProvider = getGVirtualUserWithBalanceUseCaseProvider;
  }

  @Override
  public ArrangementViewModelFactory_AssistedFactory get() {
    return newInstance(getPeopleWithGroupBalancesUseCaseProvider, getGroupUseCaseProvider, getGVirtualUserWithBalanceUseCaseProvider);
  }

  // Static construction path that adds no checks. A null provider goes unnoticed until the
  // assisted factory's create calls get on it and throws NullPointerException.
  public static ArrangementViewModelFactory_AssistedFactory_Factory create(
      Provider<GetPeopleWithGroupBalancesUseCase> getPeopleWithGroupBalancesUseCaseProvider,
      Provider<GetGroupUseCase> getGroupUseCaseProvider,
      Provider<GetGVirtualUserWithBalanceUseCase> getGVirtualUserWithBalanceUseCaseProvider) {
    return new ArrangementViewModelFactory_AssistedFactory_Factory(getPeopleWithGroupBalancesUseCaseProvider, getGroupUseCaseProvider, getGVirtualUserWithBalanceUseCaseProvider);
  }

  // Lets callers build the assisted factory from providers they already hold, with the same
  // argument order that get uses.
  public static ArrangementViewModelFactory_AssistedFactory newInstance(
      Provider<GetPeopleWithGroupBalancesUseCase> getPeopleWithGroupBalancesUseCaseProvider,
      Provider<GetGroupUseCase> getGroupUseCaseProvider,
      Provider<GetGVirtualUserWithBalanceUseCase> getGVirtualUserWithBalanceUseCaseProvider) {
    return new ArrangementViewModelFactory_AssistedFactory(getPeopleWithGroupBalancesUseCaseProvider, getGroupUseCaseProvider, getGVirtualUserWithBalanceUseCaseProvider);
  }
}
