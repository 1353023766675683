/*
 * Drives sign-in through Robolectric against a backend started before the class's tests. The first
 * test signs a fresh user up, signs out from Settings, then takes the sign-in screen through a
 * wrong password, a reset request, a cancelled Google sign-in and the right password. The second
 * opens the sign-in activity on its own and checks field validation and unknown-user errors.
 * Backend replies land asynchronously, so each step clicks, idles the main looper and polls with
 * waitUntil. awaitPrefill must come before any typing, since the prefill from saved credentials
 * overwrites earlier input.
 */
package com.jalmenia.settlements.signin

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.Preference
import com.google.android.material.textfield.TextInputLayout
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.TestBackend
import com.jalmenia.settlements.TestGroups
import com.jalmenia.settlements.TestGroups.waitUntil
import com.jalmenia.settlements.TestPersons
import com.jalmenia.settlements.ui.settings.AppbarSettingsFragment
import com.jalmenia.settlements.ui.settings.SettingsFragment
import com.jalmenia.settlements.ui.signin.SignInActivity
import com.jalmenia.settlements.ui.signin.SignInFragment
import com.jalmenia.settlements.ui.signin.SignInViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast

/**
 * A user signed up by the app signs out in Settings and lands on sign-in; a wrong password
 * shows the login error, forgot-password reaches the backend, Google sign-in shows the stand-in's error, and
 * the right password signs in again.
 */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestBackend.ensureStarted()
    }

    /**
     * Waits for the sign-in form's prefill from the saved credentials: it lands after the screen opens
     * and replaces what was typed before it.
     */
    private fun awaitPrefill(activity: FragmentActivity) {
        // single() throws unless the activity hosts exactly one NavHostFragment; the form is that
        // host's primary navigation fragment.
        val host = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val signIn = host.childFragmentManager.primaryNavigationFragment as SignInFragment
        val email = ViewModelProvider(signIn).get(SignInViewModel::class.java).email
        var prefilled = false
        // Any value counts, null included; LiveData hands an already set value to a new observer
        // at once, so a prefill that landed before this call ends the wait straight away.
        val observer = Observer<String?> { prefilled = true }
        email.observeForever(observer)
        waitUntil("sign-in form prefilled") { prefilled }
        // Removed so the observer does not outlive this wait.
        email.removeObserver(observer)
    }

    /**
     * Null when no dialog was shown, the latest one is closed, or it has no standard message view,
     * so a dismissed alert never matches a later check.
     */
    private fun shownDialogMessage(): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    @Test
    fun signOutThenSignInWithErrorsForgotPasswordAndGoogle() {
        // The nanoTime suffix gives each run an unused address, so sign-up does not meet an
        // existing account.
        val email = "signin-${System.nanoTime()}@test.example"
        val main = TestPersons.startPastIntro()
        TestGroups.signUp(email, "Ivy")
        val navController = Navigation.findNavController(main, R.id.main_nav_host_fragment)

        // The device has a network (Settings asks before signing out).
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Robolectric's shadow keeps every registered network callback; calling onAvailable on
        // each reports a network to whatever listens.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(7)) }
        navController.navigate(R.id.settingsFragment)
        ShadowLooper.idleMainLooper()
        // SettingsFragment sits nested inside AppbarSettingsFragment's fl_settings container, not
        // directly in the nav host.
        val settings = (TestPersons.shown(main) as AppbarSettingsFragment).childFragmentManager
            .findFragmentById(R.id.fl_settings) as SettingsFragment
        val signOut = settings.findPreference<Preference>("sign_out")!!
        // The listener is called directly, and only once the preference is visible.
        waitUntil("sign-out offered") { signOut.isVisible }
        signOut.onPreferenceClickListener!!.onPreferenceClick(signOut)
        waitUntil("sign-out confirmation") { shownDialogMessage() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val header = main.findViewById<TextView>(R.id.tv_nav_title)
        // The drawer header's title turns into the log_in text once signed out; 20 seconds covers
        // the backend round trip.
        waitUntil("signed out", 20_000) { header.text.toString() == main.getString(R.string.log_in) }
        header.performClick()
        waitUntil("sign-in screen") { navController.currentDestination?.id == R.id.signInFragment }
        // Awaited before typing, otherwise the prefill would replace the email set on the next
        // line.
        awaitPrefill(main)

        main.findViewById<TextView>(R.id.edt_email).text = email
        main.findViewById<TextView>(R.id.edt_password).text = "Wrong1234"
        main.findViewById<View>(R.id.btn_sign_in).performClick()
        // A refused login is an alert whose message equals the wrong_password string.
        waitUntil("wrong password refused") { shownDialogMessage() == main.getString(R.string.wrong_password) }
        ShadowDialog.getLatestDialog().dismiss()

        main.findViewById<View>(R.id.btn_forgot_password).performClick()
        ShadowLooper.idleMainLooper()
        val forgot: Dialog = ShadowDialog.getLatestDialog()
        forgot.findViewById<TextView>(R.id.edt_email).text = email
        forgot.findViewById<View>(R.id.btn_ok).performClick()
        waitUntil("reset request answered") { shownDialogMessage() == main.getString(R.string.we_sent_you_new_password) }
        ShadowDialog.getLatestDialog().dismiss()

        // What the app opened meanwhile (the tutorial) is closed first, as the user would, so results come in order.
        generateSequence { shadowOf(main).nextStartedActivityForResult }
            .forEach { shadowOf(main).receiveResult(it.intent, Activity.RESULT_CANCELED, null) }
        main.findViewById<View>(R.id.sign_in_button_google).performClick()
        ShadowLooper.idleMainLooper()
        // Returns the oldest unread started-for-result intent, which after the drain above is the
        // Google sign-in request.
        val google = shadowOf(main).nextStartedActivityForResult
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", google.intent.action)
        shadowOf(main).receiveResult(google.intent, Activity.RESULT_CANCELED, null)
        ShadowLooper.idleMainLooper()
        // The toast text is also the assertion message, so a failure prints what was shown.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("ApiException"))

        main.findViewById<TextView>(R.id.edt_password).text = "Secret123"
        main.findViewById<View>(R.id.btn_sign_in).performClick()
        // The header shows the name given at sign-up once signed in again.
        waitUntil("signed in", 20_000) { header.text.toString() == "Ivy" }
        // Sign-in goes back to Settings, the screen it was opened from.
        waitUntil("back where sign-in was asked for") { navController.currentDestination?.id == R.id.settingsFragment }
        // credentials is read as a Flow; first() takes the current saved value, whose email must
        // be this user's.
        assertEquals(email, runBlocking { App.appComponent.providePreferences().credentials.first() }?.email)
    }

    @Test
    fun signInRefusesBadInputAndUnknownUsers() {
        // setup() takes the activity through create, start and resume so its views exist.
        val signIn = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
        awaitPrefill(signIn)
        val email = signIn.findViewById<TextView>(R.id.edt_email)
        val password = signIn.findViewById<TextView>(R.id.edt_password)

        email.text = "not-an-email"
        signIn.findViewById<View>(R.id.btn_sign_in).performClick()
        // Validation errors are set on the TextInputLayout at once, with no wait needed.
        assertEquals("Invalid e-mail", signIn.findViewById<TextInputLayout>(R.id.til_email).error?.toString())
        email.text = "nobody-${System.nanoTime()}@test.example"
        password.text = ""
        // The email is valid now, so only the empty password is refused.
        signIn.findViewById<View>(R.id.btn_sign_in).performClick()
        assertEquals("Invalid password", signIn.findViewById<TextInputLayout>(R.id.til_password).error?.toString())
        password.text = "Secret123"
        signIn.findViewById<View>(R.id.btn_sign_in).performClick()
        // The input passes validation but the address never signed up, so the backend's answer is
        // shown.
        waitUntil("unknown user refused") { shownDialogMessage() == "User not found" }
        ShadowDialog.getLatestDialog().dismiss()

        signIn.findViewById<View>(R.id.btn_forgot_password).performClick()
        ShadowLooper.idleMainLooper()
        val forgot: Dialog = ShadowDialog.getLatestDialog()
        forgot.findViewById<TextView>(R.id.edt_email).text = email.text
        forgot.findViewById<View>(R.id.btn_ok).performClick()
        // Besides the error, the wait needs the reset dialog closed.
        waitUntil("reset for an unknown user refused") { shownDialogMessage() == "User not found" && !forgot.isShowing }
    }
}
