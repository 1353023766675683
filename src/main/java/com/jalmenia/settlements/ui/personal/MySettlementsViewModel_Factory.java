/*
 * Builds MySettlementsViewModel instances for the dependency injection graph from twenty
 * javax.inject Providers, one for each constructor argument. The constructor and the static create
 * method only store those providers, and nothing is resolved until get() is called. Each get()
 * call asks every provider for its instance and passes the results, in order, to newInstance,
 * which calls the view model constructor directly. newInstance can also be called on its own with
 * instances that are already built, skipping the providers.
 */
package com.jalmenia.settlements.ui.personal;

import com.jalmenia.settlements.interactor.app.IsNeedToShowInfoFabUseCase;
import com.jalmenia.settlements.interactor.personal.GetCurrentPersonalSortOrderWithReversedUseCase;
import com.jalmenia.settlements.interactor.personal.SaveEditsUseCase;
import com.jalmenia.settlements.interactor.personal.SavePersonalSortOrderUseCase;
import com.jalmenia.settlements.interactor.personal.archive.ArchivePVUsersUseCase;
import com.jalmenia.settlements.interactor.personal.category.ArchiveCategoryUseCase;
import com.jalmenia.settlements.interactor.personal.category.CheckCanAddNewCategoryUseCase;
import com.jalmenia.settlements.interactor.personal.category.GetCategoriesWithAmountsUseCase;
import com.jalmenia.settlements.interactor.personal.menu.GetHasPersonalHistoryNewsUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.DeletePTransactionUseCase;
import com.jalmenia.settlements.interactor.personal.user.DeletePVUsersUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetMyselfWithBalanceUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetUsersWithBalancesFromCategoryUseCase;
import com.jalmenia.settlements.interactor.pref.GetLaunchDirectionUseCase;
import com.jalmenia.settlements.interactor.pref.NeedToShowHintUseCase;
import com.jalmenia.settlements.interactor.pref.SetNotToShowHintUseCase;
import com.jalmenia.settlements.interactor.service.GetUserStatusUseCase;
import com.jalmenia.settlements.interactor.tutorial.GetTutorialStateUseCase;
import com.jalmenia.settlements.interactor.tutorial.SetTutorialStateUseCase;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implementing dagger.internal.Factory also makes this a
 * javax.inject.Provider<MySettlementsViewModel>, so the graph can hand it to anything that asks
 * for a provider of the view model.
 */
public final class MySettlementsViewModel_Factory implements Factory<MySettlementsViewModel> {
  /**
   * Each of the twenty fields holds the provider for exactly one view model constructor argument.
   * All are final and are set once in the constructor, so a factory always resolves the same set
   * of providers.
   */
  private final Provider<GetTutorialStateUseCase> getTutorialStateUseCaseProvider;

  private final Provider<SetTutorialStateUseCase> setTutorialStateUseCaseProvider;

  private final Provider<GetMyselfWithBalanceUseCase> getMyselfWithBalanceUseCaseProvider;

  private final Provider<ArchivePVUsersUseCase> archivePVUsersUseCaseProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<GetCategoriesWithAmountsUseCase> getCategoriesWithAmountsUseCaseProvider;

  private final Provider<GetCurrentPersonalSortOrderWithReversedUseCase> getCurrentPersonalSortOrderWithReversedUseCaseProvider;

  private final Provider<SavePersonalSortOrderUseCase> savePersonalSortOrderUseCaseProvider;

  private final Provider<GetUsersWithBalancesFromCategoryUseCase> getUsersWithBalancesFromCategoryUseCaseProvider;

  private final Provider<ArchiveCategoryUseCase> archiveCategoryUseCaseProvider;

  private final Provider<DeletePVUsersUseCase> deletePVUsersUseCaseProvider;

  private final Provider<DeletePTransactionUseCase> deletePTransactionUseCaseProvider;

  private final Provider<GetHasPersonalHistoryNewsUseCase> getHasPersonalHistoryNewsUseCaseProvider;

  private final Provider<CheckCanAddNewCategoryUseCase> checkCanAddNewCategoryUseCaseProvider;

  private final Provider<SaveEditsUseCase> saveEditsUseCaseProvider;

