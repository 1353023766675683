/*
 * Implements Dagger's Factory for ExpenseTransactionDetailsVMFactory_AssistedFactory, so the
 * object graph can build it from ten Providers. create wraps the Providers in one of these
 * factories, and get hands the same Providers to newInstance each time it is called. newInstance
 * calls the @Inject constructor with the Providers themselves, not with values taken from them. No
 * Provider.get call happens in this class, so building the assisted factory never builds a use
 * case; that waits until its own create method runs.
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
import com.jalmenia.settlements.util.CoroutineLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Silences the unchecked, raw-type and Kotlin-internal warnings this class would otherwise raise.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExpenseTransactionDetailsVMFactory_AssistedFactory_Factory implements Factory<ExpenseTransactionDetailsVMFactory_AssistedFactory> {
  // The Provider references are stored once and never replaced, so every get call passes the same
  // ten to newInstance.
  private final Provider<GetCurrencyRatioUseCase> getCurrencyRatioUseCaseProvider;

  private final Provider<SaveExpenseTransactionUseCase> saveExpenseTransactionUseCaseProvider;

  private final Provider<UpdateExpenseTransactionUseCase> updateExpenseTransactionUseCaseProvider;

  private final Provider<GetReceiptFeatureAvailableUseCase> getReceiptFeatureAvailableUseCaseProvider;

  private final Provider<DeleteExpenseTransactionUseCase> deleteExpenseTransactionsUseCaseProvider;

  private final Provider<CoroutineLauncher> coroutineLauncherProvider;

  private final Provider<GetExpenseUseCase> getExpenseUseCaseProvider;

  private final Provider<GetPMyselfUseCase> getPMyselfUseCaseProvider;

  private final Provider<GetExpenseTransactionUseCase> getExpenseTransactionUseCaseProvider;

  private final Provider<GetNeedToShowInterstitialAdExpenseUseCase> getNeedToShowInterstitialAdExpenseUseCaseProvider;

  // Only stores the Providers; none of them is asked for a value here.
  public ExpenseTransactionDetailsVMFactory_AssistedFactory_Factory(
      Provider<GetCurrencyRatioUseCase> getCurrencyRatioUseCaseProvider,
      Provider<SaveExpenseTransactionUseCase> saveExpenseTransactionUseCaseProvider,
      Provider<UpdateExpenseTransactionUseCase> updateExpenseTransactionUseCaseProvider,
      Provider<GetReceiptFeatureAvailableUseCase> getReceiptFeatureAvailableUseCaseProvider,
      Provider<DeleteExpenseTransactionUseCase> deleteExpenseTransactionsUseCaseProvider,
      Provider<CoroutineLauncher> coroutineLauncherProvider,
      Provider<GetExpenseUseCase> getExpenseUseCaseProvider,
      Provider<GetPMyselfUseCase> getPMyselfUseCaseProvider,
      Provider<GetExpenseTransactionUseCase> getExpenseTransactionUseCaseProvider,
      Provider<GetNeedToShowInterstitialAdExpenseUseCase> getNeedToShowInterstitialAdExpenseUseCaseProvider) {
    this.getCurrencyRatioUseCaseProvider = getCurrencyRatioUseCaseProvider;
    this.saveExpenseTransactionUseCaseProvider = saveExpenseTransactionUseCaseProvider;
    this.updateExpenseTransactionUseCaseProvider = updateExpenseTransactionUseCaseProvider;
    this.getReceiptFeatureAvailableUseCaseProvider = getReceiptFeatureAvailableUseCaseProvider;
    this.deleteExpenseTransactionsUseCaseProvider = deleteExpenseTransactionsUseCaseProvider;
    this.coroutineLauncherProvider = coroutineLauncherProvider;
    this.getExpenseUseCaseProvider = getExpenseUseCaseProvider;
    this.getPMyselfUseCaseProvider = getPMyselfUseCaseProvider;
    this.getExpenseTransactionUseCaseProvider = getExpenseTransactionUseCaseProvider;
    this.getNeedToShowInterstitialAdExpenseUseCaseProvider = getNeedToShowInterstitialAdExpenseUseCaseProvider;
  }

  @Override
  public ExpenseTransactionDetailsVMFactory_AssistedFactory get() {
    // Returns a new assisted factory on every call, each built around the same Providers held by
    // this object.
    return newInstance(getCurrencyRatioUseCaseProvider, saveExpenseTransactionUseCaseProvider, updateExpenseTransactionUseCaseProvider, getReceiptFeatureAvailableUseCaseProvider, deleteExpenseTransactionsUseCaseProvider, coroutineLauncherProvider, getExpenseUseCaseProvider, getPMyselfUseCaseProvider, getExpenseTransactionUseCaseProvider, getNeedToShowInterstitialAdExpenseUseCaseProvider);
  }

  // Static way to build this Factory. It performs no lookups and only keeps the Providers for
  // later get calls.
  public static ExpenseTransactionDetailsVMFactory_AssistedFactory_Factory create(
      Provider<GetCurrencyRatioUseCase> getCurrencyRatioUseCaseProvider,
      Provider<SaveExpenseTransactionUseCase> saveExpenseTransactionUseCaseProvider,
      Provider<UpdateExpenseTransactionUseCase> updateExpenseTransactionUseCaseProvider,
      Provider<GetReceiptFeatureAvailableUseCase> getReceiptFeatureAvailableUseCaseProvider,
      Provider<DeleteExpenseTransactionUseCase> deleteExpenseTransactionsUseCaseProvider,
      Provider<CoroutineLauncher> coroutineLauncherProvider,
      Provider<GetExpenseUseCase> getExpenseUseCaseProvider,
      Provider<GetPMyselfUseCase> getPMyselfUseCaseProvider,
      Provider<GetExpenseTransactionUseCase> getExpenseTransactionUseCaseProvider,
      Provider<GetNeedToShowInterstitialAdExpenseUseCase> getNeedToShowInterstitialAdExpenseUseCaseProvider) {
    return new ExpenseTransactionDetailsVMFactory_AssistedFactory_Factory(getCurrencyRatioUseCaseProvider, saveExpenseTransactionUseCaseProvider, updateExpenseTransactionUseCaseProvider, getReceiptFeatureAvailableUseCaseProvider, deleteExpenseTransactionsUseCaseProvider, coroutineLauncherProvider, getExpenseUseCaseProvider, getPMyselfUseCaseProvider, getExpenseTransactionUseCaseProvider, getNeedToShowInterstitialAdExpenseUseCaseProvider);
  }

  // Builds the assisted factory directly from the Providers, with no Factory object needed. The
  // parameter order mirrors the constructor's, so both must change together.
  public static ExpenseTransactionDetailsVMFactory_AssistedFactory newInstance(
      Provider<GetCurrencyRatioUseCase> getCurrencyRatioUseCaseProvider,
      Provider<SaveExpenseTransactionUseCase> saveExpenseTransactionUseCaseProvider,
      Provider<UpdateExpenseTransactionUseCase> updateExpenseTransactionUseCaseProvider,
      Provider<GetReceiptFeatureAvailableUseCase> getReceiptFeatureAvailableUseCaseProvider,
      Provider<DeleteExpenseTransactionUseCase> deleteExpenseTransactionsUseCaseProvider,
      Provider<CoroutineLauncher> coroutineLauncherProvider,
      Provider<GetExpenseUseCase> getExpenseUseCaseProvider,
      Provider<GetPMyselfUseCase> getPMyselfUseCaseProvider,
      Provider<GetExpenseTransactionUseCase> getExpenseTransactionUseCaseProvider,
      Provider<GetNeedToShowInterstitialAdExpenseUseCase> getNeedToShowInterstitialAdExpenseUseCaseProvider) {
    // The Providers are passed on as they are, so the assisted factory resolves them only when its
    // create method is called.
    return new ExpenseTransactionDetailsVMFactory_AssistedFactory(getCurrencyRatioUseCaseProvider, saveExpenseTransactionUseCaseProvider, updateExpenseTransactionUseCaseProvider, getReceiptFeatureAvailableUseCaseProvider, deleteExpenseTransactionsUseCaseProvider, coroutineLauncherProvider, getExpenseUseCaseProvider, getPMyselfUseCaseProvider, getExpenseTransactionUseCaseProvider, getNeedToShowInterstitialAdExpenseUseCaseProvider);
  }
}
