/*
 * Checks that a group link shared by one user makes the next user who opens it a member of that
 * group. Both users sign in one after the other within a single app process. The first test takes
 * the link from the share chooser's intent, signs Ann out and Bob up, then launches MainActivity
 * twice with an ACTION_VIEW intent for the link. The second test launches it with a sync_id the
 * backend does not know. groupPage waits for the group settlements destination before returning
 * its fragment, and groups reads the stored group list through a GroupsViewModel from the app
 * component.
 */
package com.jalmenia.settlements.groups

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.TestBackend
import com.jalmenia.settlements.TestGroups.addMember
import com.jalmenia.settlements.TestGroups.awaitValue
import com.jalmenia.settlements.TestGroups.createGroup
import com.jalmenia.settlements.TestGroups.signUp
import com.jalmenia.settlements.TestGroups.waitUntil
import com.jalmenia.settlements.TestPersons
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.ui.MainActivity
import com.jalmenia.settlements.ui.groups.GroupsViewModel
import com.jalmenia.settlements.ui.groups.settlements.GroupSettlementsFragment
import com.jalmenia.settlements.ui.groups.settlements.GroupSettlementsFragmentArgs
import com.jalmenia.settlements.ui.groups.settlements.sync.SyncGroupDialog
import com.jalmenia.settlements.ui.settings.SettingsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Ann shares her group; its link carries the group's sync code. After Ann signs out, Bob
 * signs up and opens the link: the app joins him to the group by that code, greets him with the
 * sync dialog and shows the group with its members.
 */
@RunWith(RobolectricTestRunner::class)
class JoinGroupTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestBackend.ensureStarted()
    }

    private fun groupPage(activity: MainActivity): GroupSettlementsFragment {
        val navController = Navigation.findNavController(activity, R.id.main_nav_host_fragment)
        // The destination is awaited before the fragment is fetched, so the cast below finds the
        // settlements fragment rather than an earlier screen.
        waitUntil("group page") { navController.currentDestination?.id == R.id.groupSettlementsFragment }
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        // The host's primary navigation fragment is the one currently shown for the destination.
        return host.childFragmentManager.primaryNavigationFragment as GroupSettlementsFragment
    }

    /**
     * Builds a GroupsViewModel from the app component; both tests read its groups to see what is
     * stored on the device.
     */
    private fun groups() = App.appComponent.provideGroupsViewModelFactoryCreator().create(-1L).create(GroupsViewModel::class.java)

    @Test
    fun secondUserJoinsTheGroupThroughItsSharedLink() {
        // Ann's group with Bob as a member, shared from the group page
        val first = TestPersons.startPastIntro()
        signUp("join-ann-${System.nanoTime()}@test.example", name = "Ann")
        val groupId = createGroup("Club", Currency.EUR)
        // A member named Bob is added so that, once Bob joins, the members read Ann and Bob.
        addMember(groupId, "Bob")
        Navigation.findNavController(first, R.id.main_nav_host_fragment)
            .navigate(R.id.groupSettlementsFragment, GroupSettlementsFragmentArgs.Builder(groupId).build().toBundle())
        val shared = groupPage(first)
        // The group must be loaded before sharing, because the share option works on the loaded
        // group.
        awaitValue("Ann's group", shared.viewModel.group)
        shared.viewModel.onShareOptionClicked()
        var chooser: Intent? = null
        waitUntil("share sheet") {
            // Drains the queue of started activities until it is empty (generateSequence stops at
            // the first null) and keeps the chooser; anything started before it is consumed.
            chooser = generateSequence { shadowOf(first).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            chooser != null
        }
        // The link is the text of the intent the chooser wraps; each !! fails the test if a part
        // is missing.
        val link = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!

        // Ann signs out; Bob signs up on this device
        val settings = App.appComponent.provideCommonVMFactory().create(SettingsViewModel::class.java)
        var signingOut = false
        // The flag only latches to true, so the wait below ends after sign-out has started and
        // then finished, not on the initial false.
        settings.isSigningOut.observeForever { if (it) signingOut = true }
        settings.onSignOutConfirmed()
        // Sign-out gets a longer limit of 20 s.
        waitUntil("sign-out", 20_000) { signingOut && settings.isSigningOut.value == false }
        signUp("join-bob-${System.nanoTime()}@test.example", name = "Bob")
        // Ann's activity is finished so that only Bob's is active.
        first.finish()

        // Bob opens the link
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            .setup().get()
        val page = groupPage(activity)
        val group = awaitValue("joined group", page.viewModel.group) { it != null }!!
        assertEquals("Club", group.name)
        waitUntil("sync dialog") { ShadowDialog.getLatestDialog() is SyncGroupDialog }
        val greeting = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_sync_group_greetings).text.toString()
        // The greeting is also the failure message, so a mismatch shows the actual text.
        assertTrue(greeting, greeting.contains("Club"))
        // Compared as a set, so the members' order does not matter.
        awaitValue("members", page.viewModel.usersWithBalances) { list -> list.map { it.user.name }.toSet() == setOf("Ann", "Bob") }
        waitUntil("group title") { page.requireView().findViewById<TextView>(R.id.tv_main_item_title).text.toString() == "Club" }

        // Opening the link again keeps a single copy of the group
        activity.finish()
        val again = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        awaitValue("the group again", groupPage(again).viewModel.group) { it?.name == "Club" }
        // Exactly one Club after the second open: the same link does not store a second copy.
        assertEquals(listOf("Club"), awaitValue("groups", groups().groups).map { it.group.name })
    }

    /** A link with a sync code the backend does not know joins nothing. */
    @Test
    fun aLinkWithAnUnknownSyncCodeJoinsNothing() {
        // The first activity only gets past the intro before sign-up; it is finished so it does
        // not stay open alongside the next one.
        TestPersons.startPastIntro().finish()
        signUp("join-eve-${System.nanoTime()}@test.example", name = "Eve")
        val activity = Robolectric.buildActivity(
            MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("https://service.example/group?sync_id=NOSUCHCODE"))
        ).setup().get()
        val page = groupPage(activity)
        // Waits for the not-found event; after it the group stays null and nothing is stored.
        awaitValue("code not found", page.viewModel.notifyUserNotFound)
        assertNull(page.viewModel.group.value)
        assertEquals(emptyList<Any>(), awaitValue("groups", groups().groups))
    }
}