  private final Provider<NeedToShowHintUseCase> needToShowHintUseCaseProvider;

  private final Provider<SetNotToShowHintUseCase> setNotToShowHintUseCaseProvider;

  private final Provider<GetLaunchDirectionUseCase> getLaunchDirectionUseCaseProvider;

  private final Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider;

  private final Provider<IsNeedToShowInfoFabUseCase> isNeedToShowInfoFabUseCaseProvider;

  /**
   * Stores the providers as given, without calling them and without null checks. A null provider
   * is only noticed at the first get(), as a NullPointerException when its get() is called.
   */
  public MySettlementsViewModel_Factory(
      Provider<GetTutorialStateUseCase> getTutorialStateUseCaseProvider,
      Provider<SetTutorialStateUseCase> setTutorialStateUseCaseProvider,
      Provider<GetMyselfWithBalanceUseCase> getMyselfWithBalanceUseCaseProvider,
      Provider<ArchivePVUsersUseCase> archivePVUsersUseCaseProvider,
      Provider<Preferences> preferencesProvider,
      Provider<GetCategoriesWithAmountsUseCase> getCategoriesWithAmountsUseCaseProvider,
      Provider<GetCurrentPersonalSortOrderWithReversedUseCase> getCurrentPersonalSortOrderWithReversedUseCaseProvider,
      Provider<SavePersonalSortOrderUseCase> savePersonalSortOrderUseCaseProvider,
      Provider<GetUsersWithBalancesFromCategoryUseCase> getUsersWithBalancesFromCategoryUseCaseProvider,
      Provider<ArchiveCategoryUseCase> archiveCategoryUseCaseProvider,
      Provider<DeletePVUsersUseCase> deletePVUsersUseCaseProvider,
      Provider<DeletePTransactionUseCase> deletePTransactionUseCaseProvider,
      Provider<GetHasPersonalHistoryNewsUseCase> getHasPersonalHistoryNewsUseCaseProvider,
      Provider<CheckCanAddNewCategoryUseCase> checkCanAddNewCategoryUseCaseProvider,
      Provider<SaveEditsUseCase> saveEditsUseCaseProvider,
      Provider<NeedToShowHintUseCase> needToShowHintUseCaseProvider,
      Provider<SetNotToShowHintUseCase> setNotToShowHintUseCaseProvider,
      Provider<GetLaunchDirectionUseCase> getLaunchDirectionUseCaseProvider,
      Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider,
      Provider<IsNeedToShowInfoFabUseCase> isNeedToShowInfoFabUseCaseProvider) {
    // Each field is paired with the parameter of the same name. The order of these assignments has
    // no effect, because nothing reads the fields until get().
    this.getTutorialStateUseCaseProvider = getTutorialStateUseCaseProvider;
    this.setTutorialStateUseCaseProvider = setTutorialStateUseCaseProvider;
    this.getMyselfWithBalanceUseCaseProvider = getMyselfWithBalanceUseCaseProvider;
    this.archivePVUsersUseCaseProvider = archivePVUsersUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.getCategoriesWithAmountsUseCaseProvider = getCategoriesWithAmountsUseCaseProvider;
    this.getCurrentPersonalSortOrderWithReversedUseCaseProvider = getCurrentPersonalSortOrderWithReversedUseCaseProvider;
    this.savePersonalSortOrderUseCaseProvider = savePersonalSortOrderUseCaseProvider;
    this.getUsersWithBalancesFromCategoryUseCaseProvider = getUsersWithBalancesFromCategoryUseCaseProvider;
    this.archiveCategoryUseCaseProvider = archiveCategoryUseCaseProvider;
    this.deletePVUsersUseCaseProvider = deletePVUsersUseCaseProvider;
    this.deletePTransactionUseCaseProvider = deletePTransactionUseCaseProvider;
    this.getHasPersonalHistoryNewsUseCaseProvider = getHasPersonalHistoryNewsUseCaseProvider;
    this.checkCanAddNewCategoryUseCaseProvider = checkCanAddNewCategoryUseCaseProvider;
    this.saveEditsUseCaseProvider = saveEditsUseCaseProvider;
    this.needToShowHintUseCaseProvider = needToShowHintUseCaseProvider;
    this.setNotToShowHintUseCaseProvider = setNotToShowHintUseCaseProvider;
    this.getLaunchDirectionUseCaseProvider = getLaunchDirectionUseCaseProvider;
    this.getUserStatusUseCaseProvider = getUserStatusUseCaseProvider;
    this.isNeedToShowInfoFabUseCaseProvider = isNeedToShowInfoFabUseCaseProvider;
  }

