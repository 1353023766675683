/*
 * Creates a GTransactionDetailsVMFactory for the transaction details screen by joining the values
 * known only when the screen opens with use cases obtained from injected Providers. The @Inject
 * constructor receives twenty Providers and only stores them, so constructing this class resolves
 * no use case. Each call to create calls get on every Provider and passes the results, after the
 * five per-screen arguments, to the GTransactionDetailsVMFactory constructor. Callers hold it
 * through the GTransactionDetailsVMFactory.Creator interface.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details;

import com.jalmenia.settlements.interactor.currency.GetCurrencyRatioUseCase;
import com.jalmenia.settlements.interactor.features.GetReceiptFeatureAvailableUseCase;
import com.jalmenia.settlements.interactor.group.GetCurrencyByGTransactionUseCase;
import com.jalmenia.settlements.interactor.group.GetForWhomListInTransactionUseCase;
import com.jalmenia.settlements.interactor.group.GetForWhomUseCase;
import com.jalmenia.settlements.interactor.group.GetGTransactionUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupByGTransactionUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupCurrencyByTransactionUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupCurrencyUseCase;
import com.jalmenia.settlements.interactor.group.GetGroupUseCase;
import com.jalmenia.settlements.interactor.group.GetInitialForWhomListUseCase;
import com.jalmenia.settlements.interactor.group.GetMembersToSettleUseCase;
import com.jalmenia.settlements.interactor.group.GetNeedToShowAdBeforeCreateGTransactionUseCase;
import com.jalmenia.settlements.interactor.group.GetRateByTransactionUseCase;
import com.jalmenia.settlements.interactor.group.GetWhoPaidInTransactionUseCase;
import com.jalmenia.settlements.interactor.group.SaveGTransactionUseCase;
import com.jalmenia.settlements.interactor.group.SetGTransactionViewedUseCase;
import com.jalmenia.settlements.interactor.group.UpdateGTransactionUseCase;
import com.jalmenia.settlements.interactor.pref.GetAssociatedPUserId;
import com.jalmenia.settlements.model.GTransaction;
import com.jalmenia.settlements.model.GTransactionParams;
import com.jalmenia.settlements.util.CoroutineLauncher;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implementing Creator lets code that holds only the interface build a factory by supplying the
 * five per-screen values, without handling any of the injected dependencies itself.
 */
public final class GTransactionDetailsVMFactory_AssistedFactory implements GTransactionDetailsVMFactory.Creator {
  /**
   * Each field holds a Provider rather than an instance, so a use case is obtained only when
   * create runs; whether get returns a new or a shared object depends on how that type is bound
   * for injection.
   */
  private final Provider<GetGTransactionUseCase> getGTransactionUseCase;

  private final Provider<GetWhoPaidInTransactionUseCase> getWhoPaidInTransactionUseCase;

  private final Provider<GetInitialForWhomListUseCase> getInitialForWhomListUseCase;

  private final Provider<GetForWhomListInTransactionUseCase> getForWhomListInTransactionUseCase;

  private final Provider<GetGroupCurrencyByTransactionUseCase> getGroupCurrencyByTransactionUseCase;

  private final Provider<GetGroupCurrencyUseCase> getGroupCurrencyUseCase;

  private final Provider<GetForWhomUseCase> getForWhomUseCase;

  private final Provider<SaveGTransactionUseCase> saveGTransactionUseCase;

  private final Provider<UpdateGTransactionUseCase> updateGTransactionUseCase;

  private final Provider<GetRateByTransactionUseCase> getRateByTransactionUseCase;

  /**
   * The field name drops the G of its type, GetCurrencyByGTransactionUseCase; it is passed in the
   * same position as that type in the create call.
   */
  private final Provider<GetCurrencyByGTransactionUseCase> getCurrencyByTransactionUseCase;

  private final Provider<GetCurrencyRatioUseCase> getCurrencyRatioUseCase;

  private final Provider<GetGroupByGTransactionUseCase> getGroupByGTransactionUseCase;

  private final Provider<GetGroupUseCase> getGroupUseCase;

  private final Provider<GetReceiptFeatureAvailableUseCase> getReceiptFeatureAvailableUseCase;

  private final Provider<SetGTransactionViewedUseCase> setGTransactionViewedUseCase;

  private final Provider<GetAssociatedPUserId> getAssociatedPUserId;

  private final Provider<GetMembersToSettleUseCase> getMembersToSettleUseCase;

  private final Provider<CoroutineLauncher> coroutineLauncher;

  private final Provider<GetNeedToShowAdBeforeCreateGTransactionUseCase> getNeedToShowAdBeforeCreateGTransactionUseCase;

