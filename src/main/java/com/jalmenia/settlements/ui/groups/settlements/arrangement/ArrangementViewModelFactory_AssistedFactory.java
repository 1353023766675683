/*
 * Builds an ArrangementViewModelFactory for a group id known only at run time, joining it with
 * three use cases supplied by dependency injection. Each create call asks every Provider for its
 * use case at that moment. Whether instances are shared between calls therefore depends on how
 * those providers are scoped.
 */
package com.jalmenia.settlements.ui.groups.settlements.arrangement;

import com.jalmenia.settlements.interactor.group.GetGVirtualUserWithBalanceUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupUseCase;
import com.jalmenia.settlements.interactor.group.GetPeopleWithGroupBalancesUseCase;

import javax.inject.Inject;
import javax.inject.Provider;

@SuppressWarnings("unused")
public final class ArrangementViewModelFactory_AssistedFactory implements ArrangementViewModelFactory.Creator {
    private final Provider<GetPeopleWithGroupBalancesUseCase> getPeopleWithGroupBalancesUseCase;

    private final Provider<GetGroupUseCase> getGroupUseCase;

    private final Provider<GetGVirtualUserWithBalanceUseCase> getGVirtualUserWithBalanceUseCase;

    @Inject
    public ArrangementViewModelFactory_AssistedFactory(
            Provider<GetPeopleWithGroupBalancesUseCase> getPeopleWithGroupBalancesUseCase,
            Provider<GetGroupUseCase> getGroupUseCase,
            Provider<GetGVirtualUserWithBalanceUseCase> getGVirtualUserWithBalanceUseCase) {
        this.getPeopleWithGroupBalancesUseCase = getPeopleWithGroupBalancesUseCase;
        this.getGroupUseCase = getGroupUseCase;
        this.getGVirtualUserWithBalanceUseCase = getGVirtualUserWithBalanceUseCase;
    }

    @Override
    public ArrangementViewModelFactory create(final long groupId) {
        return new ArrangementViewModelFactory(groupId, getPeopleWithGroupBalancesUseCase.get(), getGroupUseCase.get(), getGVirtualUserWithBalanceUseCase.get());
    }
}
