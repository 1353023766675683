/*
 * Implements ExpenseTransactionDetailsVMFactory.Creator by combining values given per call with
 * injected dependencies. The injector supplies one Provider for each use case and for the
 * coroutine launcher. create takes the transaction id, the optional params and a change listener
 * from the caller, calls get on every Provider at that moment, and passes all the results to the
 * ExpenseTransactionDetailsVMFactory constructor. Because Providers are held rather than
 * instances, nothing is looked up until create runs, and each call makes fresh lookups whose
 * sharing is decided by the injector.
 */
package com.jalmenia.settlements.ui.expense.details;

import com.jalmenia.settlements.interactor.currency.GetCurrencyRatioUseCase;
import com.jalmenia.settlements.interactor.epxense.DeleteExpenseTransactionUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpenseTransactionUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpenseUseCase;
import com.jalmenia.settlements.interactor.epxense.GetNeedToShowInterstitialAdExpenseUseCase;
import com.jalmenia.settlements.interactor.epxense.SaveExpenseTransactionUseCase;
import com.jalmenia.settlements.interactor.epxense.UpdateExpenseTransactionUseCase;
import com.jalmenia.settlements.interactor.features.GetReceiptFeatureAvailableUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetPMyselfUseCase;
import com.jalmenia.settlements.model.ExpenseTransactionParams;
import com.jalmenia.settlements.util.CoroutineLauncher;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExpenseTransactionDetailsVMFactory_AssistedFactory implements ExpenseTransactionDetailsVMFactory.Creator {
  /**
   * Each dependency is held as a Provider and resolved only inside create, never at construction.
   */
  private final Provider<GetCurrencyRatioUseCase> getCurrencyRatioUseCase;

  private final Provider<SaveExpenseTransactionUseCase> saveExpenseTransactionUseCase;

  private final Provider<UpdateExpenseTransactionUseCase> updateExpenseTransactionUseCase;

  private final Provider<GetReceiptFeatureAvailableUseCase> getReceiptFeatureAvailableUseCase;

  private final Provider<DeleteExpenseTransactionUseCase> deleteExpenseTransactionsUseCase;

  private final Provider<CoroutineLauncher> coroutineLauncher;

  private final Provider<GetExpenseUseCase> getExpenseUseCase;

  private final Provider<GetPMyselfUseCase> getPMyselfUseCase;

  private final Provider<GetExpenseTransactionUseCase> getExpenseTransactionUseCase;

  private final Provider<GetNeedToShowInterstitialAdExpenseUseCase> getNeedToShowInterstitialAdExpenseUseCase;

  /**
   * The injector calls this with one Provider per dependency type. The constructor only stores
   * them and resolves nothing.
   */
  @Inject
  public ExpenseTransactionDetailsVMFactory_AssistedFactory(
      Provider<GetCurrencyRatioUseCase> getCurrencyRatioUseCase,
      Provider<SaveExpenseTransactionUseCase> saveExpenseTransactionUseCase,
      Provider<UpdateExpenseTransactionUseCase> updateExpenseTransactionUseCase,
      Provider<GetReceiptFeatureAvailableUseCase> getReceiptFeatureAvailableUseCase,
      Provider<DeleteExpenseTransactionUseCase> deleteExpenseTransactionsUseCase,
      Provider<CoroutineLauncher> coroutineLauncher,
      Provider<GetExpenseUseCase> getExpenseUseCase, Provider<GetPMyselfUseCase> getPMyselfUseCase,
      Provider<GetExpenseTransactionUseCase> getExpenseTransactionUseCase,
      Provider<GetNeedToShowInterstitialAdExpenseUseCase> getNeedToShowInterstitialAdExpenseUseCase) {
    this.getCurrencyRatioUseCase = getCurrencyRatioUseCase;
    this.saveExpenseTransactionUseCase = saveExpenseTransactionUseCase;
    this.updateExpenseTransactionUseCase = updateExpenseTransactionUseCase;
    this.getReceiptFeatureAvailableUseCase = getReceiptFeatureAvailableUseCase;
    this.deleteExpenseTransactionsUseCase = deleteExpenseTransactionsUseCase;
    this.coroutineLauncher = coroutineLauncher;
    this.getExpenseUseCase = getExpenseUseCase;
    this.getPMyselfUseCase = getPMyselfUseCase;
    this.getExpenseTransactionUseCase = getExpenseTransactionUseCase;
    this.getNeedToShowInterstitialAdExpenseUseCase = getNeedToShowInterstitialAdExpenseUseCase;
  }

  @Override
  public ExpenseTransactionDetailsVMFactory create(long transactionId,
      ExpenseTransactionParams transactionParams, Function1<? super Long, Unit> changeListener) {
    // The first three arguments come from the caller and the rest from the Providers, in the order
    // the ExpenseTransactionDetailsVMFactory constructor declares them. Every call returns a new
    // factory object.
    return new ExpenseTransactionDetailsVMFactory(transactionId, transactionParams, changeListener, getCurrencyRatioUseCase.get(), saveExpenseTransactionUseCase.get(), updateExpenseTransactionUseCase.get(), getReceiptFeatureAvailableUseCase.get(), deleteExpenseTransactionsUseCase.get(), coroutineLauncher.get(), getExpenseUseCase.get(), getPMyselfUseCase.get(), getExpenseTransactionUseCase.get(), getNeedToShowInterstitialAdExpenseUseCase.get());
  }
}
