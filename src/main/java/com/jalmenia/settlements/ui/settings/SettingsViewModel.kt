/*
 * Backs a settings screen by exposing each preference, availability flag and progress state as
 * LiveData and each one-shot UI action as a SingleLiveEvent. Most flags come from get-use-cases,
 * piped through handleErrors and asSafeLiveData at construction. Click and change handlers either
 * fire an event for the view or launch a coroutine on safeViewModelScope that runs the matching
 * set-use-case, with failures going to onFailureDefault. Network state is pushed in from outside
 * through setInternetStatus and read back synchronously by the sign-out handler. Premium-locked
 * actions check an availability flag first and call requirePremium instead of acting.
 */
package com.jalmenia.settlements.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.SingleLiveEvent
import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.arch.map
import com.jalmenia.settlements.interactor.execute
import com.jalmenia.settlements.interactor.run
import com.jalmenia.settlements.interactor.features.SetPremiumExpirationTimeUseCase
import com.jalmenia.settlements.interactor.service.SignOutUseCase
import com.jalmenia.settlements.interactor.settings.GetDefaultCurrencyUseCase
import com.jalmenia.settlements.interactor.settings.GetIsChangePasswordVisibleUseCase
import com.jalmenia.settlements.interactor.settings.GetIsNightModeAvailableUseCase
import com.jalmenia.settlements.interactor.settings.GetIsSignOutVisibleUseCase
import com.jalmenia.settlements.interactor.settings.GetIsSynchronizationAvailableUseCase
import com.jalmenia.settlements.interactor.settings.SetDefaultCurrencyUseCase
import com.jalmenia.settlements.interactor.settings.SetNightModeEnabledUseCase
import com.jalmenia.settlements.interactor.settings.notifications.GetShowAppFeatureNotificationsUseCase
import com.jalmenia.settlements.interactor.settings.notifications.GetShowGroupSettlementsNotificationsUseCase
import com.jalmenia.settlements.interactor.settings.notifications.GetShowPersonalSettlementsNotificationsUseCase
import com.jalmenia.settlements.interactor.settings.notifications.SetShowAppFeatureNotificationsUseCase
import com.jalmenia.settlements.interactor.settings.notifications.SetShowGroupSettlementsNotificationsUseCase
import com.jalmenia.settlements.interactor.settings.notifications.SetShowPersonalSettlementsNotificationsUseCase
import com.jalmenia.settlements.interactor.sync.FullSyncUseCase
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.Language
import com.jalmenia.settlements.model.Theme
import com.jalmenia.settlements.repository.GlobalRepository
import com.jalmenia.settlements.repository.Preferences
import com.jalmenia.settlements.ui.base.BaseViewModel
import java.util.Date
import java.util.GregorianCalendar
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsViewModel @Inject constructor(
    private val getDefaultCurrencyUseCase: GetDefaultCurrencyUseCase,
    private val setDefaultCurrencyUseCase: SetDefaultCurrencyUseCase,
    private val getIsNightModeAvailableUseCase: GetIsNightModeAvailableUseCase,
    private val getIsSynchronizationAvailableUseCase: GetIsSynchronizationAvailableUseCase,
    private val getIsChangePasswordVisibleUseCase: GetIsChangePasswordVisibleUseCase,
    private val getIsSignOutVisibleUseCase: GetIsSignOutVisibleUseCase,
    private val setNightModeEnabledUseCase: SetNightModeEnabledUseCase,
    private val getShowPersonalSettlementsNotificationsUseCase: GetShowPersonalSettlementsNotificationsUseCase,
    private val getShowGroupSettlementsNotificationsUseCase: GetShowGroupSettlementsNotificationsUseCase,
    private val getShowAppFeatureNotificationsUseCase: GetShowAppFeatureNotificationsUseCase,
    private val setShowPersonalSettlementsNotificationsUseCase: SetShowPersonalSettlementsNotificationsUseCase,
    private val setShowGroupSettlementsNotificationsUseCase: SetShowGroupSettlementsNotificationsUseCase,
    private val setShowAppFeatureNotificationsUseCase: SetShowAppFeatureNotificationsUseCase,
    private val preferences: Preferences,
    private val globalRepository: GlobalRepository,
    private val signOutUseCase: SignOutUseCase,
    private val fullSyncUseCase: FullSyncUseCase,
    private val setPremiumExpirationTimeUseCase: SetPremiumExpirationTimeUseCase
) : BaseViewModel() {

    // Starts false, so sign-out is refused until setInternetStatus has reported a connection.
    private val _internetAvailable = MutableLiveData(false)
    val internetAvailable: LiveData<Boolean> get() = _internetAvailable

    val theme = preferences.theme.asSafeLiveData()
    // Seeded once from preferences; onLanguageSelected keeps it in step, since later preference
    // changes are not observed here.
    private val _language = MutableLiveData(preferences.lang)
    val language: LiveData<Language> get() = _language

    // Also read directly by onMainCurrencyPrefClicked, which sees whatever value has been loaded
    // so far.
    val mainCurrency = getDefaultCurrencyUseCase.run().handleErrors().asSafeLiveData()
    private val _pickCurrencyEvent = SingleLiveEvent<Currency>()
    val pickCurrencyEvent: LiveData<Currency> get() = _pickCurrencyEvent

    // Kept private; the public night-mode flags below are derived from it.
    private val isNightModeActuallyAvailable = getIsNightModeAvailableUseCase
        .run().handleErrors().asSafeLiveData()
    // The lambda maps null and false alike to false, so only an explicit true unlocks; the
    // initialValue differs between this flag (true) and isNightModeEnabled (false).
    val isNightModeUnlocked = isNightModeActuallyAvailable.map(initialValue = true) { it == true }
    val isNightModeEnabled = isNightModeActuallyAvailable.map(initialValue = false) { it == true }

    private val isSynchronizationActuallyAvailable = getIsSynchronizationAvailableUseCase
        .run().handleErrors().asSafeLiveData()
    // Same null-to-false mapping as night mode; onSyncClicked reads the raw source instead of this
    // flag.
    val isSynchronizationUnlocked = isSynchronizationActuallyAvailable
        .map(initialValue = true) { it == true }

    val isChangePasswordVisible = getIsChangePasswordVisibleUseCase
        .run().handleErrors().asSafeLiveData()
    val isSignOutVisible = getIsSignOutVisibleUseCase
        .run().handleErrors().asSafeLiveData()

    val showPersonalSettlementsNotifications =
        getShowPersonalSettlementsNotificationsUseCase
            .run().handleErrors().asSafeLiveData()
    val showGroupSettlementsNotifications =
        getShowGroupSettlementsNotificationsUseCase
            .run().handleErrors().asSafeLiveData()
    val showAppFeatureNotifications =
        getShowAppFeatureNotificationsUseCase
            .run().handleErrors().asSafeLiveData()

    private val _openThemeChooserEvent = SingleLiveEvent<Unit>()
    val openThemeChooserEvent: LiveData<Unit> get() = _openThemeChooserEvent

    // Payload pairs every available language with the one currently saved.
    private val _openLanguageChooserEvent =
        SingleLiveEvent<Pair<List<Language>, Language>>()
    val openLanguageChooserEvent:
            LiveData<Pair<List<Language>, Language>> get() = _openLanguageChooserEvent

    private val _applyThemeEvent = SingleLiveEvent<Theme>()
    val applyThemeEvent: LiveData<Theme> get() = _applyThemeEvent

    private val _applyLanguageEvent = SingleLiveEvent<Language>()
    val applyLanguageEvent: LiveData<Language> get() = _applyLanguageEvent

    private val _showSignOutConfirmationEvent =
        SingleLiveEvent<Boolean>()
    val showSignOutConfirmationEvent:
            LiveData<Boolean> get() = _showSignOutConfirmationEvent

    // True only while onSignOutConfirmed's coroutine is running the sign-out use case.
    private val _isSigningOut = MutableLiveData(false)
    val isSigningOut: LiveData<Boolean> get() = _isSigningOut

    private val _notifyPreferencesClearedEvent = SingleLiveEvent<Unit>()
    val notifyPreferencesClearedEvent
        : LiveData<Unit> get() = _notifyPreferencesClearedEvent

    private val _notifyDBClearedEvent = SingleLiveEvent<Unit>()
    val notifyDBClearedEvent
        : LiveData<Unit> get() = _notifyDBClearedEvent

    private val _navigateToChangePasswordEvent = SingleLiveEvent<Unit>()
    val navigateToChangePasswordEvent
        : LiveData<Unit> get() = _navigateToChangePasswordEvent

    // Has no initial value, so it reads null until the first sync starts.
    private val _isProcessingFullSync = MutableLiveData<Boolean>()
    val isProcessingFullSync: LiveData<Boolean> get() = _isProcessingFullSync

    // Carries a string resource id naming the action that needs a connection.
    private val _internetRequiredEvent = SingleLiveEvent<Int>()
    val internetRequiredEvent: LiveData<Int> get() = _internetRequiredEvent

    private val _navigateToAboutPremium = SingleLiveEvent<Unit>()
    val navigateToAboutPremium
        : LiveData<Unit> get() = _navigateToAboutPremium

    fun onThemeClicked() {
        _openThemeChooserEvent.call()
    }

    // preferenceEnabled false means the switch is locked, so nothing is written and requirePremium
    // runs instead.
    fun onNightModeCheckedChange(checked: Boolean, preferenceEnabled: Boolean) {
        if (preferenceEnabled) {
            safeViewModelScope.launch {
                setNightModeEnabledUseCase.execute(checked).onFailureDefault()
            }
        } else {
            requirePremium()
        }
    }

    fun onLanguageClicked() {
        // The list follows the enum's declaration order.
        _openLanguageChooserEvent.value = Language.values().toList() to preferences.lang
    }

    // Saves first, then tells the view to apply the language, then updates the displayed value, so
    // a recreated view reads the saved choice.
    fun onLanguageSelected(language: Language) {
        preferences.saveLang(language)
        _applyLanguageEvent.value = language
        _language.value = language
    }

    fun onChangePasswordClicked() {
        _navigateToChangePasswordEvent.call()
    }

    fun onSignOutClicked() {
        // Null and false both count as offline here.
        if (internetAvailable.value == true) {
            safeViewModelScope.launch {
                // The confirmation payload is the premium status, read inside the coroutine.
                _showSignOutConfirmationEvent.value = preferences.isPremium()
            }
        } else {
            _internetRequiredEvent.value = R.string.inernet_required_for_signout
        }
    }

    // The progress flag is set before the use case and reset after it returns, so the view can
    // block input for the whole call.
    fun onSignOutConfirmed() {
        safeViewModelScope.launch {
            _isSigningOut.value = true
            signOutUseCase.execute(Unit).onFailureDefault()
            _isSigningOut.value = false
        }
    }

    fun onAboutPremiumClicked() {
        _navigateToAboutPremium.call()
    }

    // Clearing runs synchronously on the caller's thread before the event fires.
    fun onClearPreferencesClicked() {
        preferences.clear()
        _notifyPreferencesClearedEvent.call()
    }

    // The repository is cleared inside the coroutine; the nested launch then moves only the event
    // call to Dispatchers.Main.
    fun onClearDBClicked() {
        safeViewModelScope.launch {
            globalRepository.clear()
            // The event must be delivered on the main thread
            launch(Dispatchers.Main) {
                _notifyDBClearedEvent.call()
            }
        }
    }

    fun onMainCurrencyPrefClicked() {
        // Passes the currently loaded currency, or null if mainCurrency has not emitted yet.
        _pickCurrencyEvent.value = mainCurrency.value
    }

    // Nothing is updated locally; the new currency is only handed to the set-use-case.
    fun onCurrencyPicked(currency: Currency) {
        safeViewModelScope.launch {
            setDefaultCurrencyUseCase.execute(currency).onFailureDefault()
        }
    }

    fun onFeatureNotificationsPreferenceChanged(newValue: Boolean) {
        safeViewModelScope.launch {
            setShowAppFeatureNotificationsUseCase.execute(newValue).onFailureDefault()
        }
    }

    fun onPersonalNotificationsPreferenceChanged(newValue: Boolean) {
        safeViewModelScope.launch {
            setShowPersonalSettlementsNotificationsUseCase.execute(newValue).onFailureDefault()
        }
    }

    fun onGroupNotificationsPreferenceChanged(newValue: Boolean) {
        safeViewModelScope.launch {
            setShowGroupSettlementsNotificationsUseCase.execute(newValue).onFailureDefault()
        }
    }

    // Unlike onSyncClicked, this path runs the sync without checking the premium flag.
    fun onFullSyncClicked() {
        doSync()
    }

    fun onSyncClicked() {
        // Only an explicit false blocks; while availability is still null the sync proceeds.
        if (isSynchronizationActuallyAvailable.value == false) {
            requirePremium()
        } else {
            doSync()
        }
    }

    // Shared by both sync entry points; each call launches its own coroutine, and the flag goes
    // false when that coroutine's execute returns.
    private fun doSync() {
        safeViewModelScope.launch {
            _isProcessingFullSync.value = true
            fullSyncUseCase.execute().onFailureDefault()
            _isProcessingFullSync.value = false
        }
    }

    // For enable, a GregorianCalendar at the current moment plus one YEAR gives the same clock
    // time one calendar year later in epoch millis; for disable, Date().time is the current
    // millis. The result of execute is not passed to onFailureDefault here.
    fun onPremiumChanged(enable: Boolean) {
        safeViewModelScope.launch {
            // Enabling grants premium for one year; disabling expires it now
            val newValue = if (enable) {
                GregorianCalendar().apply { add(GregorianCalendar.YEAR, 1) }.timeInMillis
            } else {
                Date().time
            }
            setPremiumExpirationTimeUseCase.execute(newValue)
        }
    }

    // postValue makes this callable from any thread, but the value lands later on the main thread,
    // so an immediate read of internetAvailable can still return the old status.
    fun setInternetStatus(available: Boolean) {
        _internetAvailable.postValue(available)
    }

}
