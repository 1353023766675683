/*
 * Builds ArrangementOptionsVMFactory instances by pairing a caller-supplied ArrangementTransaction
 * with two use cases taken from injected providers. It keeps the providers rather than their
 * values, so every create call asks both providers again.
 */
package com.jalmenia.settlements.ui.groups.settlements.arrangement.options;

import com.jalmenia.settlements.interactor.group.GetGVirtualUserUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetPMyselfUseCase;
import com.jalmenia.settlements.model.ArrangementTransaction;

import javax.inject.Inject;
import javax.inject.Provider;

public final class ArrangementOptionsVMFactory_AssistedFactory implements ArrangementOptionsVMFactory.Creator {
  private final Provider<GetPMyselfUseCase> getPMyselfUseCase;

  private final Provider<GetGVirtualUserUseCase> getGVirtualUserUseCase;

  @Inject
  public ArrangementOptionsVMFactory_AssistedFactory(Provider<GetPMyselfUseCase> getPMyselfUseCase,
      Provider<GetGVirtualUserUseCase> getGVirtualUserUseCase) {
    this.getPMyselfUseCase = getPMyselfUseCase;
    this.getGVirtualUserUseCase = getGVirtualUserUseCase;
  }

  @Override
  public ArrangementOptionsVMFactory create(ArrangementTransaction arrangementTransaction) {
    // The transaction is supplied per call, while each use case is fetched at this moment from its
    // provider, so whether factories share a use case instance depends on how that provider is
    // scoped.
    return new ArrangementOptionsVMFactory(arrangementTransaction, getPMyselfUseCase.get(), getGVirtualUserUseCase.get());
  }
}
