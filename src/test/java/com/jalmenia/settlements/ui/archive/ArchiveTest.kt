package com.jalmenia.settlements.ui.archive

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.TestBackend
import com.jalmenia.settlements.TestGroups
import com.jalmenia.settlements.TestPersons
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.ui.groups.GroupsViewModel
import com.jalmenia.settlements.ui.personal.MySettlementsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ArchiveTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestBackend.ensureStarted()
    }

    @Test
    fun archivedPersonAndGroupAreListedAndTheContextualRestoreBringsThePersonBack() {
        TestGroups.signUp("archive-${System.nanoTime()}@example.test")
        TestGroups.createGroup("Trip", Currency.EUR)
        val activity = TestPersons.startPastIntro()
        val bob = TestPersons.createPerson("Bob")

        // Archive the person from My settlements and the group from Groups, as their contextual
        // archive options do.
        val factory = App.appComponent.provideCommonVMFactory()
        val mySettlements = factory.create(MySettlementsViewModel::class.java)
        mySettlements.onArchiveUsersWithBalances(listOf(bob))
        val groups = App.appComponent.provideGroupsViewModelFactoryCreator().create(-1L).create(GroupsViewModel::class.java)
        val trip = TestGroups.awaitValue("groups", groups.groups) { list -> list.any { it.group.name == "Trip" } }
        groups.onArchiveGroupsOptionSelected(trip)
        TestGroups.awaitValue("active persons without Bob", mySettlements.usersWithBalances) { list -> list.none { it.user.name == "Bob" } }
        TestGroups.awaitValue("no active groups", groups.groups) { it.isEmpty() }

        // The archive screen lists both, each on its page.
        Navigation.findNavController(activity, R.id.main_nav_host_fragment).navigate(R.id.archiveFragment)
        TestGroups.waitUntil("archive shown") { (TestPersons.shown(activity) as? ArchiveFragment)?.view != null }
        val archive = TestPersons.shown(activity) as ArchiveFragment
        val pager = archive.requireView().findViewById<ViewPager>(R.id.vp_pages)
        val pages = archive.childFragmentManager.fragments
        val personList = pages.filterIsInstance<com.jalmenia.settlements.ui.archive.pusers.ArchivedPUsersFragment>().single()
        val groupList = pages.filterIsInstance<com.jalmenia.settlements.ui.archive.groups.ArchivedGroupsFragment>().single()
        TestGroups.waitUntil("archived person and group listed") {
            personList.getAdapter()?.itemCount == 1 && groupList.getAdapter()?.itemCount == 1
        }
        assertEquals("Bob", archive.viewModel.pUsers.value!!.single().user.name)
        assertEquals("Trip", archive.viewModel.groups.value!!.single().group.name)
        assertEquals(0, pager.currentItem)

        // Restore the person: the toolbar's restore action starts the contextual mode, the person
        // is picked and the contextual restore button is pressed.
        archive.requireView().findViewById<Toolbar>(R.id.tb_actions).menu.performIdentifierAction(R.id.action_restore, 0)
        val list = personList.requireView().findViewById<RecyclerView>(R.id.rv_list)
        TestGroups.waitUntil("archived person row") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.window.decorView.findViewById<View>(R.id.btn_restore).performClick()

        TestGroups.awaitValue("Bob back on My settlements", mySettlements.usersWithBalances) { l -> l.any { it.user.name == "Bob" } }
        TestGroups.awaitValue("archive without Bob", archive.viewModel.pUsers) { it.isEmpty() }
        assertTrue(archive.viewModel.groups.value!!.any { it.group.name == "Trip" })
        assertTrue(groups.groups.value!!.isEmpty())
    }
}
