/*
 * Supplies a dependency-injection factory that yields GTransactionDetailsVMFactory_AssistedFactory
 * objects, each built from the same fixed set of twenty javax.inject providers. The providers
 * arrive once, through the constructor or the static create method. They are kept in final fields
 * and forwarded unchanged, in a fixed positional order, whenever get builds a new object.
 * newInstance does the same build from caller-supplied providers. No provider is resolved here,
 * since the code never calls get on any of them. There is no mutable state, so objects can be
 * built any number of times and in any order.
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
import com.jalmenia.settlements.util.CoroutineLauncher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so a caller obtains a GTransactionDetailsVMFactory_AssistedFactory
 * through get, just as it would from any Provider. The class is final and holds nothing besides
 * the twenty providers.
 */
public final class GTransactionDetailsVMFactory_AssistedFactory_Factory implements Factory<GTransactionDetailsVMFactory_AssistedFactory> {
  /**
   * Each field below holds a Provider rather than a ready instance, so no use case is obtained
   * until something calls get on that provider. The fields are final and set only in the
   * constructor, so they cannot change after construction.
   */
  private final Provider<GetGTransactionUseCase> getGTransactionUseCaseProvider;

  private final Provider<GetWhoPaidInTransactionUseCase> getWhoPaidInTransactionUseCaseProvider;

  private final Provider<GetInitialForWhomListUseCase> getInitialForWhomListUseCaseProvider;

  private final Provider<GetForWhomListInTransactionUseCase> getForWhomListInTransactionUseCaseProvider;

  private final Provider<GetGroupCurrencyByTransactionUseCase> getGroupCurrencyByTransactionUseCaseProvider;

  private final Provider<GetGroupCurrencyUseCase> getGroupCurrencyUseCaseProvider;

  private final Provider<GetForWhomUseCase> getForWhomUseCaseProvider;

  private final Provider<SaveGTransactionUseCase> saveGTransactionUseCaseProvider;

  private final Provider<UpdateGTransactionUseCase> updateGTransactionUseCaseProvider;

  private final Provider<GetRateByTransactionUseCase> getRateByTransactionUseCaseProvider;

  /**
   * The field is named getCurrencyByTransactionUseCaseProvider, but its type argument is
   * GetCurrencyByGTransactionUseCase. Match it by type, not by name, when renaming or reordering
   * parameters.
   */
  private final Provider<GetCurrencyByGTransactionUseCase> getCurrencyByTransactionUseCaseProvider;

  private final Provider<GetCurrencyRatioUseCase> getCurrencyRatioUseCaseProvider;

  private final Provider<GetGroupByGTransactionUseCase> getGroupByGTransactionUseCaseProvider;

  private final Provider<GetGroupUseCase> getGroupUseCaseProvider;

  private final Provider<GetReceiptFeatureAvailableUseCase> getReceiptFeatureAvailableUseCaseProvider;

  private final Provider<SetGTransactionViewedUseCase> setGTransactionViewedUseCaseProvider;

  private final Provider<GetAssociatedPUserId> getAssociatedPUserIdProvider;

  private final Provider<GetMembersToSettleUseCase> getMembersToSettleUseCaseProvider;

  /**
   * The CoroutineLauncher provider follows the same path as every other dependency. It is passed
   * nineteenth, between the members-to-settle provider and the ad provider.
   */
  private final Provider<CoroutineLauncher> coroutineLauncherProvider;

  private final Provider<GetNeedToShowAdBeforeCreateGTransactionUseCase> getNeedToShowAdBeforeCreateGTransactionUseCaseProvider;