  /**
   * Stores the Providers without calling get on any of them, so building this object does no work
   * beyond keeping references.
   */
  @Inject
  public GTransactionDetailsVMFactory_AssistedFactory(
      Provider<GetGTransactionUseCase> getGTransactionUseCase,
      Provider<GetWhoPaidInTransactionUseCase> getWhoPaidInTransactionUseCase,
      Provider<GetInitialForWhomListUseCase> getInitialForWhomListUseCase,
      Provider<GetForWhomListInTransactionUseCase> getForWhomListInTransactionUseCase,
      Provider<GetGroupCurrencyByTransactionUseCase> getGroupCurrencyByTransactionUseCase,
      Provider<GetGroupCurrencyUseCase> getGroupCurrencyUseCase,
      Provider<GetForWhomUseCase> getForWhomUseCase,
      Provider<SaveGTransactionUseCase> saveGTransactionUseCase,
      Provider<UpdateGTransactionUseCase> updateGTransactionUseCase,
      Provider<GetRateByTransactionUseCase> getRateByTransactionUseCase,
      Provider<GetCurrencyByGTransactionUseCase> getCurrencyByTransactionUseCase,
      Provider<GetCurrencyRatioUseCase> getCurrencyRatioUseCase,
      Provider<GetGroupByGTransactionUseCase> getGroupByGTransactionUseCase,
      Provider<GetGroupUseCase> getGroupUseCase,
      Provider<GetReceiptFeatureAvailableUseCase> getReceiptFeatureAvailableUseCase,
      Provider<SetGTransactionViewedUseCase> setGTransactionViewedUseCase,
      Provider<GetAssociatedPUserId> getAssociatedPUserId,
      Provider<GetMembersToSettleUseCase> getMembersToSettleUseCase,
      Provider<CoroutineLauncher> coroutineLauncher,
      Provider<GetNeedToShowAdBeforeCreateGTransactionUseCase> getNeedToShowAdBeforeCreateGTransactionUseCase) {
    this.getGTransactionUseCase = getGTransactionUseCase;
    this.getWhoPaidInTransactionUseCase = getWhoPaidInTransactionUseCase;
    this.getInitialForWhomListUseCase = getInitialForWhomListUseCase;
    this.getForWhomListInTransactionUseCase = getForWhomListInTransactionUseCase;
    this.getGroupCurrencyByTransactionUseCase = getGroupCurrencyByTransactionUseCase;
    this.getGroupCurrencyUseCase = getGroupCurrencyUseCase;
    this.getForWhomUseCase = getForWhomUseCase;
    this.saveGTransactionUseCase = saveGTransactionUseCase;
    this.updateGTransactionUseCase = updateGTransactionUseCase;
    this.getRateByTransactionUseCase = getRateByTransactionUseCase;
    this.getCurrencyByTransactionUseCase = getCurrencyByTransactionUseCase;
    this.getCurrencyRatioUseCase = getCurrencyRatioUseCase;
    this.getGroupByGTransactionUseCase = getGroupByGTransactionUseCase;
    this.getGroupUseCase = getGroupUseCase;
    this.getReceiptFeatureAvailableUseCase = getReceiptFeatureAvailableUseCase;
    this.setGTransactionViewedUseCase = setGTransactionViewedUseCase;
    this.getAssociatedPUserId = getAssociatedPUserId;
    this.getMembersToSettleUseCase = getMembersToSettleUseCase;
    this.coroutineLauncher = coroutineLauncher;
    this.getNeedToShowAdBeforeCreateGTransactionUseCase = getNeedToShowAdBeforeCreateGTransactionUseCase;
  }

  /**
   * The interface lists links before transactionId, while the constructor call below takes
   * transactionId first; keep both orders in mind when adding or moving a parameter.
   * navigateToTransactionDetails is a callback taking a Long and returning Unit.
   */
  @Override
  public GTransactionDetailsVMFactory create(List<String> links, long transactionId,
      GTransactionParams initialTransactionParams,
      GTransaction.TransactionType initialTransactionType,
      Function1<? super Long, Unit> navigateToTransactionDetails) {
    // The order of the get results must match the GTransactionDetailsVMFactory constructor's
    // parameters, and every Provider is resolved on each call, so two create calls fetch their use
    // cases separately.
    return new GTransactionDetailsVMFactory(transactionId, links, initialTransactionParams, initialTransactionType, navigateToTransactionDetails, getGTransactionUseCase.get(), getWhoPaidInTransactionUseCase.get(), getInitialForWhomListUseCase.get(), getForWhomListInTransactionUseCase.get(), getGroupCurrencyByTransactionUseCase.get(), getGroupCurrencyUseCase.get(), getForWhomUseCase.get(), saveGTransactionUseCase.get(), updateGTransactionUseCase.get(), getRateByTransactionUseCase.get(), getCurrencyByTransactionUseCase.get(), getCurrencyRatioUseCase.get(), getGroupByGTransactionUseCase.get(), getGroupUseCase.get(), getReceiptFeatureAvailableUseCase.get(), setGTransactionViewedUseCase.get(), getAssociatedPUserId.get(), getMembersToSettleUseCase.get(), coroutineLauncher.get(), getNeedToShowAdBeforeCreateGTransactionUseCase.get());
  }
}
