/*
 * Builds SettingsViewModel for Dagger from eighteen injected dependencies. These are use cases for
 * default currency, night mode, sync and account-option visibility and three notification
 * switches, plus preferences, a global repository, sign-out, full sync and premium expiration. The
 * factory is made through create() with one Provider per dependency and stores them without
 * resolving any. Each get() asks every Provider for its value in declaration order and passes the
 * eighteen results by position to newInstance, which calls the SettingsViewModel constructor.
 * newInstance can also be called directly with ready-made objects, skipping the Providers.
 */
package com.jalmenia.settlements.ui.settings;

import com.jalmenia.settlements.interactor.features.SetPremiumExpirationTimeUseCase;
import com.jalmenia.settlements.interactor.service.SignOutUseCase;
import com.jalmenia.settlements.interactor.settings.GetDefaultCurrencyUseCase;
import com.jalmenia.settlements.interactor.settings.GetIsChangePasswordVisibleUseCase;
import com.jalmenia.settlements.interactor.settings.GetIsNightModeAvailableUseCase;
import com.jalmenia.settlements.interactor.settings.GetIsSignOutVisibleUseCase;
import com.jalmenia.settlements.interactor.settings.GetIsSynchronizationAvailableUseCase;
import com.jalmenia.settlements.interactor.settings.SetDefaultCurrencyUseCase;
import com.jalmenia.settlements.interactor.settings.SetNightModeEnabledUseCase;
import com.jalmenia.settlements.interactor.settings.notifications.GetShowAppFeatureNotificationsUseCase;
import com.jalmenia.settlements.interactor.settings.notifications.GetShowGroupSettlementsNotificationsUseCase;
import com.jalmenia.settlements.interactor.settings.notifications.GetShowPersonalSettlementsNotificationsUseCase;
import com.jalmenia.settlements.interactor.settings.notifications.SetShowAppFeatureNotificationsUseCase;
import com.jalmenia.settlements.interactor.settings.notifications.SetShowGroupSettlementsNotificationsUseCase;
import com.jalmenia.settlements.interactor.settings.notifications.SetShowPersonalSettlementsNotificationsUseCase;
import com.jalmenia.settlements.interactor.sync.FullSyncUseCase;
import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Carries no state beyond the final Provider fields, which are set once in the constructor and
 * only read afterwards. The suppressed warnings cover unchecked, raw-type and Kotlin-internal
 * uses.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  // Each Provider field feeds one constructor argument, and this field order is the order get()
  // reads them in and newInstance passes them on. Keeping the eighteen in step across the fields,
  // constructor, create, get and newInstance is what makes the positional calls line up.
  private final Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCaseProvider;

  private final Provider<SetDefaultCurrencyUseCase> setDefaultCurrencyUseCaseProvider;

  // The four availability and visibility getters sit together here and reach the view model as
  // arguments three to six.
  private final Provider<GetIsNightModeAvailableUseCase> getIsNightModeAvailableUseCaseProvider;

  private final Provider<GetIsSynchronizationAvailableUseCase> getIsSynchronizationAvailableUseCaseProvider;

  private final Provider<GetIsChangePasswordVisibleUseCase> getIsChangePasswordVisibleUseCaseProvider;

  private final Provider<GetIsSignOutVisibleUseCase> getIsSignOutVisibleUseCaseProvider;

  private final Provider<SetNightModeEnabledUseCase> setNightModeEnabledUseCaseProvider;

  // The three notification getters come in personal, group, app-feature order, and the three
  // matching setters below repeat that order. get() passes them as arguments eight to thirteen.
  private final Provider<GetShowPersonalSettlementsNotificationsUseCase> getShowPersonalSettlementsNotificationsUseCaseProvider;

  private final Provider<GetShowGroupSettlementsNotificationsUseCase> getShowGroupSettlementsNotificationsUseCaseProvider;

  private final Provider<GetShowAppFeatureNotificationsUseCase> getShowAppFeatureNotificationsUseCaseProvider;

  private final Provider<SetShowPersonalSettlementsNotificationsUseCase> setShowPersonalSettlementsNotificationsUseCaseProvider;

  private final Provider<SetShowGroupSettlementsNotificationsUseCase> setShowGroupSettlementsNotificationsUseCaseProvider;

  private final Provider<SetShowAppFeatureNotificationsUseCase> setShowAppFeatureNotificationsUseCaseProvider;

  // Preferences and GlobalRepository are the only two dependencies here that are not use cases;
  // they are arguments fourteen and fifteen.
  private final Provider<Preferences> preferencesProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  // Sign-out, full sync and premium expiration close the list as arguments sixteen to eighteen.
  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  private final Provider<FullSyncUseCase> fullSyncUseCaseProvider;

  private final Provider<SetPremiumExpirationTimeUseCase> setPremiumExpirationTimeUseCaseProvider;

  // Only stores the Providers, so no dependency is built until get() runs. No argument is
  // null-checked, so a null Provider shows up only as a NullPointerException when get()
  // dereferences it.
  public SettingsViewModel_Factory(
      Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCaseProvider,
      Provider<SetDefaultCurrencyUseCase> setDefaultCurrencyUseCaseProvider,
      Provider<GetIsNightModeAvailableUseCase> getIsNightModeAvailableUseCaseProvider,
      Provider<GetIsSynchronizationAvailableUseCase> getIsSynchronizationAvailableUseCaseProvider,
      Provider<GetIsChangePasswordVisibleUseCase> getIsChangePasswordVisibleUseCaseProvider,
      Provider<GetIsSignOutVisibleUseCase> getIsSignOutVisibleUseCaseProvider,
      Provider<SetNightModeEnabledUseCase> setNightModeEnabledUseCaseProvider,
      Provider<GetShowPersonalSettlementsNotificationsUseCase> getShowPersonalSettlementsNotificationsUseCaseProvider,
      Provider<GetShowGroupSettlementsNotificationsUseCase> getShowGroupSettlementsNotificationsUseCaseProvider,
      Provider<GetShowAppFeatureNotificationsUseCase> getShowAppFeatureNotificationsUseCaseProvider,
      Provider<SetShowPersonalSettlementsNotificationsUseCase> setShowPersonalSettlementsNotificationsUseCaseProvider,
      Provider<SetShowGroupSettlementsNotificationsUseCase> setShowGroupSettlementsNotificationsUseCaseProvider,
      Provider<SetShowAppFeatureNotificationsUseCase> setShowAppFeatureNotificationsUseCaseProvider,
      Provider<Preferences> preferencesProvider, Provider<GlobalRepository> globalRepositoryProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<FullSyncUseCase> fullSyncUseCaseProvider,
      Provider<SetPremiumExpirationTimeUseCase> setPremiumExpirationTimeUseCaseProvider) {
    // Each assignment keeps a reference only; the same Provider objects serve every later get()
    // call.
    this.getDefaultCurrencyUseCaseProvider = getDefaultCurrencyUseCaseProvider;
    this.setDefaultCurrencyUseCaseProvider = setDefaultCurrencyUseCaseProvider;
    this.getIsNightModeAvailableUseCaseProvider = getIsNightModeAvailableUseCaseProvider;
    this.getIsSynchronizationAvailableUseCaseProvider = getIsSynchronizationAvailableUseCaseProvider;
    this.getIsChangePasswordVisibleUseCaseProvider = getIsChangePasswordVisibleUseCaseProvider;
    this.getIsSignOutVisibleUseCaseProvider = getIsSignOutVisibleUseCaseProvider;
    this.setNightModeEnabledUseCaseProvider = setNightModeEnabledUseCaseProvider;
    this.getShowPersonalSettlementsNotificationsUseCaseProvider = getShowPersonalSettlementsNotificationsUseCaseProvider;
    this.getShowGroupSettlementsNotificationsUseCaseProvider = getShowGroupSettlementsNotificationsUseCaseProvider;
    this.getShowAppFeatureNotificationsUseCaseProvider = getShowAppFeatureNotificationsUseCaseProvider;
    this.setShowPersonalSettlementsNotificationsUseCaseProvider = setShowPersonalSettlementsNotificationsUseCaseProvider;
    this.setShowGroupSettlementsNotificationsUseCaseProvider = setShowGroupSettlementsNotificationsUseCaseProvider;
    this.setShowAppFeatureNotificationsUseCaseProvider = setShowAppFeatureNotificationsUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
    this.fullSyncUseCaseProvider = fullSyncUseCaseProvider;
    this.setPremiumExpirationTimeUseCaseProvider = setPremiumExpirationTimeUseCaseProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Resolves all eighteen Providers on every call, left to right as written, and then builds a
    // new SettingsViewModel. Whether two view models share a dependency depends on each Provider.
    // For example, two get() calls with an unscoped FullSyncUseCase binding usually give each view
    // model its own FullSyncUseCase, while a scoped binding hands both the same one. If any
    // Provider throws, the later Providers are not called and no view model is made.
    return newInstance(getDefaultCurrencyUseCaseProvider.get(), setDefaultCurrencyUseCaseProvider.get(), getIsNightModeAvailableUseCaseProvider.get(), getIsSynchronizationAvailableUseCaseProvider.get(), getIsChangePasswordVisibleUseCaseProvider.get(), getIsSignOutVisibleUseCaseProvider.get(), setNightModeEnabledUseCaseProvider.get(), getShowPersonalSettlementsNotificationsUseCaseProvider.get(), getShowGroupSettlementsNotificationsUseCaseProvider.get(), getShowAppFeatureNotificationsUseCaseProvider.get(), setShowPersonalSettlementsNotificationsUseCaseProvider.get(), setShowGroupSettlementsNotificationsUseCaseProvider.get(), setShowAppFeatureNotificationsUseCaseProvider.get(), preferencesProvider.get(), globalRepositoryProvider.get(), signOutUseCaseProvider.get(), fullSyncUseCaseProvider.get(), setPremiumExpirationTimeUseCaseProvider.get());
  }

  // Unlike the gift-premium factory, which returns one shared instance, this makes a new factory
  // on each call because it must hold the Providers it is given; nothing is resolved here.
  public static SettingsViewModel_Factory create(
      Provider<GetDefaultCurrencyUseCase> getDefaultCurrencyUseCaseProvider,
      Provider<SetDefaultCurrencyUseCase> setDefaultCurrencyUseCaseProvider,
      Provider<GetIsNightModeAvailableUseCase> getIsNightModeAvailableUseCaseProvider,
      Provider<GetIsSynchronizationAvailableUseCase> getIsSynchronizationAvailableUseCaseProvider,
      Provider<GetIsChangePasswordVisibleUseCase> getIsChangePasswordVisibleUseCaseProvider,
      Provider<GetIsSignOutVisibleUseCase> getIsSignOutVisibleUseCaseProvider,
      Provider<SetNightModeEnabledUseCase> setNightModeEnabledUseCaseProvider,
      Provider<GetShowPersonalSettlementsNotificationsUseCase> getShowPersonalSettlementsNotificationsUseCaseProvider,
      Provider<GetShowGroupSettlementsNotificationsUseCase> getShowGroupSettlementsNotificationsUseCaseProvider,
      Provider<GetShowAppFeatureNotificationsUseCase> getShowAppFeatureNotificationsUseCaseProvider,
      Provider<SetShowPersonalSettlementsNotificationsUseCase> setShowPersonalSettlementsNotificationsUseCaseProvider,
      Provider<SetShowGroupSettlementsNotificationsUseCase> setShowGroupSettlementsNotificationsUseCaseProvider,
      Provider<SetShowAppFeatureNotificationsUseCase> setShowAppFeatureNotificationsUseCaseProvider,
      Provider<Preferences> preferencesProvider, Provider<GlobalRepository> globalRepositoryProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider,
      Provider<FullSyncUseCase> fullSyncUseCaseProvider,
      Provider<SetPremiumExpirationTimeUseCase> setPremiumExpirationTimeUseCaseProvider) {
    // Hands the Providers to the constructor unchanged and in the order received.
    return new SettingsViewModel_Factory(getDefaultCurrencyUseCaseProvider, setDefaultCurrencyUseCaseProvider, getIsNightModeAvailableUseCaseProvider, getIsSynchronizationAvailableUseCaseProvider, getIsChangePasswordVisibleUseCaseProvider, getIsSignOutVisibleUseCaseProvider, setNightModeEnabledUseCaseProvider, getShowPersonalSettlementsNotificationsUseCaseProvider, getShowGroupSettlementsNotificationsUseCaseProvider, getShowAppFeatureNotificationsUseCaseProvider, setShowPersonalSettlementsNotificationsUseCaseProvider, setShowGroupSettlementsNotificationsUseCaseProvider, setShowAppFeatureNotificationsUseCaseProvider, preferencesProvider, globalRepositoryProvider, signOutUseCaseProvider, fullSyncUseCaseProvider, setPremiumExpirationTimeUseCaseProvider);
  }

  // Builds the view model from already-resolved objects, bypassing the Providers, so get() or
  // other callers such as tests can supply instances directly. The arguments are passed by
  // position, so the parameter order must match the SettingsViewModel constructor.
  public static SettingsViewModel newInstance(GetDefaultCurrencyUseCase getDefaultCurrencyUseCase,
      SetDefaultCurrencyUseCase setDefaultCurrencyUseCase,
      GetIsNightModeAvailableUseCase getIsNightModeAvailableUseCase,
      GetIsSynchronizationAvailableUseCase getIsSynchronizationAvailableUseCase,
      GetIsChangePasswordVisibleUseCase getIsChangePasswordVisibleUseCase,
      GetIsSignOutVisibleUseCase getIsSignOutVisibleUseCase,
      SetNightModeEnabledUseCase setNightModeEnabledUseCase,
      GetShowPersonalSettlementsNotificationsUseCase getShowPersonalSettlementsNotificationsUseCase,
      GetShowGroupSettlementsNotificationsUseCase getShowGroupSettlementsNotificationsUseCase,
      GetShowAppFeatureNotificationsUseCase getShowAppFeatureNotificationsUseCase,
      SetShowPersonalSettlementsNotificationsUseCase setShowPersonalSettlementsNotificationsUseCase,
      SetShowGroupSettlementsNotificationsUseCase setShowGroupSettlementsNotificationsUseCase,
      SetShowAppFeatureNotificationsUseCase setShowAppFeatureNotificationsUseCase,
      Preferences preferences, GlobalRepository globalRepository, SignOutUseCase signOutUseCase,
      FullSyncUseCase fullSyncUseCase,
      SetPremiumExpirationTimeUseCase setPremiumExpirationTimeUseCase) {
    // Nothing is checked here; any null passed in reaches the SettingsViewModel constructor as is.
    return new SettingsViewModel(getDefaultCurrencyUseCase, setDefaultCurrencyUseCase, getIsNightModeAvailableUseCase, getIsSynchronizationAvailableUseCase, getIsChangePasswordVisibleUseCase, getIsSignOutVisibleUseCase, setNightModeEnabledUseCase, getShowPersonalSettlementsNotificationsUseCase, getShowGroupSettlementsNotificationsUseCase, getShowAppFeatureNotificationsUseCase, setShowPersonalSettlementsNotificationsUseCase, setShowGroupSettlementsNotificationsUseCase, setShowAppFeatureNotificationsUseCase, preferences, globalRepository, signOutUseCase, fullSyncUseCase, setPremiumExpirationTimeUseCase);
  }
}