  /**
   * Resolves all dependencies at call time rather than at construction, so a factory can be
   * created before its dependencies exist. Every call ends in a new MySettlementsViewModel,
   * because newInstance always uses new. Whether two view models share a use case instance depends
   * on how the passed providers are scoped, not on this class.
   */
  @Override
  public MySettlementsViewModel get() {
    // Java evaluates these arguments left to right. The tutorial-state providers run first and the
    // info-fab provider runs last. If one provider throws, the providers after it are not called
    // and no view model is built. Each value's position must match the same parameter position in
    // newInstance.
    return newInstance(
        getTutorialStateUseCaseProvider.get(),
        setTutorialStateUseCaseProvider.get(),
        getMyselfWithBalanceUseCaseProvider.get(),
        archivePVUsersUseCaseProvider.get(),
        preferencesProvider.get(),
        getCategoriesWithAmountsUseCaseProvider.get(),
        getCurrentPersonalSortOrderWithReversedUseCaseProvider.get(),
        savePersonalSortOrderUseCaseProvider.get(),
        getUsersWithBalancesFromCategoryUseCaseProvider.get(),
        archiveCategoryUseCaseProvider.get(),
        deletePVUsersUseCaseProvider.get(),
        deletePTransactionUseCaseProvider.get(),
        getHasPersonalHistoryNewsUseCaseProvider.get(),
        checkCanAddNewCategoryUseCaseProvider.get(),
        saveEditsUseCaseProvider.get(),
        needToShowHintUseCaseProvider.get(),
        setNotToShowHintUseCaseProvider.get(),
        getLaunchDirectionUseCaseProvider.get(),
        getUserStatusUseCaseProvider.get(),
        isNeedToShowInfoFabUseCaseProvider.get());
  }

  /**
   * Static entry point that does the same thing as the constructor. It takes the same twenty
   * providers in the same order and returns a new factory, so callers can build the factory
   * without using new on it directly.
   */
  public static MySettlementsViewModel_Factory create(
      Provider<GetTutorialStateUseCase> getTutorialStateUseCaseProvider,
      Provider<SetTutorialStateUseCase> setTutorialStateUseCaseProvider,
      Provider<GetMyselfWithBalanceUseCase> getMyselfWithBalanceUseCaseProvider,
      Provider<ArchivePVUsersUseCase> archivePVUsersUseCaseProvider,
      Provider<Preferences> preferencesProvider,
      Provider<GetCategoriesWithAmountsUseCase> getCategoriesWithAmountsUseCaseProvider,
      Provider<GetCurrentPersonalSortOrderWithReversedUseCase> getCurrentPersonalSortOrderWithReversedUseCaseProvider,
      Provider<SavePersonalSortOrderUseCase> savePersonalSortOrderUseCaseProvider,
      Provider<GetUsersWithBalancesFromCategoryUseCase> getUsersWithBalancesFromCategoryUseCaseProvider,
      Provider<ArchiveCategoryUseCase> archiveCategoryUseCaseProvider,
      Provider<DeletePVUsersUseCase> deletePVUsersUseCaseProvider,
      Provider<DeletePTransactionUseCase> deletePTransactionUseCaseProvider,
      Provider<GetHasPersonalHistoryNewsUseCase> getHasPersonalHistoryNewsUseCaseProvider,
      Provider<CheckCanAddNewCategoryUseCase> checkCanAddNewCategoryUseCaseProvider,
      Provider<SaveEditsUseCase> saveEditsUseCaseProvider,
      Provider<NeedToShowHintUseCase> needToShowHintUseCaseProvider,
      Provider<SetNotToShowHintUseCase> setNotToShowHintUseCaseProvider,
      Provider<GetLaunchDirectionUseCase> getLaunchDirectionUseCaseProvider,
      Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider,
      Provider<IsNeedToShowInfoFabUseCase> isNeedToShowInfoFabUseCaseProvider) {
    // Forwards every provider unchanged and in parameter order, so create and the constructor
    // cannot disagree about which provider feeds which argument.
    return new MySettlementsViewModel_Factory(
        getTutorialStateUseCaseProvider,
        setTutorialStateUseCaseProvider,
        getMyselfWithBalanceUseCaseProvider,
        archivePVUsersUseCaseProvider,
        preferencesProvider,
        getCategoriesWithAmountsUseCaseProvider,
        getCurrentPersonalSortOrderWithReversedUseCaseProvider,
        savePersonalSortOrderUseCaseProvider,
        getUsersWithBalancesFromCategoryUseCaseProvider,
        archiveCategoryUseCaseProvider,
        deletePVUsersUseCaseProvider,
        deletePTransactionUseCaseProvider,
        getHasPersonalHistoryNewsUseCaseProvider,
        checkCanAddNewCategoryUseCaseProvider,
        saveEditsUseCaseProvider,
        needToShowHintUseCaseProvider,
        setNotToShowHintUseCaseProvider,
        getLaunchDirectionUseCaseProvider,
        getUserStatusUseCaseProvider,
        isNeedToShowInfoFabUseCaseProvider);
  }

