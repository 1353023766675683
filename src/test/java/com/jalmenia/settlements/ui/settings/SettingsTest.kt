/*
 * Runs one Robolectric scenario for a freshly signed-up account, checking that each setting ends
 * up where the app reads it. The notification switches land in preferences and sync lands in the
 * backend's expense export. The theme lands in preferences and in the recreated activity's
 * colours, and night mode in AppCompatDelegate. Along the way it checks the intents started by the
 * info list and by the rate-us and contact drawer entries. drawerItem and openSettings are the
 * shared navigation helpers, and openSettings is called again after each step that left settings
 * or recreated the activity.
 */
package com.jalmenia.settlements.ui.settings

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.util.TypedValue
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.jalmenia.settlements.App
import com.jalmenia.settlements.BackendUser
import com.jalmenia.settlements.R
import com.jalmenia.settlements.TestBackend
import com.jalmenia.settlements.TestGroups
import com.jalmenia.settlements.TestPersons
import com.jalmenia.settlements.model.Theme
import com.jalmenia.settlements.ui.MainActivity
import com.jalmenia.settlements.ui.info.info_list.InfoListFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestBackend.ensureStarted()
    }

    /**
     * The Robolectric application, cast to App, used for its package manager, package name and
     * current activity.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    private fun drawerItem(activity: MainActivity, id: Int) {
        // performIdentifierAction runs the menu item's action as a tap would, without opening the
        // drawer. Idling the main looper then runs whatever that action posted, before the caller
        // checks.
        activity.findViewById<NavigationView>(R.id.nv_main_navigation).menu.performIdentifierAction(id, 0)
        ShadowLooper.idleMainLooper()
    }

    /** Opens Settings from the drawer and returns its preference list. */
    private fun openSettings(activity: MainActivity): SettingsFragment {
        drawerItem(activity, R.id.settingsFragment)
        // Waits until the child preference fragment has a view, so findPreference on the returned
        // fragment finds the inflated preferences.
        TestGroups.waitUntil("settings") {
            (TestPersons.shown(activity) as? AppbarSettingsFragment)?.childFragmentManager?.findFragmentById(R.id.fl_settings)?.view != null
        }
        return (TestPersons.shown(activity) as AppbarSettingsFragment).childFragmentManager
            .findFragmentById(R.id.fl_settings) as SettingsFragment
    }

    @Test
    fun preferencesReachWhatTheAppReadsAndTheInfoRateAndSupportActionsStartTheirIntents() {
        val email = "settings-${System.nanoTime()}@example.test"
        TestGroups.signUp(email)
        val preferences = App.appComponent.providePreferences()
        var activity = TestPersons.startPastIntro()
        var settings = openSettings(activity)

        // Notification switches: turning each off is what the push handling reads.
        for (key in listOf("personal_notifications", "group_notifications", "feature_notifications")) {
            // One click each, and the wait then expects all three off, so all three switches must
            // start on.
            settings.findPreference<SwitchPreferenceCompat>(key)!!.performClick()
        }
        TestGroups.waitUntil("notifications off") {
            runBlocking {
                !preferences.showPersonalSettlementsNotifications.first() &&
                    !preferences.showGroupSettlementsNotifications.first() &&
                    !preferences.showAppFeatureNotifications.first()
            }
        }

        // Synchronization (a premium feature; the sign-up trial grants it) exports the expense data
        // to the backend.
        val backend = BackendUser(email)
        // A local function, so each poll asks the backend again. It counts the entries in the
        // export's expenseList array.
        fun exportedExpenses() = backend.call("GET", "expense/export").asJsonObject["expenseList"].asJsonArray.size()
        // Zero before the click shows that the exported entries come from this sync and not from
        // the sign-up.
        assertEquals(0, exportedExpenses())
        settings.findPreference<Preference>("sync")!!.performClick()
        TestGroups.waitUntil("expenses exported") { exportedExpenses() > 0 }
        // The wait passes on any count above zero; this fixes the exact number.
        assertEquals(5, exportedExpenses())

        // The info list opens the privacy policy and the terms in a browser.
        drawerItem(activity, R.id.infoFragment)
        TestGroups.waitUntil("info list") { (TestPersons.shown(activity) as? InfoListFragment)?.view != null }
        val infoList = TestPersons.shown(activity)!!.requireView().findViewById<RecyclerView>(R.id.rv_info_list)
        // Waiting for the full list keeps the positions clicked below in range.
        TestGroups.waitUntil("info items") { infoList.adapter?.itemCount == 9 }
        for ((position, url) in listOf(7 to "https://app.example/privacy.html", 8 to "https://app.example/terms.html")) {
            infoList.scrollToPosition(position)
            // A RecyclerView binds only the rows it lays out, so each row is scrolled to and
            // waited for before its view holder is used.
            TestGroups.waitUntil("item $position laid out") { infoList.findViewHolderForAdapterPosition(position) != null }
            infoList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            TestGroups.waitUntil("browser for $url") { shadowOf(activity).peekNextStartedActivity() != null }
            // nextStartedActivity removes the intent from the queue, so each loop round checks its
            // own browser intent.
            val view = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertEquals(url, view.dataString)
        }

        // Rate us opens the store page (a store app is installed here); support opens a mail chooser.
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${app.packageName}"))
        // Registers an activity that resolves the market intent, so the rate-us action finds an
        // app to handle it.
        val store = ActivityInfo().apply {
            packageName = "com.android.vending"
            name = "com.android.vending.AssetBrowserActivity"
            applicationInfo = ApplicationInfo().apply { packageName = "com.android.vending" }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(market, ResolveInfo().apply { activityInfo = store })
        drawerItem(activity, R.id.action_rate_us)
        // Only the data URI is compared, so flags or a package added by the handler do not matter.
        assertEquals(market.data, shadowOf(activity).nextStartedActivity.data)
        drawerItem(activity, R.id.action_contact_us)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The mail intent is wrapped in the chooser as its EXTRA_INTENT.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@example.com", mail.dataString)

        // The theme chooser stores the green theme and the screen is drawn again in it.
        settings = openSettings(activity)
        settings.findPreference<Preference>("theme")!!.performClick()
        TestGroups.waitUntil("theme chooser") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val chooserDialog = ShadowDialog.getLatestDialog()
        // check() selects green as a tap would, firing the group's checked-change listener. OK
        // then confirms the choice.
        chooserDialog.findViewById<RadioGroup>(R.id.rg_themes).check(R.id.btn_green)
        chooserDialog.findViewById<android.view.View>(R.id.btn_ok).performClick()
        val before = activity
        // The theme takes effect by recreating the activity. The old reference is kept so the wait
        // can tell a new MainActivity apart, and the test then switches to it.
        TestGroups.waitUntil("activity recreated") { app.currentActivity !== before && app.currentActivity is MainActivity }
        activity = app.currentActivity as MainActivity
        assertEquals(Theme.GREEN, runBlocking { preferences.theme.first() })
        // With resolveRefs true, data holds the resolved colour. Matching green_main shows the new
        // activity was inflated with the green theme.
        val primary = TypedValue().also { activity.theme.resolveAttribute(R.attr.colorPrimary, it, true) }
        assertEquals(ContextCompat.getColor(activity, R.color.green_main), primary.data)

        // Night mode (premium, unlocked by the trial) is stored and applied app-wide.
        settings = openSettings(activity)
        val settled = System.currentTimeMillis() + 1000
        // The night-mode switch is premium-gated. Clicking before settings has the trial's premium
        // state would start the premium-required screen, as PremiumTest shows, instead of turning
        // the switch on.
        TestGroups.waitUntil("settings observing the premium state") { System.currentTimeMillis() > settled }
        settings.findPreference<SwitchPreferenceCompat>("night_mode")!!.performClick()
        // Both the stored flag and the process-wide default night mode must change.
        TestGroups.waitUntil("night mode on") {
            runBlocking { preferences.isNightModeEnabled.first() } == true &&
                AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
        }
    }
}
