/*
 * Hosts the app's settings screen, built from the preferences XML, and routes every user action on
 * it to a SettingsViewModel. The view model's LiveData streams flow back to update summaries,
 * icons, switch states and visibility, and to open dialogs, navigate or recreate the activity. All
 * observers are bound to the view's lifecycle and registered in onActivityCreated, after the
 * preferences exist. A shared progress dialog serves both sign-out and full sync. A flag prevents
 * launching the premium-required screen twice before its result comes back.
 */
package com.jalmenia.settlements.ui.settings

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.navigateSafely
import com.jalmenia.settlements.toString
import com.jalmenia.settlements.arch.observe
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.Language
import com.jalmenia.settlements.ui.base.handleError
import com.jalmenia.settlements.ui.base.pickCurrency
import com.jalmenia.settlements.ui.currency.CurrencySharedViewModel
import com.jalmenia.settlements.ui.premium.required.PremiumRequiredActivity
import com.jalmenia.settlements.ui.settings.theme.ThemeChooserDialog

class SettingsFragment : PreferenceFragmentCompat() {

    companion object {
        /**
         * Request code passed to startActivityForResult in requirePremium and matched again in
         * onActivityResult.
         */
        const val RC_REQUIRE_PREMIUM = 1862
    }

    /**
     * Created on first access, which happens in onCreatePreferences; it is scoped to this
     * fragment, so it survives configuration changes with it.
     */
    private val viewModel: SettingsViewModel by lazy {
        val provideCommonVMFactory = App.appComponent.provideCommonVMFactory()
        ViewModelProviders.of(this, provideCommonVMFactory)[SettingsViewModel::class.java]
    }
    /**
     * Holds the one progress dialog on screen, so that hideProgressDialog and onDestroyView can
     * cancel it later.
     */
    private var progressDialog: Dialog? = null

    /**
     * Mirrors isNightModeEnabled from the view model; it stays false until that LiveData first
     * emits, so the night mode switch refuses changes before then.
     */
    private var nightModePreferenceEnabled: Boolean = false
    /**
     * Set when the premium-required screen is launched and cleared when its result arrives, so
     * repeated requirePremiumEvent emissions open at most one screen.
     */
    private var pendingRequirePremiumResult: Boolean = false

    /**
     * Each of these getters looks the preference up again on every access and yields null if the
     * key is absent or the preference is not a switch.
     */
    private val showPersonalSettlementsNotificationsPreference: SwitchPreferenceCompat?
        get() = findPreference("personal_notifications") as? SwitchPreferenceCompat

    private val showGroupSettlementsNotificationsPreference: SwitchPreferenceCompat?
        get() = findPreference("group_notifications") as? SwitchPreferenceCompat

    private val showAppFeatureNotificationsPreference: SwitchPreferenceCompat?
        get() = findPreference("feature_notifications") as? SwitchPreferenceCompat

    private val nightModePreference: SwitchPreferenceCompat?
        get() = findPreference("night_mode") as? SwitchPreferenceCompat

    private val syncPreference: Preference?
        get() = findPreference("sync")

    private val changePasswordPreference: Preference?
        get() = findPreference("change_password")

    private val signOutPreference: Preference?
        get() = findPreference("sign_out")

