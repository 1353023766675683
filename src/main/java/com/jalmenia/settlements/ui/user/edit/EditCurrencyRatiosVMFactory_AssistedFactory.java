/*
 * Builds EditCurrencyRatiosVMFactory objects by joining the runtime values passed to create with
 * the two default-ratio use cases drawn from injected providers.
 */
package com.jalmenia.settlements.ui.user.edit;

import com.jalmenia.settlements.interactor.group.GetDefaultCurrencyRatiosForGroupUseCase;
import com.jalmenia.settlements.interactor.personal.edit.GetDefaultCurrencyRatiosForUserUseCase;
import com.jalmenia.settlements.model.Currency;

import javax.inject.Inject;
import javax.inject.Provider;

public final class EditCurrencyRatiosVMFactory_AssistedFactory implements EditCurrencyRatiosVMFactory.Creator {
  /**
   * Held as providers, so a use case is obtained on each create call rather than once at
   * injection.
   */
  private final Provider<GetDefaultCurrencyRatiosForUserUseCase> getDefaultCurrencyRatiosForUserUseCase;

  private final Provider<GetDefaultCurrencyRatiosForGroupUseCase> getDefaultCurrencyRatiosForGroupUseCase;

  @Inject
  public EditCurrencyRatiosVMFactory_AssistedFactory(
      Provider<GetDefaultCurrencyRatiosForUserUseCase> getDefaultCurrencyRatiosForUserUseCase,
      Provider<GetDefaultCurrencyRatiosForGroupUseCase> getDefaultCurrencyRatiosForGroupUseCase) {
    this.getDefaultCurrencyRatiosForUserUseCase = getDefaultCurrencyRatiosForUserUseCase;
    this.getDefaultCurrencyRatiosForGroupUseCase = getDefaultCurrencyRatiosForGroupUseCase;
  }

  @Override
  public EditCurrencyRatiosVMFactory create(long userId, long groupId, Currency originCurrency) {
    // The parameter order of create (userId, groupId, originCurrency) differs from the
    // constructor's (userId, originCurrency, groupId). Any reordering here must keep each id in
    // its matching slot.
    return new EditCurrencyRatiosVMFactory(userId, originCurrency, groupId, getDefaultCurrencyRatiosForUserUseCase.get(), getDefaultCurrencyRatiosForGroupUseCase.get());
  }
}
