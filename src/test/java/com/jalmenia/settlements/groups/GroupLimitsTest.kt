/*
 * Drives MainActivity under Robolectric against the test backend to check the free-tier caps on
 * groups and members. Through TestGroups helpers it fills the quota with five groups and four
 * members added to the first group, then tries to add a sixth of each through the real screens.
 * Each refusal is checked in two ways: premiumRequired looks for the premium-required activity
 * among activities started for a result, and a separately read view model must still list five.
 * The test sets the activity and navController fields first, and shown and premiumRequired read
 * them, so neither helper works before that.
 */
package com.jalmenia.settlements.groups

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.TestBackend
import com.jalmenia.settlements.TestGroups
import com.jalmenia.settlements.TestGroups.addMember
import com.jalmenia.settlements.TestGroups.awaitValue
import com.jalmenia.settlements.TestGroups.createGroup
import com.jalmenia.settlements.TestGroups.waitUntil
import com.jalmenia.settlements.TestPersons
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.ui.MainActivity
import com.jalmenia.settlements.ui.groups.GroupsViewModel
import com.jalmenia.settlements.ui.groups.settlements.GroupSettlementsFragment
import com.jalmenia.settlements.ui.groups.settlements.GroupSettlementsFragmentArgs
import com.jalmenia.settlements.ui.premium.required.PremiumRequiredActivity
import com.jalmenia.settlements.view.CenteredTitleToolbar
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Without premium a user has at most five groups and a group at most five members;
 * creating a sixth of either opens the premium-required screen and adds nothing.
 */
@RunWith(RobolectricTestRunner::class)
class GroupLimitsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestBackend.ensureStarted()
    }

    private lateinit var activity: MainActivity
    private lateinit var navController: NavController

    /**
     * Passes this test's activity to the shared helper; calling it before activity is set throws.
     */
    private fun shown(destinationId: Int): Fragment = TestGroups.shown(activity, destinationId)

    /**
     * Takes entries from Robolectric's queue of activities started for a result until the queue
     * yields null or a match; waitUntil repeats the scan, so a start that lands late is still
     * caught.
     */
    private fun premiumRequired() = waitUntil("premium-required screen") {
        generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .any { it.intent.component?.className == PremiumRequiredActivity::class.java.name }
    }

    @Test
    fun withoutPremiumASixthGroupOrASixthMemberIsRefused() {
        // Never signed up, so no trial premium
        activity = TestPersons.startPastIntro()
        navController = Navigation.findNavController(activity, R.id.main_nav_host_fragment)
        val first = createGroup("G1", Currency.USD)
        (2..5).forEach { createGroup("G$it", Currency.USD) }
        (1..4).forEach { addMember(first, "M$it") }

        // A sixth group from the Groups screen's create dialog
        navController.navigate(R.id.groupsFragment)
        val dialog = TestGroups.createGroupDialog(activity)
        dialog.findViewById<EditText>(R.id.edt_group_name).setText("G6")
        dialog.findViewById<View>(R.id.btn_ok).performClick()
        premiumRequired()
        // Reads the stored groups through a GroupsViewModel built directly from the app's factory,
        // separate from the one any screen holds.
        val groups = App.appComponent.provideGroupsViewModelFactoryCreator().create(-1L).create(GroupsViewModel::class.java)
        assertEquals(listOf("G1", "G2", "G3", "G4", "G5"), awaitValue("groups", groups.groups).map { it.group.name })

        // A sixth member of G1 from the new-member page
        navController.navigate(R.id.groupSettlementsFragment, GroupSettlementsFragmentArgs.Builder(first).build().toBundle())
        val page = shown(R.id.groupSettlementsFragment) as GroupSettlementsFragment
        // Waits for all five members to load, so the save below is the sixth.
        awaitValue("five members", page.viewModel.usersWithBalances) { it.size == 5 }
        page.requireView().findViewById<View>(R.id.fab_add).performClick()
        shown(R.id.addMemberFragment).requireView().findViewById<View>(R.id.btn_add_new_member).performClick()
        val newMember = shown(R.id.userFragment)
        newMember.requireView().findViewById<EditText>(R.id.et_name).setText("M5")
        // Runs pending main-thread work so the typed name is handled before the save action.
        ShadowLooper.idleMainLooper()
        newMember.requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions).menu.performIdentifierAction(R.id.action_save, 0)
        premiumRequired()
        // A refused save leaves the new-member page on screen instead of returning to the group.
        assertEquals(R.id.userFragment, navController.currentDestination?.id)
        assertEquals(5, awaitValue("members", page.viewModel.usersWithBalances).size)
    }
}
