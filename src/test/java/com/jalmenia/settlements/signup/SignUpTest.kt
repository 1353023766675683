/*
 * Drives the e-mail sign-up end to end under Robolectric. MainActivity's intro is paged forward
 * and its sign-up button requests SignInActivity for a result, and that recorded intent is rebuilt
 * as a real activity. The test then checks three things on the create-account form: the terms and
 * privacy spans each start a view intent, an empty or malformed e-mail sets the field error, and a
 * valid address finishes the activity with RESULT_OK once the backend holds the user. Feeding that
 * result back to MainActivity must land on My settlements with the new name in the drawer.
 */
package com.jalmenia.settlements.signup

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.textfield.TextInputLayout
import com.jalmenia.settlements.R
import com.jalmenia.settlements.TestBackend
import com.jalmenia.settlements.TestGroups.waitUntil
import com.jalmenia.settlements.TestHttp
import com.jalmenia.settlements.ui.MainActivity
import com.jalmenia.settlements.ui.signin.SignInActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * From the intro's sign-up button, SignInActivity's "create account" screen refuses a bad
 * e-mail, opens the terms and privacy links, creates the user on the backend replacement and enters the app.
 */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestBackend.ensureStarted()
    }

    @Test
    fun signUpWithEmailCreatesTheUserAndEntersTheApp() {
        // setup() takes the activity through create, start and resume, and idling the main looper
        // runs the work those steps posted.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        // Pages the intro forward twice so the page holding btn_sign_up is the one the pager has
        // laid out; the search through the pager only finds views of attached pages.
        repeat(2) {
            main.findViewById<android.view.View>(R.id.forward_btn).performClick()
            ShadowLooper.idleMainLooper()
        }
        main.findViewById<ViewPager2>(R.id.intro_vp).findViewById<android.view.View>(R.id.btn_sign_up).performClick()
        // Robolectric records the start instead of launching it, and peek leaves it queued; the
        // same intent builds SignInActivity here and is matched again when the result is
        // delivered.
        val signInIntent = shadowOf(main).peekNextStartedActivityForResult().intent

        val signIn = Robolectric.buildActivity(SignInActivity::class.java, signInIntent).setup().get()
        // Switches the sign-in screen to its create-account form, whose fields and links are used
        // below.
        signIn.findViewById<TextView>(R.id.tv_create_account).performClick()
        ShadowLooper.idleMainLooper()

        val terms = signIn.findViewById<TextView>(R.id.tv_terms_of_use)
        // Sorting the spans by start offset puts the terms link before the privacy link, matching
        // the order of the expected addresses; zip stops at the shorter list.
        val links = (terms.text as Spanned).let { text ->
            text.getSpans(0, text.length, ClickableSpan::class.java).sortedBy { text.getSpanStart(it) }
        }
        for ((link, url) in links.zip(listOf("https://app.example/terms.html", "https://app.example/privacy.html"))) {
            link.onClick(terms)
            ShadowLooper.idleMainLooper()
            // nextStartedActivity removes the intent it returns, so each pass sees only the
            // activity its own click started.
            val opened = shadowOf(signIn).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(url, opened.dataString)
        }

        // The nanoTime suffix gives each run a new address, so a backend kept between runs never
        // already holds this account.
        val email = "signup-${System.nanoTime()}@test.example"
        val emailLayout = signIn.findViewById<TextInputLayout>(R.id.til_email)
        signIn.findViewById<TextView>(R.id.edt_name).text = "Sam"
        signIn.findViewById<TextView>(R.id.edt_password).text = "Secret123"
        // Name and password are already valid, so the e-mail is the only field that can raise the
        // error, and both the empty and the malformed value must give it.
        for (bad in listOf("", "not-an-email")) {
            signIn.findViewById<TextView>(R.id.edt_email).text = bad
            signIn.findViewById<TextView>(R.id.btn_sign_up).performClick()
            ShadowLooper.idleMainLooper()
            assertEquals("Invalid e-mail", emailLayout.error?.toString())
        }
        signIn.findViewById<TextView>(R.id.edt_email).text = email
        signIn.findViewById<TextView>(R.id.btn_sign_up).performClick()
        // The account is created on the backend asynchronously; the poll waits up to 20 s for the
        // activity to finish itself.
        waitUntil("sign-up finished", 20_000) { signIn.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).resultCode)
        // The first element of the pair is the HTTP status; 200 for this e-mail's full user shows
        // the account exists on the backend.
        assertEquals(200, TestHttp.get(email, "user/full").first)

        // Hands RESULT_OK back to MainActivity as if SignInActivity had returned, using the same
        // intent so the pending request matches.
        shadowOf(main).receiveResult(signInIntent, Activity.RESULT_OK, null)
        val navController = Navigation.findNavController(main, R.id.main_nav_host_fragment)
        waitUntil("my settlements") { navController.currentDestination?.id == R.id.mySettlementsFragment }
        waitUntil("name in the drawer") { main.findViewById<TextView>(R.id.tv_nav_title)?.text?.toString() == "Sam" }
    }
}
