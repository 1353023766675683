/*
 * Drives the change-password screen in the running app. A new account signs up, opens Settings and
 * reaches the screen through the preference's click listener. The test first submits a wrong
 * current password and waits for the field error. It then submits the right one and waits for the
 * confirmation dialog. Last, it checks that the backend accepts only the new password and that the
 * app's stored credentials hold it.
 */
package com.jalmenia.settlements.changepassword

import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.preference.Preference
import com.google.android.material.textfield.TextInputLayout
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.TestBackend
import com.jalmenia.settlements.TestGroups
import com.jalmenia.settlements.TestGroups.waitUntil
import com.jalmenia.settlements.TestHttp
import com.jalmenia.settlements.TestPersons
import com.jalmenia.settlements.ui.settings.AppbarSettingsFragment
import com.jalmenia.settlements.ui.settings.SettingsFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Settings → change password; a wrong current password is refused, and after the change only the new
 * password signs in on the backend replacement (and the app keeps the new one).
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestBackend.ensureStarted()
    }

    @Test
    fun afterTheChangeOnlyTheNewPasswordSignsIn() {
        // nanoTime keeps the address unique, because accounts on the shared backend last for the
        // whole run.
        val email = "change-${System.nanoTime()}@test.example"
        val main = TestPersons.startPastIntro()
        // Signs up with the helpers' password Secret123, which becomes the current password below.
        TestGroups.signUp(email, "Cal")
        val navController = Navigation.findNavController(main, R.id.main_nav_host_fragment)
        navController.navigate(R.id.settingsFragment)
        ShadowLooper.idleMainLooper()
        // The preferences live in a child fragment of the app-bar settings wrapper, held in its
        // fl_settings container.
        val settings = (TestPersons.shown(main) as AppbarSettingsFragment).childFragmentManager
            .findFragmentById(R.id.fl_settings) as SettingsFragment
        val change = settings.findPreference<Preference>("change_password")!!
        // The preference may not be visible straight away, so the test waits for it rather than
        // asserting.
        waitUntil("change password offered") { change.isVisible }
        // Calls the preference's own click listener, which is what a tap on it runs.
        change.onPreferenceClickListener!!.onPreferenceClick(change)
        waitUntil("change password screen") { navController.currentDestination?.id == R.id.changePasswordFragment }

        // The new and repeated passwords match, so only the current-password check can refuse this
        // attempt.
        main.findViewById<TextView>(R.id.edt_current_password).text = "Wrong1234"
        main.findViewById<TextView>(R.id.edt_new_password).text = "Better456"
        main.findViewById<TextView>(R.id.edt_repeated_password).text = "Better456"
        main.findViewById<View>(R.id.btn_change).performClick()
        val currentLayout = main.findViewById<TextInputLayout>(R.id.til_current_password)
        waitUntil("wrong current password refused") { currentLayout.error?.toString() == main.getString(R.string.wrong_password) }

        // Only the current password changes; the other two fields still hold Better456.
        main.findViewById<TextView>(R.id.edt_current_password).text = "Secret123"
        main.findViewById<View>(R.id.btn_change).performClick()
        waitUntil("password changed") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() ==
                main.getString(R.string.password_changed)
        }
        // The old password now gets 401 and the new one 200 from the same endpoint.
        assertEquals(401, TestHttp.get(email, "user/full", "Secret123").first)
        assertEquals(200, TestHttp.get(email, "user/full", "Better456").first)
        // credentials is a flow; first() takes its present value, and ?. lets the assertion fail
        // cleanly if none is stored.
        assertEquals("Better456", runBlocking { App.appComponent.providePreferences().credentials.first() }?.password)
    }
}
