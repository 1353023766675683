/*
 * Runs one Robolectric scenario through the premium gating for a signed-up account whose device
 * has already used premium, so the account starts without premium. It goes from the night-mode
 * switch in settings to the premium-required activity, hands that activity's OK result back to
 * reach the features screen, tries a one-year purchase and a rewarded ad, then opens the gift
 * dialog. Last, it writes an active premium expiry straight into preferences and waits for the
 * features page to show premium as the current account. Every step shares one activity, its nav
 * controller and the app's preferences object, so each step starts from the screen the previous
 * one left.
 */
package com.jalmenia.settlements.ui.premium

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.preference.SwitchPreferenceCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.TestBackend
import com.jalmenia.settlements.TestGroups
import com.jalmenia.settlements.TestPersons
import com.jalmenia.settlements.ui.AdManager
import com.jalmenia.settlements.ui.RewardedAdSharedViewModel
import com.jalmenia.settlements.ui.premium.gift.GiftPremiumDialogFragment
import com.jalmenia.settlements.ui.premium.required.PremiumRequiredActivity
import com.jalmenia.settlements.ui.settings.AppbarSettingsFragment
import com.jalmenia.settlements.ui.settings.SettingsFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    companion object {
        /**
         * JUnit runs this once, before any test in the class, so the sign-up below has a backend
         * to reach.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestBackend.ensureStarted()
    }

    @Test
    fun lockedPremiumIsGatedListsItsFeaturesAndBuyingEndsUnpaid() {
        // This device has had premium before (the app's stored state), so signing up grants no
        // second trial month.
        val preferences = App.appComponent.providePreferences()
        // This must come before signUp, because the assertion after the start expects that the
        // sign-up granted no premium.
        runBlocking { preferences.setPremiumUsed() }
        // The nanoTime suffix gives each run a new address, so a repeated run does not sign up an
        // account that already exists.
        TestGroups.signUp("premium-${System.nanoTime()}@example.test")
        val activity = TestPersons.startPastIntro()
        val navController = Navigation.findNavController(activity, R.id.main_nav_host_fragment)
        assertFalse(runBlocking { preferences.isPremium() })

        // Night mode is a premium feature: switching it on opens the premium-required screen.
        navController.navigate(R.id.settingsFragment)
        // The preference list is a child fragment of AppbarSettingsFragment inside fl_settings.
        // Its view existing means findPreference below gets the inflated switch.
        TestGroups.waitUntil("settings") {
            (TestPersons.shown(activity) as? AppbarSettingsFragment)?.childFragmentManager?.findFragmentById(R.id.fl_settings)?.view != null
        }
        val settings = (TestPersons.shown(activity) as AppbarSettingsFragment).childFragmentManager
            .findFragmentById(R.id.fl_settings) as SettingsFragment
        val nightMode = settings.findPreference<SwitchPreferenceCompat>("night_mode")!!
        nightMode.performClick()
        // The switch does not simply turn on; the click starts an activity for result. peek leaves
        // that start queued, so the next line can take it.
        TestGroups.waitUntil("premium required") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PremiumRequiredActivity::class.java.name, request.intent.component!!.className)
        // Both checks show the click was refused. The comparison with true also passes when no
        // value is stored (null).
        assertFalse(nightMode.isChecked)
        assertFalse(runBlocking { preferences.isNightModeEnabled.first() } == true)

        // "See premium options" leads to the premium screen.
        val required = Robolectric.buildActivity(PremiumRequiredActivity::class.java, request.intent).setup().get()
        required.findViewById<View>(R.id.btn_see_premium_options).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(required).resultCode)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(required).resultIntent)
        TestGroups.waitUntil("premium screen") { TestPersons.shown(activity) is FeaturesFragment }

        // Its pages list the premium features and the basic account's; the account is basic.
        val pages = TestPersons.shown(activity)!!.childFragmentManager
        // lateinit because the fragment is captured inside the wait block. It is read only after
        // the wait has succeeded.
        lateinit var premium: PremiumFragment
        TestGroups.waitUntil("feature lists") {
            val p = pages.fragments.filterIsInstance<PremiumFragment>().firstOrNull()
            val b = pages.fragments.filterIsInstance<BasicAccountFragment>().firstOrNull()
            if (p != null) premium = p
            // Both pages must have adapters on their lists before the item count is compared.
            p?.view?.findViewById<RecyclerView>(R.id.rv_premium_features)?.adapter != null &&
                b?.view?.findViewById<RecyclerView>(R.id.rv_features)?.adapter != null
        }
        val premiumFeatures = activity.resources.getStringArray(R.array.premium_account_features)
        // One list row for each string in premium_account_features.
        assertEquals(premiumFeatures.size, premium.requireView().findViewById<RecyclerView>(R.id.rv_premium_features).adapter!!.itemCount)
        // GONE while the account is not premium. The last step expects VISIBLE once premium is
        // stored.
        assertEquals(View.GONE, premium.requireView().findViewById<View>(R.id.include_your_account_now).visibility)

        // Buying a year goes through the billing stand-in, which sells nothing: premium stays locked.
        premium.requireView().findViewById<View>(R.id.btn_pay_for_1_year).performClick()
        // A fixed one-second wall-clock wait, so whatever the billing flow sends back has time to
        // run before the checks.
        val end = System.currentTimeMillis() + 1000
        TestGroups.waitUntil("billing round") { System.currentTimeMillis() > end }
        // In this build, launchBillingFlow reports ITEM_UNAVAILABLE with null purchases, so
        // neither the purchased flag nor premium may be set.
        assertFalse(runBlocking { preferences.getIsPremiumPurchased().first() })
        assertFalse(runBlocking { preferences.isPremium() })

        // A rewarded ad never loads here; the code lets the waiting screen go on at once.
        var adDone = false
        // observeForever needs no lifecycle owner, so the event is caught whichever screen is
        // shown. The flag turns on at the first emission.
        ViewModelProviders.of(activity).get(RewardedAdSharedViewModel::class.java).adShowedEvent.observeForever { adDone = true }
        (activity as AdManager).showRewardedAd()
        TestGroups.waitUntil("rewarded ad handled") { adDone }

        // The gift dialog's "what is premium" opens the premium screen asking for the gift.
        navController.navigate(R.id.action_global_giftPremiumDialogFragment)
        lateinit var gift: GiftPremiumDialogFragment
        // The dialog is a child of the nav host fragment, not of the activity's fragment manager.
        // The wait also needs it showing, so that requireDialog below succeeds.
        TestGroups.waitUntil("gift dialog") {
            val f = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
                .childFragmentManager.fragments.filterIsInstance<GiftPremiumDialogFragment>().firstOrNull()
            if (f != null) gift = f
            f?.dialog?.isShowing == true
        }
        gift.requireDialog().findViewById<TextView>(R.id.tv_what_is_premium).performClick()
        // Checking the destination id alone is not enough, because featuresFragment was already
        // reached earlier. The needToRequestGift argument tells the two apart.
        TestGroups.waitUntil("premium screen for the gift") {
            navController.currentDestination?.id == R.id.featuresFragment &&
                navController.currentBackStackEntry?.arguments?.getBoolean("needToRequestGift") == true
        }

        // With premium stored as active (set by this test, not bought), that page shows it as the
        // current account.
        runBlocking { preferences.setPremiumExpiredTime(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(365), true) }
        // The expiry is set a year ahead. PremiumFragment is looked up again because navigating
        // created a new features screen, and the earlier reference belongs to the old one.
        TestGroups.waitUntil("premium shown as the account") {
            TestPersons.shown(activity)!!.childFragmentManager.fragments.filterIsInstance<PremiumFragment>().firstOrNull()
                ?.view?.findViewById<View>(R.id.include_your_account_now)?.visibility == View.VISIBLE
        }
    }
}