  /**
   * Stores each provider without checking it. A null argument is accepted here and handed on
   * unchanged by get.
   */
  public GTransactionDetailsVMFactory_AssistedFactory_Factory(
      Provider<GetGTransactionUseCase> getGTransactionUseCaseProvider,
      Provider<GetWhoPaidInTransactionUseCase> getWhoPaidInTransactionUseCaseProvider,
      Provider<GetInitialForWhomListUseCase> getInitialForWhomListUseCaseProvider,
      Provider<GetForWhomListInTransactionUseCase> getForWhomListInTransactionUseCaseProvider,
      Provider<GetGroupCurrencyByTransactionUseCase> getGroupCurrencyByTransactionUseCaseProvider,
      Provider<GetGroupCurrencyUseCase> getGroupCurrencyUseCaseProvider,
      Provider<GetForWhomUseCase> getForWhomUseCaseProvider,
      Provider<SaveGTransactionUseCase> saveGTransactionUseCaseProvider,
      Provider<UpdateGTransactionUseCase> updateGTransactionUseCaseProvider,
      Provider<GetRateByTransactionUseCase> getRateByTransactionUseCaseProvider,
      Provider<GetCurrencyByGTransactionUseCase> getCurrencyByTransactionUseCaseProvider,
      Provider<GetCurrencyRatioUseCase> getCurrencyRatioUseCaseProvider,
      Provider<GetGroupByGTransactionUseCase> getGroupByGTransactionUseCaseProvider,
      Provider<GetGroupUseCase> getGroupUseCaseProvider,
      Provider<GetReceiptFeatureAvailableUseCase> getReceiptFeatureAvailableUseCaseProvider,
      Provider<SetGTransactionViewedUseCase> setGTransactionViewedUseCaseProvider,
      Provider<GetAssociatedPUserId> getAssociatedPUserIdProvider,
      Provider<GetMembersToSettleUseCase> getMembersToSettleUseCaseProvider,
      Provider<CoroutineLauncher> coroutineLauncherProvider,
      Provider<GetNeedToShowAdBeforeCreateGTransactionUseCase> getNeedToShowAdBeforeCreateGTransactionUseCaseProvider) {
    // The order of these assignments has no effect, but parameter order does. create and this
    // constructor must list the providers in the same sequence, and get must pass them in the
    // sequence the GTransactionDetailsVMFactory_AssistedFactory constructor declares. Every
    // Provider type argument differs, so a swapped position fails to compile instead of silently
    // wiring the wrong dependency.
    this.getGTransactionUseCaseProvider = getGTransactionUseCaseProvider;
    this.getWhoPaidInTransactionUseCaseProvider = getWhoPaidInTransactionUseCaseProvider;
    this.getInitialForWhomListUseCaseProvider = getInitialForWhomListUseCaseProvider;
    this.getForWhomListInTransactionUseCaseProvider = getForWhomListInTransactionUseCaseProvider;
    this.getGroupCurrencyByTransactionUseCaseProvider = getGroupCurrencyByTransactionUseCaseProvider;
    this.getGroupCurrencyUseCaseProvider = getGroupCurrencyUseCaseProvider;
    this.getForWhomUseCaseProvider = getForWhomUseCaseProvider;
    this.saveGTransactionUseCaseProvider = saveGTransactionUseCaseProvider;
    this.updateGTransactionUseCaseProvider = updateGTransactionUseCaseProvider;
    this.getRateByTransactionUseCaseProvider = getRateByTransactionUseCaseProvider;
    this.getCurrencyByTransactionUseCaseProvider = getCurrencyByTransactionUseCaseProvider;
    this.getCurrencyRatioUseCaseProvider = getCurrencyRatioUseCaseProvider;
    this.getGroupByGTransactionUseCaseProvider = getGroupByGTransactionUseCaseProvider;
    this.getGroupUseCaseProvider = getGroupUseCaseProvider;
    this.getReceiptFeatureAvailableUseCaseProvider = getReceiptFeatureAvailableUseCaseProvider;
    this.setGTransactionViewedUseCaseProvider = setGTransactionViewedUseCaseProvider;
    this.getAssociatedPUserIdProvider = getAssociatedPUserIdProvider;
    this.getMembersToSettleUseCaseProvider = getMembersToSettleUseCaseProvider;
    this.coroutineLauncherProvider = coroutineLauncherProvider;
    this.getNeedToShowAdBeforeCreateGTransactionUseCaseProvider = getNeedToShowAdBeforeCreateGTransactionUseCaseProvider;
  }

