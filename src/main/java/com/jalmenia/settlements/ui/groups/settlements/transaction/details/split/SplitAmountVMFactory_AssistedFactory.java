/*
 * Implements SplitAmountVMFactory.Creator by combining values supplied by the caller (the for-whom
 * entries, split type and currency) with two injected use cases to build a SplitAmountVMFactory.
 * Each create call builds a separate factory.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details.split;

import com.jalmenia.settlements.interactor.group.SplitAmountUseCase;
import com.jalmenia.settlements.interactor.group.SplitInitialAmountUseCase;
import com.jalmenia.settlements.model.Currency;
import com.jalmenia.settlements.model.ForWhom;
import com.jalmenia.settlements.model.SplitType;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public final class SplitAmountVMFactory_AssistedFactory implements SplitAmountVMFactory.Creator {
  private final Provider<SplitInitialAmountUseCase> splitInitialAmountUseCase;

  private final Provider<SplitAmountUseCase> splitAmountUseCase;

  @Inject
  public SplitAmountVMFactory_AssistedFactory(Provider<SplitInitialAmountUseCase> splitInitialAmountUseCase,
      Provider<SplitAmountUseCase> splitAmountUseCase) {
    this.splitInitialAmountUseCase = splitInitialAmountUseCase;
    this.splitAmountUseCase = splitAmountUseCase;
  }

  @Override
  public SplitAmountVMFactory create(List<ForWhom> queryForWhom, SplitType splitType,
      Currency currency) {
    // Both providers are asked for a use case on every call, so whether factories share use-case
    // instances depends on how those providers are scoped.
    return new SplitAmountVMFactory(queryForWhom, splitType, currency, splitInitialAmountUseCase.get(), splitAmountUseCase.get());
  }
}
