package com.jalmenia.settlements.ui.personal.sync

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.TestBackend
import com.jalmenia.settlements.TestGroups
import com.jalmenia.settlements.TestHttp
import com.jalmenia.settlements.TestPersons
import com.jalmenia.settlements.ui.MainActivity
import com.jalmenia.settlements.ui.common.coins.CoinAdapter
import com.jalmenia.settlements.ui.personal.MySettlementsFragment
import com.jalmenia.settlements.ui.settings.SettingsViewModel
import com.jalmenia.settlements.ui.user.PVUserViewModel
import com.jalmenia.settlements.ui.user.UserFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Ann shares the link of her person Bob. After she signs out, Bob signs up on the device and
 * opens the app through that link: he confirms it is him, and the person Ann stands linked (bound)
 * on both sides. Bob then breaks the link from Ann's person screen.
 */
@RunWith(RobolectricTestRunner::class)
class LinkPersonTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            TestBackend.ensureStarted()
            // Robolectric's spinner otherwise reports every setSelection to its listener at once,
            // which the sync dialog's category spinner answers with a new selection, endlessly.
            System.setProperty("robolectric.useRealSpinnerSelection", "true")
        }
    }

    private fun mySettlements(activity: MainActivity): MySettlementsFragment {
        TestGroups.waitUntil("my settlements") { (TestPersons.shown(activity) as? MySettlementsFragment)?.view != null }
        return TestPersons.shown(activity) as MySettlementsFragment
    }

    /** Taps the person's coin and then the link icon of the person screen that opens. */
    private fun openPersonAndTapLink(activity: MainActivity, name: String): UserFragment {
        val fragment = mySettlements(activity)
        val coins = { (fragment.requireView().findViewById<RecyclerView>(R.id.rv_coins).adapter as CoinAdapter).snapshot }
        TestGroups.waitUntil("$name's coin") { coins().any { it.name == name } }
        fragment.onItemClick(0, coins().first { it.name == name })
        TestGroups.waitUntil("$name's screen") { (TestPersons.shown(activity) as? UserFragment)?.viewModel?.name?.value == name }
        val person = TestPersons.shown(activity) as UserFragment
        person.requireView().findViewById<View>(R.id.tv_sync).performClick()
        TestGroups.waitUntil("link dialog") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return person
    }

    /** Ann's person Bob as the backend holds it. */
    private fun annsBob(annEmail: String) =
        JsonParser.parseString(TestHttp.get(annEmail, "/user/full").second).asJsonObject["pvirtualCategories"].asJsonArray
            .flatMap { it.asJsonObject["pvirtualUsers"].asJsonArray }.map { it.asJsonObject }.single { it["name"].asString == "Bob" }

    @Test
    fun sharedPersonLinkIsAcceptedBySecondUserAndUnsynced() {
        // Ann shares her person Bob from his screen.
        val annEmail = "link-ann-${System.nanoTime()}@example.test"
        TestGroups.signUp(annEmail, "Ann")
        val first = TestPersons.startPastIntro()
        TestPersons.createPerson("Bob")
        openPersonAndTapLink(first, "Bob")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirmed).performClick()
        var chooser: Intent? = null
        TestGroups.waitUntil("share sheet") {
            chooser = generateSequence { shadowOf(first).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            chooser != null
        }
        val link = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(link, link.contains(annsBob(annEmail)["synchronizationCode"].asString))

        // Ann signs out; Bob signs up on this device and opens the app through the link.
        val settings = App.appComponent.provideCommonVMFactory().create(SettingsViewModel::class.java)
        var signingOut = false
        settings.isSigningOut.observeForever { if (it) signingOut = true }
        settings.onSignOutConfirmed()
        TestGroups.waitUntil("sign-out", 20_000) { signingOut && settings.isSigningOut.value == false }
        TestGroups.signUp("link-bob-${System.nanoTime()}@example.test", "Bob")
        // No second trial on a device where premium was used; linking needs premium, so Bob has it.
        runBlocking { App.appComponent.providePreferences().setPremiumExpiredTime(System.currentTimeMillis() + 86_400_000L, true) }
        first.finish()
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()

        // The sync dialog greets Ann's name; Bob confirms it is him.
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        val sync = { navHost.childFragmentManager.fragments.filterIsInstance<SyncPVUserDialog>().singleOrNull() }
        TestGroups.waitUntil("sync dialog") { sync()?.dialog?.findViewById<View>(R.id.btn_accept)?.isEnabled == true }
        val greeting = sync()!!.dialog!!.findViewById<TextView>(R.id.tv_greetings).text.toString()
        assertTrue(greeting, greeting.contains("Ann"))
        sync()!!.dialog!!.findViewById<View>(R.id.btn_accept).performClick()
        TestGroups.waitUntil("sync dialog closed") { sync() == null }

        // Ann now stands in Bob's settlements, linked on both sides.
        TestGroups.awaitValue("Ann linked", mySettlements(activity).viewModel.usersWithBalances) { list ->
            list.any { it.user.name == "Ann" && it.user.isBound }
        }
        assertTrue(annsBob(annEmail)["bound"].asBoolean)

        // Bob breaks the link from Ann's screen.
        val person = openPersonAndTapLink(activity, "Ann")
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirmed).performClick()
        TestGroups.waitUntil("unlinked") { (person.viewModel as PVUserViewModel).isBound.value == false }
        TestGroups.waitUntil("unlinked on the backend") { !annsBob(annEmail)["bound"].asBoolean }
    }
}
