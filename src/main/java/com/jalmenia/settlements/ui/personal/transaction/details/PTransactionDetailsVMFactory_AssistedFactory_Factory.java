/*
 * Supplies PTransactionDetailsVMFactory_AssistedFactory instances to a Dagger graph through the
 * Provider-based Factory interface. The constructor stores twelve providers: eleven for use cases
 * and one for a CoroutineLauncher. get() passes all twelve, unchanged and in one fixed order, to
 * newInstance, which hands them to the assisted factory's constructor. The Provider objects
 * themselves are passed on, not values taken from them, so no dependency is obtained or created in
 * this class. create() is the static way to build this factory from the same twelve providers.
 */
package com.jalmenia.settlements.ui.personal.transaction.details;

import com.jalmenia.settlements.interactor.currency.GetCurrencyRatioUseCase;
import com.jalmenia.settlements.interactor.features.GetReceiptFeatureAvailableUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.DeletePTransactionsUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetNeedToShowAdBeforeCreatePTransactionUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetPTransactionStatusUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetPersonalTransactionUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.SavePTransactionUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.SetApprovalStatusForPTransactionUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.SetPTransactionViewedUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.UpdatePTransactionUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetPVirtualUserUseCase;
import com.jalmenia.settlements.util.CoroutineLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PTransactionDetailsVMFactory_AssistedFactory_Factory implements Factory<PTransactionDetailsVMFactory_AssistedFactory> {
  /**
   * Every field holds a Provider rather than a use case. Nothing here calls Provider.get(), so
   * when and how often each dependency is fetched is left to the object newInstance builds.
   */
  private final Provider<GetPersonalTransactionUseCase> getPersonalTransactionUseCaseProvider;

  private final Provider<GetPVirtualUserUseCase> getPVirtualUserUseCaseProvider;

  private final Provider<GetCurrencyRatioUseCase> getCurrencyRatioUseCaseProvider;

  private final Provider<SavePTransactionUseCase> savePTransactionUseCaseProvider;

  private final Provider<UpdatePTransactionUseCase> updatePTransactionUseCaseProvider;

  private final Provider<GetReceiptFeatureAvailableUseCase> getReceiptFeatureAvailableUseCaseProvider;

  private final Provider<GetPTransactionStatusUseCase> getPTransactionStatusUseCaseProvider;

  private final Provider<SetApprovalStatusForPTransactionUseCase> setApprovalStatusForPTransactionUseCaseProvider;

  private final Provider<DeletePTransactionsUseCase> deletePTransactionsUseCaseProvider;

  private final Provider<CoroutineLauncher> coroutineLauncherProvider;

  private final Provider<SetPTransactionViewedUseCase> setPTransactionViewedUseCaseProvider;

  private final Provider<GetNeedToShowAdBeforeCreatePTransactionUseCase> getNeedToShowAdBeforeCreatePTransactionUseCaseProvider;

  /**
   * Parameters are positional and match the order used by create, newInstance and the assisted
   * factory's constructor. Because each Provider has a different type argument, swapping two of
   * them fails to compile instead of miswiring at run time.
   */
  public PTransactionDetailsVMFactory_AssistedFactory_Factory(
      Provider<GetPersonalTransactionUseCase> getPersonalTransactionUseCaseProvider,
      Provider<GetPVirtualUserUseCase> getPVirtualUserUseCaseProvider,
      Provider<GetCurrencyRatioUseCase> getCurrencyRatioUseCaseProvider,
      Provider<SavePTransactionUseCase> savePTransactionUseCaseProvider,
      Provider<UpdatePTransactionUseCase> updatePTransactionUseCaseProvider,
      Provider<GetReceiptFeatureAvailableUseCase> getReceiptFeatureAvailableUseCaseProvider,
      Provider<GetPTransactionStatusUseCase> getPTransactionStatusUseCaseProvider,
      Provider<SetApprovalStatusForPTransactionUseCase> setApprovalStatusForPTransactionUseCaseProvider,
      Provider<DeletePTransactionsUseCase> deletePTransactionsUseCaseProvider,
      Provider<CoroutineLauncher> coroutineLauncherProvider,
      Provider<SetPTransactionViewedUseCase> setPTransactionViewedUseCaseProvider,
      Provider<GetNeedToShowAdBeforeCreatePTransactionUseCase> getNeedToShowAdBeforeCreatePTransactionUseCaseProvider) {
    // Providers are stored exactly as passed, with no wrapping, so the same Provider instances
    // reach every assisted factory this object produces.
    this.getPersonalTransactionUseCaseProvider = getPersonalTransactionUseCaseProvider;
    this.getPVirtualUserUseCaseProvider = getPVirtualUserUseCaseProvider;
    this.getCurrencyRatioUseCaseProvider = getCurrencyRatioUseCaseProvider;
    this.savePTransactionUseCaseProvider = savePTransactionUseCaseProvider;
    this.updatePTransactionUseCaseProvider = updatePTransactionUseCaseProvider;
    this.getReceiptFeatureAvailableUseCaseProvider = getReceiptFeatureAvailableUseCaseProvider;
    this.getPTransactionStatusUseCaseProvider = getPTransactionStatusUseCaseProvider;
    this.setApprovalStatusForPTransactionUseCaseProvider = setApprovalStatusForPTransactionUseCaseProvider;
    this.deletePTransactionsUseCaseProvider = deletePTransactionsUseCaseProvider;
    this.coroutineLauncherProvider = coroutineLauncherProvider;
    this.setPTransactionViewedUseCaseProvider = setPTransactionViewedUseCaseProvider;
    this.getNeedToShowAdBeforeCreatePTransactionUseCaseProvider = getNeedToShowAdBeforeCreatePTransactionUseCaseProvider;
  }

  /**
   * Builds a new assisted factory on every call; nothing is cached. Two calls give two distinct
   * objects that share the same twelve providers.
   */
  @Override
  public PTransactionDetailsVMFactory_AssistedFactory get() {
    // Goes through the static newInstance so that the construction path is the same whether or not
    // a Factory object exists.
    return newInstance(getPersonalTransactionUseCaseProvider, getPVirtualUserUseCaseProvider, getCurrencyRatioUseCaseProvider, savePTransactionUseCaseProvider, updatePTransactionUseCaseProvider, getReceiptFeatureAvailableUseCaseProvider, getPTransactionStatusUseCaseProvider, setApprovalStatusForPTransactionUseCaseProvider, deletePTransactionsUseCaseProvider, coroutineLauncherProvider, setPTransactionViewedUseCaseProvider, getNeedToShowAdBeforeCreatePTransactionUseCaseProvider);
  }

  /**
   * Equivalent to calling the constructor directly. It exists so callers can obtain the Factory
   * without using new.
   */
  public static PTransactionDetailsVMFactory_AssistedFactory_Factory create(
      Provider<GetPersonalTransactionUseCase> getPersonalTransactionUseCaseProvider,
      Provider<GetPVirtualUserUseCase> getPVirtualUserUseCaseProvider,
      Provider<GetCurrencyRatioUseCase> getCurrencyRatioUseCaseProvider,
      Provider<SavePTransactionUseCase> savePTransactionUseCaseProvider,
      Provider<UpdatePTransactionUseCase> updatePTransactionUseCaseProvider,
      Provider<GetReceiptFeatureAvailableUseCase> getReceiptFeatureAvailableUseCaseProvider,
      Provider<GetPTransactionStatusUseCase> getPTransactionStatusUseCaseProvider,
      Provider<SetApprovalStatusForPTransactionUseCase> setApprovalStatusForPTransactionUseCaseProvider,
      Provider<DeletePTransactionsUseCase> deletePTransactionsUseCaseProvider,
      Provider<CoroutineLauncher> coroutineLauncherProvider,
      Provider<SetPTransactionViewedUseCase> setPTransactionViewedUseCaseProvider,
      Provider<GetNeedToShowAdBeforeCreatePTransactionUseCase> getNeedToShowAdBeforeCreatePTransactionUseCaseProvider) {
    return new PTransactionDetailsVMFactory_AssistedFactory_Factory(getPersonalTransactionUseCaseProvider, getPVirtualUserUseCaseProvider, getCurrencyRatioUseCaseProvider, savePTransactionUseCaseProvider, updatePTransactionUseCaseProvider, getReceiptFeatureAvailableUseCaseProvider, getPTransactionStatusUseCaseProvider, setApprovalStatusForPTransactionUseCaseProvider, deletePTransactionsUseCaseProvider, coroutineLauncherProvider, setPTransactionViewedUseCaseProvider, getNeedToShowAdBeforeCreatePTransactionUseCaseProvider);
  }

  /**
   * Static, so a caller that already holds the twelve providers can build an assisted factory
   * without first building this Factory. The get() method uses it with the stored fields.
   */
  public static PTransactionDetailsVMFactory_AssistedFactory newInstance(
      Provider<GetPersonalTransactionUseCase> getPersonalTransactionUseCaseProvider,
      Provider<GetPVirtualUserUseCase> getPVirtualUserUseCaseProvider,
      Provider<GetCurrencyRatioUseCase> getCurrencyRatioUseCaseProvider,
      Provider<SavePTransactionUseCase> savePTransactionUseCaseProvider,
      Provider<UpdatePTransactionUseCase> updatePTransactionUseCaseProvider,
      Provider<GetReceiptFeatureAvailableUseCase> getReceiptFeatureAvailableUseCaseProvider,
      Provider<GetPTransactionStatusUseCase> getPTransactionStatusUseCaseProvider,
      Provider<SetApprovalStatusForPTransactionUseCase> setApprovalStatusForPTransactionUseCaseProvider,
      Provider<DeletePTransactionsUseCase> deletePTransactionsUseCaseProvider,
      Provider<CoroutineLauncher> coroutineLauncherProvider,
      Provider<SetPTransactionViewedUseCase> setPTransactionViewedUseCaseProvider,
      Provider<GetNeedToShowAdBeforeCreatePTransactionUseCase> getNeedToShowAdBeforeCreatePTransactionUseCaseProvider) {
    // Forwards the providers in the constructor's parameter order. If the assisted factory gains,
    // loses or reorders a dependency, this call, the fields, the constructor and create must all
    // change together.
    return new PTransactionDetailsVMFactory_AssistedFactory(getPersonalTransactionUseCaseProvider, getPVirtualUserUseCaseProvider, getCurrencyRatioUseCaseProvider, savePTransactionUseCaseProvider, updatePTransactionUseCaseProvider, getReceiptFeatureAvailableUseCaseProvider, getPTransactionStatusUseCaseProvider, setApprovalStatusForPTransactionUseCaseProvider, deletePTransactionsUseCaseProvider, coroutineLauncherProvider, setPTransactionViewedUseCaseProvider, getNeedToShowAdBeforeCreatePTransactionUseCaseProvider);
  }
}
