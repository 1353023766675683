package com.jalmenia.settlements.groups

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.TestBackend
import com.jalmenia.settlements.TestGroups.GroupScreens
import com.jalmenia.settlements.TestGroups.awaitValue
import com.jalmenia.settlements.TestGroups.click
import com.jalmenia.settlements.TestGroups.openNewGroup
import com.jalmenia.settlements.TestGroups.viewModel
import com.jalmenia.settlements.TestGroups.waitUntil
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.GTransaction.TransactionType
import com.jalmenia.settlements.model.GTransactionReceiver
import com.jalmenia.settlements.model.Period
import com.jalmenia.settlements.model.PeriodType
import com.jalmenia.settlements.ui.groups.settlements.arrangement.ArrangementViewModel
import com.jalmenia.settlements.ui.groups.settlements.arrangement.options.ArrangementOptionsDialog
import com.jalmenia.settlements.ui.groups.settlements.arrangement.options.ArrangementOptionsViewModel
import com.jalmenia.settlements.ui.groups.settlements.transaction.create.CreateGTransactionViewModel
import com.jalmenia.settlements.ui.groups.settlements.transaction.details.GTransactionDetailsViewModel
import com.jalmenia.settlements.ui.personal.MySettlementsViewModel
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/**
 * The settlement arrangement lists who pays whom to clear the balances (nothing for a settled
 * group); an entry's options move that debt to personal settlements (when both are Ann's persons)
 * or arrange it as a settlement, after which the arrangement shrinks.
 */
@RunWith(RobolectricTestRunner::class)
class GroupArrangementTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestBackend.ensureStarted()
    }

    /** Opens the arrangement from the group screen and returns its entries as "from->to amount". */
    private fun arrangement(group: GroupScreens): List<String> {
        group.settlements.onSettleOptionClicked()
        val viewModel = group.shown(R.id.arrangementFragment).viewModel<ArrangementViewModel>()
        return awaitValue("arrangement", viewModel.settlements)!!
            .map { "${it.fromUserName}->${it.toUserName} ${it.amount}" }
    }

    /**
     * Opens the options of the entry at [position], checks whether moving it to personal
     * settlements is offered, takes [option] and saves the prefilled transaction it opens.
     */
    private fun takeOption(group: GroupScreens, position: Int, moveOffered: Boolean, option: Int, expected: Triple<String, String, TransactionType>) {
        var screen = group.shown(R.id.arrangementFragment)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.rv_arrangements)
        waitUntil("entries shown") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitUntil("options") { screen.childFragmentManager.fragments.any { it is ArrangementOptionsDialog } }
        val options = screen.childFragmentManager.fragments.filterIsInstance<ArrangementOptionsDialog>().single()
        assertEquals(moveOffered, awaitValue("move offered", options.viewModel<ArrangementOptionsViewModel>().moveToPersonalSettlementsButtonVisibility))
        assertEquals(moveOffered, options.requireView().findViewById<View>(R.id.btn_move_to_personal).isVisible)
        options.click(option)

        screen = group.shown(R.id.createGroupTransactionFragment)
        val create = screen.viewModel<CreateGTransactionViewModel>()
        val receiver = awaitValue("receiver", create.selectedReceiver) as GTransactionReceiver.Target
        assertEquals(expected, Triple(awaitValue("sender", create.selectedSender).name, receiver.user.name, create.selectedTransactionType.value))
        awaitValue("currency", create.selectedCurrency)
        screen.click(R.id.btn_go_to_details)
        screen = group.shown(R.id.gTransactionDetailsFragment)
        val details = screen.viewModel<GTransactionDetailsViewModel>()
        awaitValue("type", details.selectedTransactionType) { it == expected.third }
        // For a move to personal settlements, done waits for the person it goes to (the interceptor covers it until then)
        awaitValue("done interceptor off", details.doneInterceptorEnabled) { !it }
        awaitValue("done enabled", details.doneButtonEnabled) { it }
        screen.click(R.id.btn_done)
    }

    @Test
    fun arrangementListsWhoPaysWhomAndItsOptionsSettleTheDebts() {
        val group = openNewGroup(Currency.USD, "Cid", "Dan", contacts = listOf("Bob"))
        assertEquals(emptyList<String>(), arrangement(group))
        assertEquals(View.VISIBLE, group.shown(R.id.arrangementFragment).requireView().findViewById<TextView>(R.id.view_placeholder).visibility)
        group.navController.popBackStack()

        group.pay("Ann", "Cid", "25")
        group.pay("Ann", "Bob", "5")
        group.pay("Dan", "Bob", "10")
        group.balances(mapOf("Ann" to 30.0, "Bob" to -15.0, "Cid" to -25.0, "Dan" to 10.0))
        assertEquals(listOf("Bob->Dan 10.0", "Bob->Ann 5.0", "Cid->Ann 25.0"), arrangement(group))

        // Bob is Ann's person too: his 5 can move to her personal settlements with him
        takeOption(group, 1, true, R.id.btn_move_to_personal, Triple("Bob", "Ann", TransactionType.MOVE_TO_PERSONAL))
        group.balances(mapOf("Ann" to 25.0, "Bob" to -10.0, "Cid" to -25.0, "Dan" to 10.0))
        val persons = App.appComponent.provideCommonVMFactory().create(MySettlementsViewModel::class.java)
        awaitValue("the 5 on Ann's personal settlements with Bob", persons.usersWithBalances) { l -> l.any { it.user.name == "Bob" && it.balance == -5.0 } }
        assertEquals(listOf("Bob->Dan 10.0", "Cid->Ann 25.0"), arrangement(group))

        // Cid is no person of Ann's: only arranging it as a settlement is offered
        takeOption(group, 1, false, R.id.btn_arrange, Triple("Cid", "Ann", TransactionType.SETTLE))
        group.balances(mapOf("Ann" to 0.0, "Bob" to -10.0, "Cid" to 0.0, "Dan" to 10.0))
        assertEquals(listOf("Bob->Dan 10.0"), arrangement(group))
    }

    /**
     * The balances the arrangement settles: a monthly payment that started two months ago counts
     * three times, and only its own transfers are multiplied.
     */
    @Test
    fun repeatingPaymentCountsOncePerElapsedPeriod() {
        val group = openNewGroup(Currency.USD, "Bob", "Cid")
        group.pay("Ann", "Bob", "10")
        val start = Calendar.getInstance().apply { add(Calendar.MONTH, -2); add(Calendar.DAY_OF_MONTH, -3) }
        group.pay("Ann", "Cid", "10") { details ->
            details.onDatePicked(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH))
            details.onPeriodPicked(Period(1, PeriodType.MONTH))
        }
        group.balances(mapOf("Ann" to 40.0, "Bob" to -10.0, "Cid" to -30.0))
        assertEquals(listOf("Bob->Ann 10.0", "Cid->Ann 30.0"), arrangement(group))
    }
}
