/*
 * Exercises the persons part of My settlements on a freshly signed-up account: adding two persons
 * through the add button and the person screen, checking their coins, renaming one, and dragging a
 * coin. Coins are read from the CoinAdapter's snapshot and their laid-out views, while taps and
 * drags call the fragment's handlers directly rather than sending touch events. Each step that
 * changes data waits for both the coins and, for the rename, the backend's /user/full reply.
 */
package com.jalmenia.settlements.ui.personal

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.jalmenia.settlements.R
import com.jalmenia.settlements.TestBackend
import com.jalmenia.settlements.TestGroups
import com.jalmenia.settlements.TestHttp
import com.jalmenia.settlements.TestPersons
import com.jalmenia.settlements.model.PVUserWithBalance
import com.jalmenia.settlements.ui.MainActivity
import com.jalmenia.settlements.ui.common.coins.Coin
import com.jalmenia.settlements.ui.common.coins.CoinAdapter
import com.jalmenia.settlements.ui.personal.transaction.create.CreatePTransactionFragment
import com.jalmenia.settlements.ui.user.UserFragment
import com.jalmenia.settlements.view.drag_drop.DragObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersonsOnMySettlementsTest {

    /**
     * Runs once before any test in the class, so the sign-up in the test finds the backend
     * running.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestBackend.ensureStarted()
    }

    /**
     * The cast fails the test if the coin list uses another adapter.
     */
    private fun coins(fragment: MySettlementsFragment) =
        (fragment.requireView().findViewById<RecyclerView>(R.id.rv_coins).adapter as CoinAdapter).snapshot

    /** Types [name] into the person screen that is shown and presses its save action. */
    private fun saveOnPersonScreen(activity: MainActivity, name: String) {
        TestGroups.waitUntil("person screen") { (TestPersons.shown(activity) as? UserFragment)?.view != null }
        // Safe to cast: the wait above ended only once a UserFragment with a view was shown.
        val screen = TestPersons.shown(activity) as UserFragment
        // Waits for the view model's currency as the sign that the screen has loaded before the
        // name is typed.
        TestGroups.waitUntil("person screen loaded") { screen.viewModel.currency.value != null }
        screen.requireView().findViewById<TextInputEditText>(R.id.et_name).setText(name)
        // Saves through the toolbar's menu item; the same helper serves both adding and editing.
        screen.requireView().findViewById<Toolbar>(R.id.tb_actions).menu.performIdentifierAction(R.id.action_save, 0)
        TestGroups.waitUntil("back on My settlements") { TestPersons.shown(activity) is MySettlementsFragment }
    }

    @Test
    fun personsShowAsCoinsCanBeEditedAndDraggingOneOntoMeStartsATransaction() {
        // nanoTime makes the address differ per run, so the sign-up always creates a new account.
        val email = "persons-${System.nanoTime()}@example.test"
        TestGroups.signUp(email, "Ann")
        val activity = TestPersons.startPastIntro()
        val fragment = TestPersons.shown(activity) as MySettlementsFragment

        // Two persons through the add button and the person screen.
        for (name in listOf("Bob", "Carl")) {
            // Waited for before each click, since the button may not be enabled yet.
            TestGroups.waitUntil("add enabled") { fragment.requireView().findViewById<FloatingActionButton>(R.id.fab_add).isEnabled }
            fragment.requireView().findViewById<FloatingActionButton>(R.id.fab_add).performClick()
            saveOnPersonScreen(activity, name)
        }
        TestGroups.waitUntil("two coins") { coins(fragment).map { it.name }.toSet() == setOf("Bob", "Carl") }
        coins(fragment).forEach { coin ->
            assertEquals(0.0, coin.value, 0.0)
            assertEquals((coin.data as PVUserWithBalance).user.currency, coin.currency)
        }
        // Each coin shows its person's name in a visible (not transparent) colour.
        val coinViews = fragment.requireView().findViewById<RecyclerView>(R.id.rv_coins)
        // Exactly two coin views must be laid out before their labels are read.
        TestGroups.waitUntil("coin views") { coinViews.childCount == 2 }
        coinViews.children.forEach { coin ->
            val name = coin.findViewById<TextView>(R.id.tv_top_label)
            // Each coin view carries its Coin as tag, which the drag below also uses.
            assertEquals((coin.tag as Coin).name, name.text.toString())
            // Alpha is compared on the 0–255 scale of android.graphics.Color.
            assertTrue(Color.alpha(name.currentTextColor) > 0x80)
        }

        // Edit: a tap on Bob's coin opens his screen, where he is renamed.
        val bobIndex = coins(fragment).indexOfFirst { it.name == "Bob" }
        // Calls the fragment's click handler with the index and coin, as the coin list would.
        fragment.onItemClick(bobIndex, coins(fragment)[bobIndex])
        // Waits until the screen has loaded the old name before it is overwritten.
        TestGroups.waitUntil("Bob's screen") { (TestPersons.shown(activity) as? UserFragment)?.viewModel?.name?.value == "Bob" }
        saveOnPersonScreen(activity, "Robert")
        TestGroups.waitUntil("renamed coin") { coins(fragment).map { it.name }.toSet() == setOf("Robert", "Carl") }
        TestGroups.waitUntil("both persons on the backend") {
            // A substring check against the backend JSON; it expects the exact "name":"…" form
            // without spaces.
            TestHttp.get(email, "/user/full").second.let { it.contains("\"name\":\"Robert\"") && it.contains("\"name\":\"Carl\"") }
        }

        // Drag Carl's coin: Robert's coin refuses it (a transaction needs me on one side); dropped
        // onto my coin it opens a new transaction from Carl to me.
        val carl = coins(fragment).first { it.name == "Carl" }
        val mainCoin = fragment.requireView().findViewById<View>(R.id.imv_main_item)
        // Wraps the dragged coin in the DragObject the fragment's drag handlers take.
        val drag = DragObject.obtain(carl)
        // A plain View tagged with the other coin serves as the target, matching how coin views
        // carry their Coin.
        val robertsCoin = View(activity).apply { tag = coins(fragment).first { it.name == "Robert" } }
        assertFalse(fragment.onDragStarted(mainCoin, robertsCoin, drag))
        assertTrue(fragment.onDragStarted(mainCoin, mainCoin, drag))
        // Dropping onto the main coin must be accepted before the new transaction screen opens.
        assertTrue(fragment.onDrop(mainCoin, drag))
        TestGroups.waitUntil("new transaction screen") { TestPersons.shown(activity) is CreatePTransactionFragment }
        // The current back stack entry's arguments are the ones the new transaction screen
        // received.
        val args = Navigation.findNavController(activity, R.id.main_nav_host_fragment).currentBackStackEntry!!.arguments!!
        // The dragged person is the sender and the account owner, read from the view model, is the
        // receiver.
        assertEquals((carl.data as PVUserWithBalance).user.id, args.getLong("senderId"))
        assertEquals(fragment.viewModel.myself.value!!.user.id, args.getLong("receiverId"))
    }
}