  /**
   * Builds a new object on every call with no caching. Two calls return two distinct instances
   * that share the same twenty provider references.
   */
  @Override
  public GTransactionDetailsVMFactory_AssistedFactory get() {
    // Passes the provider fields themselves rather than their get results, so no use case is
    // created at this point. A single call leaves all twenty providers untouched and allocates
    // only the one returned object.
    return new GTransactionDetailsVMFactory_AssistedFactory(getGTransactionUseCaseProvider, getWhoPaidInTransactionUseCaseProvider, getInitialForWhomListUseCaseProvider, getForWhomListInTransactionUseCaseProvider, getGroupCurrencyByTransactionUseCaseProvider, getGroupCurrencyUseCaseProvider, getForWhomUseCaseProvider, saveGTransactionUseCaseProvider, updateGTransactionUseCaseProvider, getRateByTransactionUseCaseProvider, getCurrencyByTransactionUseCaseProvider, getCurrencyRatioUseCaseProvider, getGroupByGTransactionUseCaseProvider, getGroupUseCaseProvider, getReceiptFeatureAvailableUseCaseProvider, setGTransactionViewedUseCaseProvider, getAssociatedPUserIdProvider, getMembersToSettleUseCaseProvider, coroutineLauncherProvider, getNeedToShowAdBeforeCreateGTransactionUseCaseProvider);
  }

  /**
   * Static entry point that packages the providers into a factory object for later, repeated get
   * calls. It only delegates to the constructor, so the same argument-order rule applies here.
   */
  public static GTransactionDetailsVMFactory_AssistedFactory_Factory create(
      Provider<GetGTransactionUseCase> getGTransactionUseCaseProvider,
      Provider<GetWhoPaidInTransactionUseCase> getWhoPaidInTransactionUseCaseProvider,
      Provider<GetInitialForWhomListUseCase> getInitialForWhomListUseCaseProvider,
      Provider<GetForWhomListInTransactionUseCase> getForWhomListInTransactionUseCaseProvider,
      Provider<GetGroupCurrencyByTransactionUseCase> getGroupCurrencyByTransactionUseCaseProvider,
      Provider<GetGroupCurrencyUseCase> getGroupCurrencyUseCaseProvider,
      Provider<GetForWhomUseCase> getForWhomUseCaseProvider,
      Provider<SaveGTransactionUseCase> saveGTransactionUseCaseProvider,
      Provider<UpdateGTransactionUseCase> updateGTransactionUseCaseProvider,
      Provider<GetRateByTransactionUseCase> getRateByTransactionUseCaseProvider,
      Provider<GetCurrencyByGTransactionUseCase> getCurrencyByTransactionUseCaseProvider,
      Provider<GetCurrencyRatioUseCase> getCurrencyRatioUseCaseProvider,
      Provider<GetGroupByGTransactionUseCase> getGroupByGTransactionUseCaseProvider,
      Provider<GetGroupUseCase> getGroupUseCaseProvider,
      Provider<GetReceiptFeatureAvailableUseCase> getReceiptFeatureAvailableUseCaseProvider,
      Provider<SetGTransactionViewedUseCase> setGTransactionViewedUseCaseProvider,
      Provider<GetAssociatedPUserId> getAssociatedPUserIdProvider,
      Provider<GetMembersToSettleUseCase> getMembersToSettleUseCaseProvider,
      Provider<CoroutineLauncher> coroutineLauncherProvider,
      Provider<GetNeedToShowAdBeforeCreateGTransactionUseCase> getNeedToShowAdBeforeCreateGTransactionUseCaseProvider) {
    // Returns a fresh factory on each call. Two calls with the same providers give two separate
    // factories whose get methods build equivalent objects.
    return new GTransactionDetailsVMFactory_AssistedFactory_Factory(getGTransactionUseCaseProvider, getWhoPaidInTransactionUseCaseProvider, getInitialForWhomListUseCaseProvider, getForWhomListInTransactionUseCaseProvider, getGroupCurrencyByTransactionUseCaseProvider, getGroupCurrencyUseCaseProvider, getForWhomUseCaseProvider, saveGTransactionUseCaseProvider, updateGTransactionUseCaseProvider, getRateByTransactionUseCaseProvider, getCurrencyByTransactionUseCaseProvider, getCurrencyRatioUseCaseProvider, getGroupByGTransactionUseCaseProvider, getGroupUseCaseProvider, getReceiptFeatureAvailableUseCaseProvider, setGTransactionViewedUseCaseProvider, getAssociatedPUserIdProvider, getMembersToSettleUseCaseProvider, coroutineLauncherProvider, getNeedToShowAdBeforeCreateGTransactionUseCaseProvider);
  }

