/*
 * Builds MainViewModel instances for Dagger by holding one Provider per constructor parameter,
 * twelve in all, and passing each provider's value in the constructor's order. The constructor and
 * create() only store the providers and call none of them. get() resolves all twelve at the moment
 * it is called, so every call builds a new view model from whatever instances the providers hand
 * out at that time. newInstance() takes already-resolved use cases and skips the providers
 * entirely. The argument order in get() and newInstance() must match MainViewModel's constructor,
 * and a new dependency has to be added to the fields, both constructors, create() and
 * newInstance() together.
 */
package com.jalmenia.settlements.ui;

import com.jalmenia.settlements.interactor.app.IsNeedToAskForReviewUseCase;
import com.jalmenia.settlements.interactor.app.NeedToCheckForUpdateUseCase;
import com.jalmenia.settlements.interactor.app.NeedToProposeGiftUseCase;
import com.jalmenia.settlements.interactor.app.SetNeedToShowGiftThisTimeUseCase;
import com.jalmenia.settlements.interactor.app.SetRefuseTimeUseCase;
import com.jalmenia.settlements.interactor.features.GetTrialLeftTimeUseCase;
import com.jalmenia.settlements.interactor.info.GetInfoListUseCase;
import com.jalmenia.settlements.interactor.personal.user.GetPMyselfUseCase;
import com.jalmenia.settlements.interactor.pref.GetCurrentUserEmailUseCase;
import com.jalmenia.settlements.interactor.pref.GetLaunchDirectionUseCase;
import com.jalmenia.settlements.interactor.service.GetLinkUseCase;
import com.jalmenia.settlements.interactor.service.GetUserStatusUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Providers are stored instead of values so resolution waits until get(); whether two get()
   * calls receive the same use case object or separate ones depends on how each provider is
   * scoped, not on this class.
   */
  private final Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider;

  private final Provider<GetLinkUseCase> getLinkUseCaseProvider;

  private final Provider<GetLaunchDirectionUseCase> getLaunchDirectionUseCaseProvider;

  private final Provider<IsNeedToAskForReviewUseCase> isNeedToAskForReviewUseCaseProvider;

  private final Provider<GetInfoListUseCase> getInfoListUseCaseProvider;

  private final Provider<GetPMyselfUseCase> getPMyselfUseCaseProvider;

  private final Provider<NeedToProposeGiftUseCase> needToProposeGiftUseCaseProvider;

  private final Provider<NeedToCheckForUpdateUseCase> needToCheckForUpdateUseCaseProvider;

  private final Provider<SetRefuseTimeUseCase> setRefuseTimeUseCaseProvider;

  private final Provider<SetNeedToShowGiftThisTimeUseCase> setNeedToShowGiftThisTimeUseCaseProvider;

  private final Provider<GetCurrentUserEmailUseCase> getCurrentUserEmailUseCaseProvider;

  private final Provider<GetTrialLeftTimeUseCase> getTrialLeftTimeUseCaseProvider;

  /**
   * Only assigns fields, so building the factory triggers no dependency creation; a null provider
   * passed here is not noticed until get() dereferences it and throws NullPointerException.
   */
  public MainViewModel_Factory(Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider,
      Provider<GetLinkUseCase> getLinkUseCaseProvider,
      Provider<GetLaunchDirectionUseCase> getLaunchDirectionUseCaseProvider,
      Provider<IsNeedToAskForReviewUseCase> isNeedToAskForReviewUseCaseProvider,
      Provider<GetInfoListUseCase> getInfoListUseCaseProvider,
      Provider<GetPMyselfUseCase> getPMyselfUseCaseProvider,
      Provider<NeedToProposeGiftUseCase> needToProposeGiftUseCaseProvider,
      Provider<NeedToCheckForUpdateUseCase> needToCheckForUpdateUseCaseProvider,
      Provider<SetRefuseTimeUseCase> setRefuseTimeUseCaseProvider,
      Provider<SetNeedToShowGiftThisTimeUseCase> setNeedToShowGiftThisTimeUseCaseProvider,
      Provider<GetCurrentUserEmailUseCase> getCurrentUserEmailUseCaseProvider,
      Provider<GetTrialLeftTimeUseCase> getTrialLeftTimeUseCaseProvider) {
    this.getUserStatusUseCaseProvider = getUserStatusUseCaseProvider;
    this.getLinkUseCaseProvider = getLinkUseCaseProvider;
    this.getLaunchDirectionUseCaseProvider = getLaunchDirectionUseCaseProvider;
    this.isNeedToAskForReviewUseCaseProvider = isNeedToAskForReviewUseCaseProvider;
    this.getInfoListUseCaseProvider = getInfoListUseCaseProvider;
    this.getPMyselfUseCaseProvider = getPMyselfUseCaseProvider;
    this.needToProposeGiftUseCaseProvider = needToProposeGiftUseCaseProvider;
    this.needToCheckForUpdateUseCaseProvider = needToCheckForUpdateUseCaseProvider;
    this.setRefuseTimeUseCaseProvider = setRefuseTimeUseCaseProvider;
    this.setNeedToShowGiftThisTimeUseCaseProvider = setNeedToShowGiftThisTimeUseCaseProvider;
    this.getCurrentUserEmailUseCaseProvider = getCurrentUserEmailUseCaseProvider;
    this.getTrialLeftTimeUseCaseProvider = getTrialLeftTimeUseCaseProvider;
  }

  @Override
  public MainViewModel get() {
    // Calls each provider exactly once, left to right in parameter order, and passes the results
    // straight to the constructor; if any provider throws, the exception propagates and no view
    // model is returned, though providers already called have done their work.
    return new MainViewModel(getUserStatusUseCaseProvider.get(), getLinkUseCaseProvider.get(), getLaunchDirectionUseCaseProvider.get(), isNeedToAskForReviewUseCaseProvider.get(), getInfoListUseCaseProvider.get(), getPMyselfUseCaseProvider.get(), needToProposeGiftUseCaseProvider.get(), needToCheckForUpdateUseCaseProvider.get(), setRefuseTimeUseCaseProvider.get(), setNeedToShowGiftThisTimeUseCaseProvider.get(), getCurrentUserEmailUseCaseProvider.get(), getTrialLeftTimeUseCaseProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor: the twelve providers are stored,
   * none are called.
   */
  public static MainViewModel_Factory create(
      Provider<GetUserStatusUseCase> getUserStatusUseCaseProvider,
      Provider<GetLinkUseCase> getLinkUseCaseProvider,
      Provider<GetLaunchDirectionUseCase> getLaunchDirectionUseCaseProvider,
      Provider<IsNeedToAskForReviewUseCase> isNeedToAskForReviewUseCaseProvider,
      Provider<GetInfoListUseCase> getInfoListUseCaseProvider,
      Provider<GetPMyselfUseCase> getPMyselfUseCaseProvider,
      Provider<NeedToProposeGiftUseCase> needToProposeGiftUseCaseProvider,
      Provider<NeedToCheckForUpdateUseCase> needToCheckForUpdateUseCaseProvider,
      Provider<SetRefuseTimeUseCase> setRefuseTimeUseCaseProvider,
      Provider<SetNeedToShowGiftThisTimeUseCase> setNeedToShowGiftThisTimeUseCaseProvider,
      Provider<GetCurrentUserEmailUseCase> getCurrentUserEmailUseCaseProvider,
      Provider<GetTrialLeftTimeUseCase> getTrialLeftTimeUseCaseProvider) {
    return new MainViewModel_Factory(getUserStatusUseCaseProvider, getLinkUseCaseProvider, getLaunchDirectionUseCaseProvider, isNeedToAskForReviewUseCaseProvider, getInfoListUseCaseProvider, getPMyselfUseCaseProvider, needToProposeGiftUseCaseProvider, needToCheckForUpdateUseCaseProvider, setRefuseTimeUseCaseProvider, setNeedToShowGiftThisTimeUseCaseProvider, getCurrentUserEmailUseCaseProvider, getTrialLeftTimeUseCaseProvider);
  }

  /**
   * Builds the view model from ready instances with no provider lookups; the parameters appear in
   * the same order get() uses, so both paths produce equivalent objects for the same inputs.
   */
  public static MainViewModel newInstance(GetUserStatusUseCase getUserStatusUseCase,
      GetLinkUseCase getLinkUseCase, GetLaunchDirectionUseCase getLaunchDirectionUseCase,
      IsNeedToAskForReviewUseCase isNeedToAskForReviewUseCase,
      GetInfoListUseCase getInfoListUseCase, GetPMyselfUseCase getPMyselfUseCase,
      NeedToProposeGiftUseCase needToProposeGiftUseCase,
      NeedToCheckForUpdateUseCase needToCheckForUpdateUseCase,
      SetRefuseTimeUseCase setRefuseTimeUseCase,
      SetNeedToShowGiftThisTimeUseCase setNeedToShowGiftThisTimeUseCase,
      GetCurrentUserEmailUseCase getCurrentUserEmailUseCase,
      GetTrialLeftTimeUseCase getTrialLeftTimeUseCase) {
    return new MainViewModel(getUserStatusUseCase, getLinkUseCase, getLaunchDirectionUseCase, isNeedToAskForReviewUseCase, getInfoListUseCase, getPMyselfUseCase, needToProposeGiftUseCase, needToCheckForUpdateUseCase, setRefuseTimeUseCase, setNeedToShowGiftThisTimeUseCase, getCurrentUserEmailUseCase, getTrialLeftTimeUseCase);
  }
}