  /**
   * Builds the view model from instances that are already resolved, with no providers involved.
   * get() uses it, and code that has its own use case instances, such as hand-made ones, can call
   * it directly.
   */
  public static MySettlementsViewModel newInstance(GetTutorialStateUseCase getTutorialStateUseCase,
      SetTutorialStateUseCase setTutorialStateUseCase, GetMyselfWithBalanceUseCase getMyselfWithBalanceUseCase,
      ArchivePVUsersUseCase archivePVUsersUseCase, Preferences preferences,
      GetCategoriesWithAmountsUseCase getCategoriesWithAmountsUseCase,
      GetCurrentPersonalSortOrderWithReversedUseCase getCurrentPersonalSortOrderWithReversedUseCase, SavePersonalSortOrderUseCase savePersonalSortOrderUseCase,
      GetUsersWithBalancesFromCategoryUseCase getUsersWithBalancesFromCategoryUseCase, ArchiveCategoryUseCase archiveCategoryUseCase,
      DeletePVUsersUseCase deletePVUsersUseCase, DeletePTransactionUseCase deletePTransactionUseCase,
      GetHasPersonalHistoryNewsUseCase getHasPersonalHistoryNewsUseCase, CheckCanAddNewCategoryUseCase checkCanAddNewCategoryUseCase,
      SaveEditsUseCase saveEditsUseCase, NeedToShowHintUseCase needToShowHintUseCase, SetNotToShowHintUseCase setNotToShowHintUseCase,
      GetLaunchDirectionUseCase getLaunchDirectionUseCase, GetUserStatusUseCase getUserStatusUseCase,
      IsNeedToShowInfoFabUseCase isNeedToShowInfoFabUseCase) {
    // The argument order here must match MySettlementsViewModel's constructor parameter order. If
    // that constructor gains, loses or reorders a parameter, this call, this parameter list,
    // get(), create, the constructor and the fields all have to change in the same way.
    return new MySettlementsViewModel(getTutorialStateUseCase, setTutorialStateUseCase, getMyselfWithBalanceUseCase, archivePVUsersUseCase, preferences, getCategoriesWithAmountsUseCase, getCurrentPersonalSortOrderWithReversedUseCase, savePersonalSortOrderUseCase, getUsersWithBalancesFromCategoryUseCase, archiveCategoryUseCase, deletePVUsersUseCase, deletePTransactionUseCase, getHasPersonalHistoryNewsUseCase, checkCanAddNewCategoryUseCase, saveEditsUseCase, needToShowHintUseCase, setNotToShowHintUseCase, getLaunchDirectionUseCase, getUserStatusUseCase, isNeedToShowInfoFabUseCase);
  }
}
