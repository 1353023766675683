package com.jalmenia.settlements.groups

import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.TestBackend
import com.jalmenia.settlements.TestGroups.GroupScreens
import com.jalmenia.settlements.TestGroups.awaitValue
import com.jalmenia.settlements.TestGroups.calculator
import com.jalmenia.settlements.TestGroups.click
import com.jalmenia.settlements.TestGroups.openNewGroup
import com.jalmenia.settlements.TestGroups.viewModel
import com.jalmenia.settlements.TestGroups.waitUntil
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.GTransaction.TransactionType
import com.jalmenia.settlements.ui.groups.history.GroupHistoryViewModel
import com.jalmenia.settlements.ui.groups.settlements.transaction.details.GTransactionDetailsViewModel
import com.jalmenia.settlements.ui.groups.settlements.transaction.details.split.SplitAmountViewModel
import com.jalmenia.settlements.ui.groups.settlements.transaction.whopaid.WhoPaidViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * In a group of three (USD), a payment by two members in EUR split unequally, its balances,
 * editing its split from the history, a debt settlement, deleting the payment; the history follows
 * each change, and a zero amount cannot go on to the details.
 */
@RunWith(RobolectricTestRunner::class)
class GroupTransactionsTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestBackend.ensureStarted()
    }

    private fun sharesOf(details: GTransactionDetailsViewModel, expected: Map<String, Double>) =
        awaitValue("shares $expected", details.forWhomList) { list -> list.associate { it.user.name to it.amount } == expected }

    @Test
    fun paymentSplitEditDeleteAndSettlementFollowBalancesAndHistory() {
        val group = openNewGroup(Currency.USD, "Bob", "Cid")

        // Ann's coin dropped on the group: a payment for several people; a zero amount can't go on
        group.settlements.onDropped(group.member("Ann"), awaitValue("group", group.settlements.group)!!)
        var screen = group.shown(R.id.createGroupTransactionFragment)
        screen.calculator().onTyped("0", "0")
        assertFalse(screen.requireView().findViewById<TextView>(R.id.btn_go_to_details).isEnabled)
        screen.click(R.id.btn_paid_a_few_people)

        // Who paid: Ann 60 and Bob 30, in EUR
        screen = group.shown(R.id.whoPaidFragment)
        val whoPaid = screen.viewModel<WhoPaidViewModel>()
        val payers = awaitValue("payers", whoPaid.whoPaidList) { it.size == 3 }
        assertFalse(screen.requireView().findViewById<TextView>(R.id.btn_go_to_details).isEnabled)
        for ((name, amount) in listOf("Ann" to "60", "Bob" to "30")) {
            whoPaid.onItemClick(payers.indexOfFirst { it.user.name == name }, payers.first { it.user.name == name })
            screen.calculator().onTyped(amount, amount)
            waitUntil("$name paid $amount") { whoPaid.whoPaidList.value!!.first { it.user.name == name }.amount == amount.toDouble() }
        }
        screen.calculator().onCurrencySelected(Currency.EUR)
        screen.click(R.id.btn_go_to_details)

        // Details: even shares for all three, then by amounts with Ann's set to 50; 1 EUR = 2 USD
        screen = group.shown(R.id.gTransactionDetailsFragment)
        val details = screen.viewModel<GTransactionDetailsViewModel>()
        sharesOf(details, mapOf("Ann" to 30.0, "Bob" to 30.0, "Cid" to 30.0))
        awaitValue("looked-up rate", details.exchangeRate)
        screen.requireView().findViewById<EditText>(R.id.edt_exchange_curr2).setText("2")
        splitByAmounts(group, screen, "50")
        sharesOf(details, mapOf("Ann" to 50.0, "Bob" to 20.0, "Cid" to 20.0))
        screen.click(R.id.btn_done)
        // Ann +120 -100, Bob +60 -40, Cid -40 (USD)
        group.balances(mapOf("Ann" to 20.0, "Bob" to 20.0, "Cid" to -40.0))

        // The history lists it, synced with the backend; open it and change the split: Ann 70, others 10
        group.settlements.onHistoryOptionClicked()
        var history = group.shown(R.id.groupHistoryFragment).viewModel<GroupHistoryViewModel>()
        val payment = awaitValue("the payment in the history", history.groupTransactions) { it.size == 1 && it[0].transaction.uuid != null }[0]
        assertEquals(180.0, payment.amount, 0.001)
        history.onGTransactionInfoClicked(payment)
        screen = group.shown(R.id.gTransactionDetailsFragment)
        val editing = screen.viewModel<GTransactionDetailsViewModel>()
        sharesOf(editing, mapOf("Ann" to 50.0, "Bob" to 20.0, "Cid" to 20.0))
        splitByAmounts(group, screen, "70")
        sharesOf(editing, mapOf("Ann" to 70.0, "Bob" to 10.0, "Cid" to 10.0))
        screen.click(R.id.btn_done)
        group.shown(R.id.groupHistoryFragment)
        group.navController.popBackStack()
        group.balances(mapOf("Ann" to -20.0, "Bob" to 40.0, "Cid" to -20.0))

        // A debt settlement: Cid pays Bob 20 USD
        group.pay("Cid", "Bob", "20") { settle ->
            settle.onTransactionTypeSelected(TransactionType.SETTLE)
            awaitValue("settlement type", settle.selectedTransactionType) { it == TransactionType.SETTLE }
        }
        group.balances(mapOf("Ann" to -20.0, "Bob" to 20.0, "Cid" to 0.0))

        // Delete the payment from the history: only the settlement is left, and only it counts
        group.settlements.onHistoryOptionClicked()
        history = group.shown(R.id.groupHistoryFragment).viewModel()
        val both = awaitValue("history with both", history.groupTransactions) { it.size == 2 }
        history.onDeleteTransactionsOptionSelected(both.filter { it.transaction.type == TransactionType.PAY })
        val left = awaitValue("history after the delete", history.groupTransactions) { it.size == 1 }[0]
        assertEquals(TransactionType.SETTLE, left.transaction.type)
        assertEquals(listOf("Cid") to listOf("Bob"), left.senders.map { it.name } to left.receivers.map { it.name })
        group.navController.popBackStack()
        group.balances(mapOf("Ann" to 0.0, "Bob" to -20.0, "Cid" to 20.0))

        // The history of a member who is in no group (no longer there) ends loading, empty
        val noGroups = App.appComponent.provideGroupHistoryViewModelFactoryCreator().create(-1L, Long.MAX_VALUE)
            .create(GroupHistoryViewModel::class.java)
        awaitValue("empty history", noGroups.placeholderVisible) { it == true }
    }

    /** On the split screen, the first member's share is typed; the others share the rest. */
    private fun splitByAmounts(group: GroupScreens, details: Fragment, share: String) {
        details.click(R.id.btn_split_by_amounts)
        val screen = group.shown(R.id.splitAmountFragment)
        screen.calculator().onTyped(share, share)
        awaitValue("share typed", screen.viewModel<SplitAmountViewModel>().usersWithAmounts) { list ->
            list.first { it.focused }.amount == share.toDouble()
        }
        screen.click(R.id.btn_go_to_details)
        group.shown(R.id.gTransactionDetailsFragment)
    }
}
