/*
 * Creates PTransactionDetailsVMFactory objects that combine values known only when the details
 * screen opens with dependencies supplied by injection. The injected constructor stores twelve
 * Providers. create then receives transactionId, the optional PTransactionParams and the
 * onCloseDetails callback, calls get() on every Provider, and passes all fifteen values into the
 * PTransactionDetailsVMFactory constructor. Nothing is cached between calls, so each create builds
 * a separate factory whose dependencies are shared or fresh according to each Provider's scope.
 */
package com.jalmenia.settlements.ui.personal.transaction.details;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
import com.jalmenia.settlements.model.PTransactionParams;
import com.jalmenia.settlements.util.CoroutineLauncher;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PTransactionDetailsVMFactory_AssistedFactory implements PTransactionDetailsVMFactory.Creator {
  // Each field holds a Provider rather than the dependency itself, so lookup waits until create
  // runs instead of happening when this object is injected.
  private final Provider<GetPersonalTransactionUseCase> getPersonalTransactionUseCase;

  private final Provider<GetPVirtualUserUseCase> getPVirtualUserUseCase;

  private final Provider<GetCurrencyRatioUseCase> getCurrencyRatioUseCase;

  private final Provider<SavePTransactionUseCase> savePTransactionUseCase;

  private final Provider<UpdatePTransactionUseCase> updatePTransactionUseCase;

  private final Provider<GetReceiptFeatureAvailableUseCase> getReceiptFeatureAvailableUseCase;

  private final Provider<GetPTransactionStatusUseCase> getPTransactionStatusUseCase;

  private final Provider<SetApprovalStatusForPTransactionUseCase> setApprovalStatusForPTransactionUseCase;

  private final Provider<DeletePTransactionsUseCase> deletePTransactionsUseCase;

  // CoroutineLauncher is resolved on each create call like the use cases, so each created factory
  // receives whatever instance the Provider yields at that moment.
  private final Provider<CoroutineLauncher> coroutineLauncher;

  private final Provider<SetPTransactionViewedUseCase> setPTransactionViewedUseCase;

  private final Provider<GetNeedToShowAdBeforeCreatePTransactionUseCase> getNeedToShowAdBeforeCreatePTransactionUseCase;

  // @Inject lets Dagger build this class by supplying a Provider for each parameter. Adding a
  // dependency means a new parameter, a new field, and a matching get() call in create.
  @Inject
  public PTransactionDetailsVMFactory_AssistedFactory(
      Provider<GetPersonalTransactionUseCase> getPersonalTransactionUseCase,
      Provider<GetPVirtualUserUseCase> getPVirtualUserUseCase,
      Provider<GetCurrencyRatioUseCase> getCurrencyRatioUseCase,
      Provider<SavePTransactionUseCase> savePTransactionUseCase,
      Provider<UpdatePTransactionUseCase> updatePTransactionUseCase,
      Provider<GetReceiptFeatureAvailableUseCase> getReceiptFeatureAvailableUseCase,
      Provider<GetPTransactionStatusUseCase> getPTransactionStatusUseCase,
      Provider<SetApprovalStatusForPTransactionUseCase> setApprovalStatusForPTransactionUseCase,
      Provider<DeletePTransactionsUseCase> deletePTransactionsUseCase,
      Provider<CoroutineLauncher> coroutineLauncher,
      Provider<SetPTransactionViewedUseCase> setPTransactionViewedUseCase,
      Provider<GetNeedToShowAdBeforeCreatePTransactionUseCase> getNeedToShowAdBeforeCreatePTransactionUseCase) {
    this.getPersonalTransactionUseCase = getPersonalTransactionUseCase;
    this.getPVirtualUserUseCase = getPVirtualUserUseCase;
    this.getCurrencyRatioUseCase = getCurrencyRatioUseCase;
    this.savePTransactionUseCase = savePTransactionUseCase;
    this.updatePTransactionUseCase = updatePTransactionUseCase;
    this.getReceiptFeatureAvailableUseCase = getReceiptFeatureAvailableUseCase;
    this.getPTransactionStatusUseCase = getPTransactionStatusUseCase;
    this.setApprovalStatusForPTransactionUseCase = setApprovalStatusForPTransactionUseCase;
    this.deletePTransactionsUseCase = deletePTransactionsUseCase;
    this.coroutineLauncher = coroutineLauncher;
    this.setPTransactionViewedUseCase = setPTransactionViewedUseCase;
    this.getNeedToShowAdBeforeCreatePTransactionUseCase = getNeedToShowAdBeforeCreatePTransactionUseCase;
  }

  // Neither params nor onCloseDetails is checked here: params may be null as annotated, and
  // onCloseDetails, a Kotlin function taking a Long and returning Unit, is passed on unchanged.
  @Override
  public PTransactionDetailsVMFactory create(long transactionId,
      @Nullable PTransactionParams params,
      @NonNull Function1<? super Long, Unit> onCloseDetails) {
    // Arguments go in the order the PTransactionDetailsVMFactory constructor declares them: the
    // three runtime values first, then the twelve dependencies in the same order as the fields
    // above. Every get() happens here on each call, so a Provider that fails makes create throw.
    return new PTransactionDetailsVMFactory(transactionId, params, onCloseDetails,
        getPersonalTransactionUseCase.get(), getPVirtualUserUseCase.get(),
        getCurrencyRatioUseCase.get(), savePTransactionUseCase.get(),
        updatePTransactionUseCase.get(), getReceiptFeatureAvailableUseCase.get(),
        getPTransactionStatusUseCase.get(), setApprovalStatusForPTransactionUseCase.get(),
        deletePTransactionsUseCase.get(), coroutineLauncher.get(),
        setPTransactionViewedUseCase.get(), getNeedToShowAdBeforeCreatePTransactionUseCase.get());
  }
}