  /**
   * Builds the target directly from providers supplied by the caller and skips the stored fields
   * entirely. The result matches calling create followed by a single get, but no factory object is
   * kept.
   */
  public static GTransactionDetailsVMFactory_AssistedFactory newInstance(
      Provider<GetGTransactionUseCase> getGTransactionUseCaseProvider,
      Provider<GetWhoPaidInTransactionUseCase> getWhoPaidInTransactionUseCaseProvider,
      Provider<GetInitialForWhomListUseCase> getInitialForWhomListUseCaseProvider,
      Provider<GetForWhomListInTransactionUseCase> getForWhomListInTransactionUseCaseProvider,
      Provider<GetGroupCurrencyByTransactionUseCase> getGroupCurrencyByTransactionUseCaseProvider,
      Provider<GetGroupCurrencyUseCase> getGroupCurrencyUseCaseProvider,
      Provider<GetForWhomUseCase> getForWhomUseCaseProvider,
      Provider<SaveGTransactionUseCase> saveGTransactionUseCaseProvider,
      Provider<UpdateGTransactionUseCase> updateGTransactionUseCaseProvider,
      Provider<GetRateByTransactionUseCase> getRateByTransactionUseCaseProvider,
      Provider<GetCurrencyByGTransactionUseCase> getCurrencyByTransactionUseCaseProvider,
      Provider<GetCurrencyRatioUseCase> getCurrencyRatioUseCaseProvider,
      Provider<GetGroupByGTransactionUseCase> getGroupByGTransactionUseCaseProvider,
      Provider<GetGroupUseCase> getGroupUseCaseProvider,
      Provider<GetReceiptFeatureAvailableUseCase> getReceiptFeatureAvailableUseCaseProvider,
      Provider<SetGTransactionViewedUseCase> setGTransactionViewedUseCaseProvider,
      Provider<GetAssociatedPUserId> getAssociatedPUserIdProvider,
      Provider<GetMembersToSettleUseCase> getMembersToSettleUseCaseProvider,
      Provider<CoroutineLauncher> coroutineLauncherProvider,
      Provider<GetNeedToShowAdBeforeCreateGTransactionUseCase> getNeedToShowAdBeforeCreateGTransactionUseCaseProvider) {
    // Uses exactly the argument sequence that get uses. Any change to the dependency list must be
    // made here, in get, in the field list, in the constructor and in create, each at the same
    // position.
    return new GTransactionDetailsVMFactory_AssistedFactory(getGTransactionUseCaseProvider, getWhoPaidInTransactionUseCaseProvider, getInitialForWhomListUseCaseProvider, getForWhomListInTransactionUseCaseProvider, getGroupCurrencyByTransactionUseCaseProvider, getGroupCurrencyUseCaseProvider, getForWhomUseCaseProvider, saveGTransactionUseCaseProvider, updateGTransactionUseCaseProvider, getRateByTransactionUseCaseProvider, getCurrencyByTransactionUseCaseProvider, getCurrencyRatioUseCaseProvider, getGroupByGTransactionUseCaseProvider, getGroupUseCaseProvider, getReceiptFeatureAvailableUseCaseProvider, setGTransactionViewedUseCaseProvider, getAssociatedPUserIdProvider, getMembersToSettleUseCaseProvider, coroutineLauncherProvider, getNeedToShowAdBeforeCreateGTransactionUseCaseProvider);
  }
}
