/*
 * Archives a person through a real long press on the coin and a group through GroupsViewModel,
 * then checks the archive screen and a restore. Setup signs up, creates the group Trip and the
 * person Bob, and starts MainActivity past the intro. View models from App.appComponent are used
 * to watch each step through their LiveData. After both items are archived, the archive screen
 * must list one item on each page. Restoring only the person through the contextual mode must
 * bring him back to My settlements while the group stays archived.
 */
package com.jalmenia.settlements.ui.archive

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.TestBackend
import com.jalmenia.settlements.TestGroups
import com.jalmenia.settlements.TestPersons
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.ui.common.coins.Coin
import com.jalmenia.settlements.ui.groups.GroupsViewModel
import com.jalmenia.settlements.ui.personal.MySettlementsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ArchiveTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestBackend.ensureStarted()
    }

    @Test
    fun archivedPersonAndGroupAreListedAndTheContextualRestoreBringsThePersonBack() {
        // A nanoTime address keeps the account new on every run against the same backend.
        TestGroups.signUp("archive-${System.nanoTime()}@example.test")
        TestGroups.createGroup("Trip", Currency.EUR)
        val activity = TestPersons.startPastIntro()
        val bob = TestPersons.createPerson("Bob")

        // Hold Bob's coin on My settlements (a long press delivered to the window as the touch
        // screen would): the selection bar opens, stays, and its Archive archives him.
        val coins = TestPersons.shown(activity)!!.requireView().findViewById<RecyclerView>(R.id.rv_coins)
        // lateinit because the coin is assigned inside the wait lambda, once a row for it is
        // attached.
        lateinit var coin: View
        TestGroups.waitUntil("Bob's coin") {
            // Rows carry their Coin in the view tag; only attached children are searched, so the
            // wait lasts until Bob's row is laid out.
            coins.children.firstOrNull { (it.tag as? Coin)?.name == bob.user.name }?.also { coin = it } != null
        }
        // The events go to the decor view, so the touch point must be in window coordinates; x is
        // the coin's horizontal centre.
        val at = IntArray(2).also { coin.getLocationInWindow(it) }
        val x = at[0] + coin.width / 2f
        val y = at[1] + coin.height / 3f
        val down = SystemClock.uptimeMillis()
        // The press starts at uptime down; idling the main looper past the long-press timeout plus
        // 100 ms lets the long-press callback fire before the finger is lifted.
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L, TimeUnit.MILLISECONDS)
        activity.window.decorView.dispatchTouchEvent(
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        // Idles another 500 ms so the work the selection posts runs and the contextual bar is
        // shown.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        val archiveButton = activity.window.decorView.findViewById<View>(R.id.btn_archive)
        assertTrue("selection bar with Archive", archiveButton?.isShown == true)
        // The contextual title carries the number of selected items, one here.
        assertEquals("1", activity.window.decorView.findViewById<TextView>(R.id.tv_contextual_title).text.toString())
        archiveButton.performClick()

        // The group is archived from Groups, as its contextual archive option does.
        val factory = App.appComponent.provideCommonVMFactory()
        val mySettlements = factory.create(MySettlementsViewModel::class.java)
        val groups = App.appComponent.provideGroupsViewModelFactoryCreator().create(-1L).create(GroupsViewModel::class.java)
        // awaitValue waits until the LiveData holds a value passing the predicate and returns it,
        // so trip is the whole list containing the group.
        val trip = TestGroups.awaitValue("groups", groups.groups) { list -> list.any { it.group.name == "Trip" } }
        groups.onArchiveGroupsOptionSelected(trip)
        // Waits until Bob leaves the active persons and Trip leaves the active groups, so both
        // archivings are done before the archive is opened.
        TestGroups.awaitValue("active persons without Bob", mySettlements.usersWithBalances) { list -> list.none { it.user.name == "Bob" } }
        TestGroups.awaitValue("no active groups", groups.groups) { it.isEmpty() }

        // The archive screen lists both, each on its page.
        Navigation.findNavController(activity, R.id.main_nav_host_fragment).navigate(R.id.archiveFragment)
        // shown returns the fragment currently displayed; the wait lasts until it is the archive
        // and has a view.
        TestGroups.waitUntil("archive shown") { (TestPersons.shown(activity) as? ArchiveFragment)?.view != null }
        val archive = TestPersons.shown(activity) as ArchiveFragment
        val pager = archive.requireView().findViewById<ViewPager>(R.id.vp_pages)
        // The pages are child fragments of the archive; single() fails unless exactly one page of
        // each kind exists.
        val pages = archive.childFragmentManager.fragments
        val personList = pages.filterIsInstance<com.jalmenia.settlements.ui.archive.pusers.ArchivedPUsersFragment>().single()
        val groupList = pages.filterIsInstance<com.jalmenia.settlements.ui.archive.groups.ArchivedGroupsFragment>().single()
        TestGroups.waitUntil("archived person and group listed") {
            personList.getAdapter()?.itemCount == 1 && groupList.getAdapter()?.itemCount == 1
        }
        assertEquals("Bob", archive.viewModel.pUsers.value!!.single().user.name)
        assertEquals("Trip", archive.viewModel.groups.value!!.single().group.name)
        // The pager opens on its first page.
        assertEquals(0, pager.currentItem)

        // Restore the person: the toolbar's restore action starts the contextual mode, the person
        // is picked and the contextual restore button is pressed.
        archive.requireView().findViewById<Toolbar>(R.id.tb_actions).menu.performIdentifierAction(R.id.action_restore, 0)
        val list = personList.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // Waits until the list has laid out row 0, so a holder exists to be clicked.
        TestGroups.waitUntil("archived person row") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The contextual bar lives outside the fragment's view, so its restore button is looked up
        // in the decor view.
        activity.window.decorView.findViewById<View>(R.id.btn_restore).performClick()

        // Only the person was selected, so Bob returns to My settlements while Trip stays archived
        // and the active groups stay empty.
        TestGroups.awaitValue("Bob back on My settlements", mySettlements.usersWithBalances) { l -> l.any { it.user.name == "Bob" } }
        TestGroups.awaitValue("archive without Bob", archive.viewModel.pUsers) { it.isEmpty() }
        assertTrue(archive.viewModel.groups.value!!.any { it.group.name == "Trip" })
        assertTrue(groups.groups.value!!.isEmpty())
    }
}
