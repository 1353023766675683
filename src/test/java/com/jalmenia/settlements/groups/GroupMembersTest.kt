/*
 * Runs MainActivity under Robolectric, signs up Ann with an email unique to the run, creates the
 * person Dora and a group, then goes through the group page's add-member flow twice. The first
 * pass picks Dora from the offered list, and the second types a new member on the new-member page.
 * After each pass the test waits for the member set on the page's view model, and at the end it
 * polls the backend's copy of the group until all three names appear. The page is looked up again
 * after each return to it, because members and openAddMember work on the fragment passed to them.
 */
package com.jalmenia.settlements.groups

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.jalmenia.settlements.R
import com.jalmenia.settlements.TestBackend
import com.jalmenia.settlements.TestGroups
import com.jalmenia.settlements.TestGroups.awaitValue
import com.jalmenia.settlements.TestGroups.createGroup
import com.jalmenia.settlements.TestGroups.signUp
import com.jalmenia.settlements.TestGroups.waitUntil
import com.jalmenia.settlements.TestHttp
import com.jalmenia.settlements.TestPersons
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.ui.MainActivity
import com.jalmenia.settlements.ui.groups.settlements.GroupSettlementsFragment
import com.jalmenia.settlements.ui.groups.settlements.GroupSettlementsFragmentArgs
import com.jalmenia.settlements.ui.groups.settlements.add_member.AddMemberViewModel
import com.jalmenia.settlements.view.CenteredTitleToolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * On a group page, "add member" adds an existing person (picked from the list) and a new
 * member (typed on the new-member page); both join the group here and on the backend, and a
 * member's page opens from the member's coin.
 */
@RunWith(RobolectricTestRunner::class)
class GroupMembersTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestBackend.ensureStarted()
    }

    private lateinit var activity: MainActivity
    private lateinit var navController: NavController

    private fun shown(destinationId: Int): Fragment = TestGroups.shown(activity, destinationId)

    /**
     * Waits until the page lists exactly the expected names and returns that list, which the test
     * later indexes by name.
     */
    private fun members(page: GroupSettlementsFragment, expected: Set<String>) =
        awaitValue("members $expected", page.viewModel.usersWithBalances) { list -> list.map { it.user.name }.toSet() == expected }

    /**
     * Taps the add button on the given page and returns the add-member fragment once it is shown.
     */
    private fun openAddMember(page: GroupSettlementsFragment): Fragment {
        page.requireView().findViewById<View>(R.id.fab_add).performClick()
        return shown(R.id.addMemberFragment)
    }

    @Test
    fun addExistingPersonAndNewMemberThenOpenMemberPage() {
        activity = TestPersons.startPastIntro()
        navController = Navigation.findNavController(activity, R.id.main_nav_host_fragment)
        // nanoTime keeps the address unique, so repeated runs against the same backend sign up a
        // fresh account.
        val email = "members-${System.nanoTime()}@test.example"
        signUp(email, name = "Ann")
        TestPersons.createPerson("Dora")
        val groupId = createGroup("Flat", Currency.USD)
        navController.navigate(R.id.groupSettlementsFragment, GroupSettlementsFragmentArgs.Builder(groupId).build().toBundle())
        var page = shown(R.id.groupSettlementsFragment) as GroupSettlementsFragment
        members(page, setOf("Ann"))

        // An existing person: Dora is offered, picked and added
        var addMember = openAddMember(page)
        val rows = addMember.requireView().findViewById<RecyclerView>(R.id.rv_users)
        val add = addMember.requireView().findViewById<TextView>(R.id.btn_add_selected_members)
        waitUntil("Dora offered") {
            // Requesting a layout on each poll lets the list bind its rows; until then
            // findViewHolderForAdapterPosition returns null.
            rows.requestLayout()
            rows.adapter?.itemCount == 1 && rows.findViewHolderForAdapterPosition(0) != null
        }
        assertEquals("Dora", rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_username).text.toString())
        // Adding stays disabled until a row is selected.
        assertTrue(!add.isEnabled)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil("add enabled") { add.isEnabled }
        add.performClick()
        page = shown(R.id.groupSettlementsFragment) as GroupSettlementsFragment
        members(page, setOf("Ann", "Dora"))

        // A new member typed on the new-member page; Dora, now a member, is no longer offered
        addMember = openAddMember(page)
        // Dora is now a member, so nothing is left to offer and the placeholder shows instead of
        // rows.
        assertEquals(emptyList<Any>(), awaitValue("offered", ViewModelProvider(addMember).get(AddMemberViewModel::class.java).targetUsers))
        waitUntil("placeholder") { addMember.requireView().findViewById<View>(R.id.view_placeholder).isVisible }
        addMember.requireView().findViewById<View>(R.id.btn_add_new_member).performClick()
        val newMember = shown(R.id.userFragment)
        assertEquals(activity.getString(R.string.new_member), newMember.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        newMember.requireView().findViewById<EditText>(R.id.et_name).setText("Eve")
        // Runs pending main-thread work so the typed name is handled before the save.
        ShadowLooper.idleMainLooper()
        newMember.requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions).menu.performIdentifierAction(R.id.action_save, 0)
        page = shown(R.id.groupSettlementsFragment) as GroupSettlementsFragment
        val listed = members(page, setOf("Ann", "Dora", "Eve")).associateBy { it.user.name }
        // The uuid addresses the group on the backend; the !! fails the test if the group has none
        // yet.
        val uuid = awaitValue("group", page.viewModel.group)!!.uuid!!
        waitUntil("members on the backend") {
            // The body of the reply, the second value of the pair, is searched as plain text for
            // each member's JSON name field.
            val group = TestHttp.get(email, "/group/$uuid").second
            listOf("Ann", "Dora", "Eve").all { group.contains("\"name\":\"$it\"") }
        }

        // A member's page opens from the member's coin
        page.viewModel.onItemClick(listed.getValue("Eve"))
        val memberPage = shown(R.id.userFragment).requireView()
        // The title is polled because the member's page fills it in after it opens.
        waitUntil("Eve's page") { memberPage.findViewById<TextView>(R.id.tv_title).text.toString() == "Eve" }
        assertTrue(memberPage.findViewById<View>(R.id.chb_is_active).isVisible)
        assertTrue(memberPage.findViewById<View>(R.id.include_group_transactions).isVisible)
    }
}
