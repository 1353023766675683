/*
 * Drives MainActivity's group screens under Robolectric for one newly signed-up user, with each
 * helper polling until the UI or the backend reaches a state. listed waits until the Groups
 * adapter shows the expected names, row waits until a row has a view holder, and createGroup fills
 * the create dialog and comes back from the new group's page. The single test runs its steps in a
 * fixed order: create, open, rename, archive and delete. Each step starts from the screen the
 * previous one left. After each change the test polls the backend by group uuid through
 * backendGroup.
 */
package com.jalmenia.settlements.groups

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.jalmenia.settlements.R
import com.jalmenia.settlements.TestBackend
import com.jalmenia.settlements.TestGroups
import com.jalmenia.settlements.TestGroups.awaitValue
import com.jalmenia.settlements.TestGroups.signUp
import com.jalmenia.settlements.TestGroups.waitUntil
import com.jalmenia.settlements.TestHttp
import com.jalmenia.settlements.TestPersons
import com.jalmenia.settlements.model.GroupWithBalances
import com.jalmenia.settlements.ui.MainActivity
import com.jalmenia.settlements.ui.base.adapter.GroupAdapter
import com.jalmenia.settlements.ui.groups.settlements.GroupSettlementsFragment
import com.jalmenia.settlements.view.CenteredTitleToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * From the drawer's Groups, a group is created in the create dialog (an empty name is
 * refused), listed, opened, renamed on its group page, archived; another one is deleted. The
 * backend replacement follows each step.
 */