    private val fullSyncPreference: Preference?
        get() = findPreference("full_sync")

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preferences)
        findPreference<Preference>("currency")?.apply {
            setOnPreferenceClickListener {
                viewModel.onMainCurrencyPrefClicked()
                true
            }
        }
        findPreference<Preference>("lang")?.apply {
            // Gives an initial summary from whatever the language LiveData holds now; the language
            // observer replaces it with the string resource once it fires.
            summary = viewModel.language.value?.name
            setOnPreferenceClickListener {
                viewModel.onLanguageClicked()
                true
            }
        }
        findPreference<Preference>("theme")?.apply {
            setOnPreferenceClickListener {
                viewModel.onThemeClicked()
                true
            }
        }
        nightModePreference?.apply {
            // The view model is told about every toggle attempt, including refused ones, together
            // with whether toggling is currently allowed.
            setOnPreferenceChangeListener { _, newValue ->
                (newValue as? Boolean)?.let {
                    viewModel.onNightModeCheckedChange(it, nightModePreferenceEnabled)
                }
                // The switch only toggles while night mode is enabled
                return@setOnPreferenceChangeListener nightModePreferenceEnabled
            }
        }

        syncPreference?.apply {
            setOnPreferenceClickListener {
                viewModel.onSyncClicked()
                true
            }
        }
        changePasswordPreference?.apply {
            // Hidden until isChangePasswordVisible emits true.
            isVisible = false
            setOnPreferenceClickListener {
                viewModel.onChangePasswordClicked()
                true
            }
        }
        signOutPreference?.apply {
            // Hidden until isSignOutVisible emits true.
            isVisible = false
            setOnPreferenceClickListener {
                viewModel.onSignOutClicked()
                true
            }
        }
        showAppFeatureNotificationsPreference?.apply {
            // Returning true lets the switch store the new value; the matching observer in
            // observeViewModel later writes the view model's state back into isChecked.
            setOnPreferenceChangeListener { _, newValue ->
                viewModel.onFeatureNotificationsPreferenceChanged(newValue as Boolean)
                return@setOnPreferenceChangeListener true
            }
        }
        showPersonalSettlementsNotificationsPreference?.apply {
            setOnPreferenceChangeListener { _, newValue ->
                viewModel.onPersonalNotificationsPreferenceChanged(newValue as Boolean)
                true
            }
        }
        showGroupSettlementsNotificationsPreference?.apply {
            setOnPreferenceChangeListener { _, newValue ->
                viewModel.onGroupNotificationsPreferenceChanged(newValue as Boolean)
                true
            }
        }
        // Hides the debug preference; the full sync, clear preferences and clear database
        // listeners below are still attached.
        findPreference<Preference>("debug")?.isVisible = false
        fullSyncPreference?.apply {
            setOnPreferenceClickListener {
                viewModel.onFullSyncClicked()
                true
            }
        }
        findPreference<Preference>("clear_preferences")?.apply {
            setOnPreferenceClickListener {
                viewModel.onClearPreferencesClicked()
                true
            }
        }
        findPreference<Preference>("clear_db")?.apply {
            setOnPreferenceClickListener {
                viewModel.onClearDBClicked()
                true
            }
        }
        (findPreference("switch_to_premium") as SwitchPreferenceCompat?)?.apply {
            // Non-Boolean values are ignored, but the change is still accepted.
            setOnPreferenceChangeListener { _, newValue ->
                (newValue as? Boolean)?.let {
                    viewModel.onPremiumChanged(it)
                }
                return@setOnPreferenceChangeListener true
            }
        }
    }

    /**
     * Observers are registered here rather than in onCreatePreferences because viewLifecycleOwner
     * is available by this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        App.internetAvailable.observeSafe(viewLifecycleOwner) { internetAvailable ->
            viewModel.setInternetStatus(internetAvailable)
        }
        observeViewModel(viewLifecycleOwner)
        // Activity scope lets the currency picker publish its selection to the same
        // CurrencySharedViewModel instance that this fragment observes.
        ViewModelProviders.of(
            requireNotNull(activity) { "Fragment is not attached to any activity" }
        ).get(CurrencySharedViewModel::class.java)
            .selectedCurrencyEvent.observeSafe(viewLifecycleOwner) { currency: Currency ->
                viewModel.onCurrencyPicked(currency)
            }
    }

    override fun onDestroyView() {
        // Cancels the progress dialog before the view goes away so it does not stay on screen
        // after the view is destroyed.
        hideProgressDialog()
        super.onDestroyView()
    }

    private fun showLanguageChooser(languages: List<Language>, selected: Language) {
        // Returns without showing anything if the fragment is not attached.
        val context: Context = activity ?: return
        // Labels are built in the same order as languages, so the clicked position indexes
        // straight back into that list; a new Language value needs a branch here because the when
        // is used as an expression.
        val langs: Array<CharSequence> = languages.map { lang ->
            when (lang) {
                Language.EN -> getString(R.string.lang_en)
                Language.RU -> getString(R.string.lang_ru)
            }
        }.toTypedArray()
        // Returns -1 when selected is not in the list, in which case no item starts checked.
        val selectedPos: Int = languages.indexOf(selected)
        MaterialAlertDialogBuilder(context)
            .setTitle(getString(R.string.language))
            .setSingleChoiceItems(langs, selectedPos) { dialog, position ->
                dialog.dismiss()
                viewModel.onLanguageSelected(languages[position])
            }
            .show()
    }

    private fun showSignOutConfirmation(isPremium: Boolean) {
        MaterialAlertDialogBuilder(requireContext())
            .apply {
                setTitle(R.string.sign_out)
                // Users without premium see a different message and an extra neutral button
                // leading to the premium information.
                if (isPremium) {
                    setMessage(R.string.pls_confirm_sign_out)
                } else {
                    setMessage(R.string.pls_confirm_sign_out_base_account)
                }
                setPositiveButton(R.string.sign_out) { _, _ -> viewModel.onSignOutConfirmed() }
                setNegativeButton(R.string.cancel, null)
                if (!isPremium) {
                    setNeutralButton(R.string.about_premium) { _, _ -> viewModel.onAboutPremiumClicked() }
                }
            }
            .show()
    }

    private fun showInternetRequiredDialog(@StringRes messageId: Int) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(messageId)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun showProgressDialog(@StringRes msgStringId: Int = R.string.loading) {
        // Cancels any dialog already showing, so at most one progress dialog is shown at a time.
        progressDialog?.cancel()
        Dialog(requireContext()).apply {
            setContentView(R.layout.dialog_progress)
            // The layout must contain a TextView with id tv_message.
            findViewById<TextView>(R.id.tv_message).setText(msgStringId)
            show()
            progressDialog = this
        }
    }

    private fun hideProgressDialog() {
        progressDialog?.cancel()
        progressDialog = null
    }

    /**
     * Called with viewLifecycleOwner, so these observers are removed when the view is destroyed
     * and registered again when it is rebuilt. The streams registered with observe pass nullable
     * values to their callbacks, and those callbacks handle null themselves.
     */
    private fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        viewModel.apply {
            showErrorMessageEvent.observeSafe(lifecycleOwner) { message ->
                context?.let { context -> context.handleError(message) }
            }
            mainCurrency.observe(lifecycleOwner) { currency: Currency? ->
                findPreference<Preference>("currency")?.summary = currency?.code
            }
            // Falls back to USD when the event carries no currency.
            pickCurrencyEvent.observe(lifecycleOwner) { currency: Currency? ->
                pickCurrency(findNavController(), currency ?: Currency.USD)
            }
            isNightModeUnlocked.observe(lifecycleOwner) { isUnlocked: Boolean? ->
                nightModePreference?.setIcon(
                    if (isUnlocked == true) R.drawable.ic_night_mode else R.drawable.ic_night_mode_locked
                )
            }
            // A null value counts as disabled.
            isNightModeEnabled.observe(lifecycleOwner) { value ->
                nightModePreferenceEnabled = value == true
            }

            // Only the icon changes; the sync click is still forwarded to the view model whether
            // or not sync is unlocked.
            isSynchronizationUnlocked.observe(lifecycleOwner) { isEnabled ->
                syncPreference?.setIcon(
                    if (isEnabled == true) R.drawable.ic_synced else R.drawable.ic_synced_locked
                )
            }

            isChangePasswordVisible.observeSafe(lifecycleOwner) { value ->
                changePasswordPreference?.isVisible = value
            }
            isSignOutVisible.observeSafe(lifecycleOwner) { value ->
                signOutPreference?.isVisible = value
            }
            showPersonalSettlementsNotifications.observeSafe(lifecycleOwner) { arePersonalNotificationsAllowed ->
                showPersonalSettlementsNotificationsPreference?.isChecked =
                    arePersonalNotificationsAllowed
            }

            showGroupSettlementsNotifications.observeSafe(lifecycleOwner) { areGroupNotificationsAllowed ->
                showGroupSettlementsNotificationsPreference?.isChecked =
                    areGroupNotificationsAllowed
            }

            showAppFeatureNotifications.observeSafe(lifecycleOwner) { isFeatureNotificationsAllowed ->
                showAppFeatureNotificationsPreference?.isChecked = isFeatureNotificationsAllowed
            }

            error.observeSafe(lifecycleOwner) {
                Toast.makeText(
                    requireContext(),
                    it.message ?: getString(R.string.unknown_error_occurred),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

            openLanguageChooserEvent.observeSafe(lifecycleOwner) { (langs, selected) ->
                showLanguageChooser(langs, selected)
            }

            openThemeChooserEvent.observeSafe(lifecycleOwner) {
                ThemeChooserDialog(requireActivity()).show()
            }

            // The activity is recreated so the chosen language takes effect on every screen; the
            // theme event below does the same for the theme.
            applyLanguageEvent.observeSafe(lifecycleOwner) {
                activity?.recreate()
            }

            applyThemeEvent.observeSafe(lifecycleOwner) {
                activity?.recreate()
            }

            theme.observeSafe(lifecycleOwner) {
                findPreference<Preference>("theme")?.apply {
                    summary = it.toString(requireContext())
                }
            }
            showSignOutConfirmationEvent.observeSafe(lifecycleOwner) { isPremium: Boolean ->
                showSignOutConfirmation(isPremium)
            }
            navigateToAboutPremium.observe(lifecycleOwner) {
                view?.let { view: View ->
                    Navigation.findNavController(view).navigate(R.id.buyPremium)
                }
            }
            internetRequiredEvent.observeSafe(lifecycleOwner) { messageId: Int ->
                showInternetRequiredDialog(messageId)
            }
            // This shares progressDialog with full sync, so a false from either stream cancels
            // whichever dialog is showing.
            isSigningOut.observeSafe(lifecycleOwner) { value: Boolean ->
                if (value) {
                    showProgressDialog(R.string.signing_out)
                } else {
                    hideProgressDialog()
                }
            }

            notifyPreferencesClearedEvent.observe(lifecycleOwner) {
                Toast.makeText(requireContext(), R.string.cleared, Toast.LENGTH_SHORT).show()
            }

            notifyDBClearedEvent.observe(lifecycleOwner) {
                Toast.makeText(requireContext(), R.string.cleared, Toast.LENGTH_SHORT).show()
                // After the toast, the app is force-restarted through the app component.
                App.appComponent.provideApp().forceRestart()
            }

            navigateToChangePasswordEvent.observe(lifecycleOwner) {
                findNavController().navigate(AppbarSettingsFragmentDirections.changePassword())
            }

            language.observeSafe(lifecycleOwner) { language ->
                findPreference<Preference>("lang")?.let {
                    it.summary = getString(language.nameId)
                }
            }

            // Full sync uses the default loading message.
            isProcessingFullSync.observeSafe(lifecycleOwner) { isProcessingFullSync ->
                if (isProcessingFullSync) {
                    showProgressDialog()
                } else {
                    hideProgressDialog()
                }
            }

            // Only the first component of the event value is used, as the proposeShowAd flag.
            requirePremiumEvent.observeSafe(lifecycleOwner) {
                this@SettingsFragment.requirePremium(it.first)
            }
        }
    }

    private fun requirePremium(proposeShowAd: Boolean = false) {
        // If a launch is already pending, the request is dropped instead of being queued.
        if (!pendingRequirePremiumResult) {
            startActivityForResult(
                PremiumRequiredActivity.getIntent(requireContext(), proposeShowAd),
                RC_REQUIRE_PREMIUM
            )
            pendingRequirePremiumResult = true
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other request codes are passed to the superclass only.
        if (requestCode == RC_REQUIRE_PREMIUM) {
            // Only a confirmed result (RESULT_OK) opens the buy-premium destination.
            if (resultCode == Activity.RESULT_OK) {
                findNavController().navigateSafely(R.id.buyPremium)
            }
            // Cleared for any result code with this request, including cancellation, so a later
            // event can launch the screen again.
            pendingRequirePremiumResult = false
        }
    }
}