@RunWith(RobolectricTestRunner::class)
class GroupsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestBackend.ensureStarted()
    }

    /**
     * Set at the start of the test; shown and every helper read it, so they cannot run before
     * that.
     */
    private lateinit var activity: MainActivity
    private lateinit var navController: NavController
    /**
     * The nanoTime suffix makes the address unique on each run, so the sign-up creates a new
     * account with no groups, as the first listed(emptyList()) check expects.
     */
    private val email = "groups-${System.nanoTime()}@test.example"

    private fun shown(destinationId: Int): Fragment = TestGroups.shown(activity, destinationId)

    /**
     * requireView throws if the Groups fragment has no view yet, which is why callers reach this
     * only after shown has waited for that destination.
     */
    private fun groupsList(): RecyclerView = shown(R.id.groupsFragment).requireView().findViewById(R.id.rv_groups)

    /** The names the Groups screen lists, once they are [expected]. */
    private fun listed(expected: List<String>): List<GroupWithBalances> {
        // The names are compared in adapter order, so expected also fixes the order: while the
        // list reads Beta, Alpha, the expectation listOf("Alpha", "Beta") keeps waiting. The safe
        // cast covers an adapter not yet set.
        waitUntil("groups $expected") {
            val adapter = groupsList().adapter as? GroupAdapter
            adapter != null && (0 until adapter.itemCount).map { adapter.getItem(it).group.name } == expected
        }
        // After the wait has seen a GroupAdapter, a hard cast is enough; whole items are returned
        // so the caller can read uuids.
        val adapter = groupsList().adapter as GroupAdapter
        return (0 until adapter.itemCount).map { adapter.getItem(it) }
    }

    /** The Groups screen's row for [name], laid out. */
    private fun row(name: String): View {
        val list = groupsList()
        val adapter = list.adapter as GroupAdapter
        // first throws when no row has this name, so callers run listed beforehand to be sure the
        // name is present.
        val position = (0 until adapter.itemCount).first { adapter.getItem(it).group.name == name }
        waitUntil("row $name laid out") {
            // findViewHolderForAdapterPosition returns null for a position that has not been laid
            // out, so each attempt asks for a layout and then checks again.
            list.requestLayout()
            list.findViewHolderForAdapterPosition(position) != null
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Types [name] in the create dialog and presses OK; the new group's page opens, then back. */
    private fun createGroup(dialog: Dialog, name: String) {
        dialog.findViewById<EditText>(R.id.edt_group_name).setText(name)
        // Typing a name must enable OK; this is checked before the click.
        assertTrue(dialog.findViewById<View>(R.id.btn_ok).isEnabled)
        dialog.findViewById<View>(R.id.btn_ok).performClick()
        val page = shown(R.id.groupSettlementsFragment) as GroupSettlementsFragment
        // Waits until the new page's view model holds the group under the typed name, so the group
        // exists before going back.
        awaitValue("group page of $name", page.viewModel.groupWithBalance) { it.group.name == name }
        // Back returns to the Groups list, where the next dialog is opened.
        activity.onBackPressed()
    }

    /**
     * Callers read first as the HTTP status and second as the response body.
     */
    private fun backendGroup(uuid: String) = TestHttp.get(email, "/group/$uuid")

    @Test
    fun createOpenRenameArchiveAndDeleteGroups() {
        activity = TestPersons.startPastIntro()
        navController = Navigation.findNavController(activity, R.id.main_nav_host_fragment)
        signUp(email)
        // Opens Groups through the drawer menu; performIdentifierAction returns true only when the
        // item was handled.
        assertTrue(activity.findViewById<NavigationView>(R.id.nv_main_navigation).menu.performIdentifierAction(R.id.groupsFragment, 0))
        listed(emptyList())

        // An empty name is refused: the dialog stays with its error, and the name can then be typed
        val dialog = TestGroups.createGroupDialog(activity)
        dialog.findViewById<View>(R.id.btn_ok).performClick()
        // Runs the click's pending work so that the error is set and any navigation has happened
        // before the checks.
        ShadowLooper.idleMainLooper()
        assertEquals(activity.getString(R.string.invalid_name), dialog.findViewById<TextInputLayout>(R.id.til_group_name).error)
        // The destination is still the dialog, so the same dialog object is reused for typing
        // Alpha.
        assertEquals(R.id.createGroupDialog, navController.currentDestination?.id)
        createGroup(dialog, "Alpha")
        // The first dialog closed when Alpha was created, so Beta needs a newly opened one.
        createGroup(TestGroups.createGroupDialog(activity), "Beta")

        // Open Alpha from the list, then its group page from the group coin, and rename it
        listed(listOf("Alpha", "Beta"))
        row("Alpha").performClick()
        val alpha = shown(R.id.groupSettlementsFragment) as GroupSettlementsFragment
        waitUntil("Alpha's title") { alpha.requireView().findViewById<TextView>(R.id.tv_main_item_title).text == "Alpha" }
        alpha.viewModel.onGroupClick()
        val groupPage = shown(R.id.groupFragment)
        // Waits until the field holds the loaded name before replacing it.
        waitUntil("name field") { groupPage.requireView().findViewById<EditText>(R.id.et_name).text.toString() == "Alpha" }
        groupPage.requireView().findViewById<EditText>(R.id.et_name).setText("Alpha Trip")
        // Saving from the toolbar returns to the settlements page, and back then returns to the
        // list.
        groupPage.requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions).menu.performIdentifierAction(R.id.action_save, 0)
        shown(R.id.groupSettlementsFragment)
        activity.onBackPressed()
        val groups = listed(listOf("Alpha Trip", "Beta")).associateBy { it.group.name }
        // The !! makes the test fail here if a group has no backend uuid yet.
        val alphaUuid = groups.getValue("Alpha Trip").group.uuid!!
        val betaUuid = groups.getValue("Beta").group.uuid!!
        // Matches raw JSON text, so the key and value must appear exactly in this spacing and
        // quoting.
        waitUntil("rename on the backend") { backendGroup(alphaUuid).second.contains("\"groupName\":\"Alpha Trip\"") }

        // Archive Alpha Trip from the contextual bar; it leaves the list
        row("Alpha Trip").performLongClick()
        // The long click opens the contextual bar; idling lets its buttons exist before they are
        // looked up.
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.btn_archive).performClick()
        listed(listOf("Beta"))
        // Archiving only marks the group: its record stays on the backend with archived true.
        waitUntil("archived on the backend") { backendGroup(alphaUuid).second.contains("\"archived\":true") }

        // Delete Beta after confirming
        row("Beta").performLongClick()
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.btn_delete).performClick()
        ShadowLooper.idleMainLooper()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        listed(emptyList())
        // 404 means the backend no longer has Beta.
        waitUntil("deleted on the backend") { backendGroup(betaUuid).first == 404 }
        // Alpha Trip was archived, not deleted, so it still answers 200.
        assertEquals(200, backendGroup(alphaUuid).first)
    }
}
