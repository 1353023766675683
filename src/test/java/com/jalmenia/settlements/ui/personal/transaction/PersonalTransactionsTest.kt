/*
 * Robolectric tests drive the personal-transaction screens against the test backend and check each
 * result in three places: the local Room table, the backend's "/user/full" JSON and the coin
 * balance on My settlements. The first test creates a transaction from me to the person Bob, then
 * edits it and deletes it. The second test has a separate backend user link the person and send
 * two payments that wait for approval. One is approved and the other declined, and only the
 * approved amount may reach the balance. Every test must call start() first, because the helpers
 * read the activity and fragment that start() stores.
 */
package com.jalmenia.settlements.ui.personal.transaction

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalmenia.settlements.App
import com.jalmenia.settlements.BackendUser
import com.jalmenia.settlements.R
import com.jalmenia.settlements.TestBackend
import com.jalmenia.settlements.TestDatabase
import com.jalmenia.settlements.TestGroups
import com.jalmenia.settlements.TestHttp
import com.jalmenia.settlements.TestPersons
import com.jalmenia.settlements.interactor.execute
import com.jalmenia.settlements.model.ApprovalStatus
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.model.PTransaction
import com.jalmenia.settlements.model.PVUserWithBalance
import com.jalmenia.settlements.ui.MainActivity
import com.jalmenia.settlements.ui.common.coins.CoinAdapter
import com.jalmenia.settlements.ui.expense.picker.ExpenseTypePickerDialog
import com.jalmenia.settlements.ui.history.PersonalHistoryFragment
import com.jalmenia.settlements.ui.history.PersonalHistoryViewModel
import com.jalmenia.settlements.ui.personal.MySettlementsFragment
import com.jalmenia.settlements.ui.personal.MySettlementsFragmentDirections
import com.jalmenia.settlements.ui.personal.transaction.create.CreatePTransactionFragment
import com.jalmenia.settlements.ui.personal.transaction.details.PTransactionDetailsFragment
import com.jalmenia.settlements.ui.personal.transaction.details.PTransactionDetailsFragmentArgs
import com.jalmenia.settlements.ui.user.PVUserViewModel
import com.jalmenia.settlements.ui.user.UserFragment
import com.jalmenia.settlements.view.calculator.CalculatorView
import com.jalmenia.settlements.view.spinner.AbsSelector
import com.jalmenia.settlements.view.spinner.ParticipantSelector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PersonalTransactionsTest {

    companion object {
        /**
         * Runs once before any test in the class, so the backend used by sign-ups and HTTP checks
         * is started before them.
         */
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestBackend.ensureStarted()
    }

    /**
     * Both are lateinit and are set only by start(), so any helper used before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity
    private lateinit var mySettlements: MySettlementsFragment

    /**
     * A getter rather than a stored value, so it always resolves against the activity of the
     * current test.
     */
    private val navController get() = Navigation.findNavController(activity, R.id.main_nav_host_fragment)

    /**
     * Polls until the shown fragment is a T whose view exists, so callers can use requireView()
     * right away; reified T lets the is-check work at runtime. The cast to Fragment assumes T is
     * one.
     */
    private inline fun <reified T> screen(): T {
        TestGroups.waitUntil("${T::class.simpleName}") { (TestPersons.shown(activity) as? T)?.let { (it as androidx.fragment.app.Fragment).view != null } == true }
        return TestPersons.shown(activity) as T
    }

    private fun click(fragment: androidx.fragment.app.Fragment, id: Int) = fragment.requireView().findViewById<View>(id).performClick()

    /**
     * Blocks on the first emission of the DAO flow, giving a snapshot of the local rows at call
     * time.
     */
    private fun transactions(): List<PTransaction> = runBlocking { TestDatabase.appDatabase().pTransactionDao().getTransactions().first() }

    /**
     * Returns null until the coin list holds that name, so waits can poll it safely.
     */
    private fun coin(name: String) = (mySettlements.requireView().findViewById<RecyclerView>(R.id.rv_coins).adapter as CoinAdapter)
        .snapshot.firstOrNull { it.name == name }

    /**
     * Signs up before launching the activity and expects My settlements to be the screen shown
     * right after the intro; otherwise the cast fails.
     */
    private fun start(email: String, currency: Currency): PVUserWithBalance {
        TestGroups.signUp(email)
        activity = TestPersons.startPastIntro()
        mySettlements = TestPersons.shown(activity) as MySettlementsFragment
        return TestPersons.createPerson("Bob", currency)
    }

    /** The backend's copy of Bob's transactions, as the user's full data lists them. */
    private fun backendTransactions(email: String): List<JsonObject> =
        JsonParser.parseString(TestHttp.get(email, "/user/full").second).asJsonObject["pvirtualCategories"].asJsonArray
            .flatMap { it.asJsonObject["pvirtualUsers"].asJsonArray }.map { it.asJsonObject }
            .filter { it["name"].asString == "Bob" }
            .flatMap { it["transactions"].asJsonArray }.map { it.asJsonObject }

    /** Opens Bob's only transaction from the personal history, as a tap on its row does. */
    private fun openFromHistory(): PTransactionDetailsFragment {
        // openFromHistory relies on exactly one transaction existing: awaitValue waits for size 1
        // and single() would throw on more.
        navController.navigate(MySettlementsFragmentDirections.viewHistory())
        // The view model is scoped to the history fragment itself, which is the same instance its
        // rows report to.
        val history = ViewModelProvider(screen<PersonalHistoryFragment>()).get(PersonalHistoryViewModel::class.java)
        val item = TestGroups.awaitValue("history", history.transactionHistory) { it.orEmpty().size == 1 }!!.single()
        // Calls the click handler directly instead of tapping a RecyclerView row.
        history.onTransactionClicked(item.pTransaction)
        return screen()
    }

    @Test
    fun transactionIsCreatedListedEditedAndDeleted() {
        // nanoTime keeps each run's account unique on a backend shared between runs.
        val email = "ptransactions-${System.nanoTime()}@example.test"
        val bob = start(email, Currency.EUR)
        val myId = TestGroups.awaitValue("myself", mySettlements.viewModel.myself).user.id

        // New transaction from me to Bob (as a drop of my coin on his opens it): 25 typed on the
        // calculator, paid in USD although Bob keeps EUR.
        navController.navigate(MySettlementsFragmentDirections.createPTransaction(myId, bob.user.id, 0f))
        val create = screen<CreatePTransactionFragment>()
        val calculator = create.requireView().findViewById<CalculatorView>(R.id.view_calculator)
        // Calculator keys are found by tag, so tapping "2" then "5" types 25.
        listOf("2", "5").forEach { calculator.findViewWithTag<View>(it).performClick() }
        // Sender and receiver must come preselected from the navigation arguments (me, then Bob).
        assertEquals(myId, create.requireView().findViewById<ParticipantSelector>(R.id.selector_sender).selectedItem!!.id)
        assertEquals(bob.user.id, create.requireView().findViewById<ParticipantSelector>(R.id.selector_receiver).selectedItem!!.id)
        // The selector's listener is called directly, as a pick would; USD differs from Bob's EUR,
        // so an exchange rate comes into play.
        @Suppress("UNCHECKED_CAST")
        (calculator.findViewById<View>(R.id.currency_selector) as AbsSelector<Currency>).listener!!.onItemSelected(Currency.USD)
        // The button's enabled state is updated asynchronously after input, hence the wait before
        // clicking.
        TestGroups.waitUntil("next enabled") { create.requireView().findViewById<View>(R.id.btn_go_to_details).isEnabled }
        click(create, R.id.btn_go_to_details)

        // Details: category, date and comment, then done.
        val details = screen<PTransactionDetailsFragment>()
        assertEquals("25", details.requireView().findViewById<TextView>(R.id.tv_amount).text.toString())
        click(details, R.id.cl_expense_type)
        // The category picker is a child dialog of the details fragment, not of the activity.
        TestGroups.waitUntil("category picker") { details.childFragmentManager.fragments.any { it is ExpenseTypePickerDialog && it.dialog?.isShowing == true } }
        (details.childFragmentManager.fragments.single { it is ExpenseTypePickerDialog } as ExpenseTypePickerDialog).dialog!!.findViewById<View>(R.id.cb_food).performClick()
        click(details, R.id.tv_date)
        TestGroups.waitUntil("date picker") { ShadowDialog.getLatestDialog() is DatePickerDialog }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2024, Calendar.MARCH, 15) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        details.requireView().findViewById<TextInputEditText>(R.id.edt_description).setText("Dinner")
        // Waits for the second-currency field, which is filled once a rate is known; the stored
        // rate is used in the balance check below.
        TestGroups.waitUntil("rate") { details.requireView().findViewById<TextView>(R.id.edt_exchange_curr2).text.isNotEmpty() }
        click(details, R.id.btn_done)
        screen<MySettlementsFragment>()

        // singleOrNull yields null for zero or several rows, so this passes only when exactly one
        // row has a uuid.
        TestGroups.waitUntil("stored") { transactions().singleOrNull()?.uuid != null }
        val stored = transactions().single()
        assertEquals(25.0, stored.amount, 0.0)
        assertEquals(Currency.USD, stored.currency)
        assertEquals(ExpenseType.FOOD, stored.expenseType)
        assertEquals("Dinner", stored.description)
        // Compares year, month and day in the default time zone, ignoring the time of day.
        assertEquals(listOf(2024, Calendar.MARCH, 15), Calendar.getInstance().apply { time = stored.date }.let { listOf(it[Calendar.YEAR], it[Calendar.MONTH], it[Calendar.DAY_OF_MONTH]) })
        // The upload runs asynchronously, so the backend copy is polled until its description
        // arrives.
        TestGroups.waitUntil("on the backend") { backendTransactions(email).singleOrNull()?.get("description")?.asString == "Dinner" }

        // Bob's coin carries the balance in his currency; his screen lists the transaction.
        TestGroups.waitUntil("balance") { coin("Bob")?.value?.let { Math.abs(it + 25.0 * stored.rate) < 0.01 } == true }
        mySettlements.onItemClick(0, coin("Bob")!!)
        val person = screen<UserFragment>().viewModel as PVUserViewModel
        // Bob's screen must list exactly one transaction, and it must be the stored one.
        assertEquals(stored.id, TestGroups.awaitValue("Bob's transactions", person.personalTransactions) { it.size == 1 }.single().pTransaction.id)
        // Returns to My settlements before navigating to the history.
        navController.popBackStack()

        // Edit from the history's details: the amount is changed to 30.
        var open = openFromHistory()
        // Change reopens the create screen on the existing transaction.
        click(open, R.id.btn_change)
        val change = screen<CreatePTransactionFragment>()
        // "C" clears the old 25 before 3 and 0 type 30.
        listOf("C", "3", "0").forEach { change.requireView().findViewById<CalculatorView>(R.id.view_calculator).findViewWithTag<View>(it).performClick() }
        TestGroups.waitUntil("next enabled") { change.requireView().findViewById<View>(R.id.btn_go_to_details).isEnabled }
        click(change, R.id.btn_go_to_details)
        // The type argument is inferred from open, so this waits for the details screen again.
        open = screen()
        TestGroups.waitUntil("new amount") { open.requireView().findViewById<TextView>(R.id.tv_amount).text.toString() == "30" }
        click(open, R.id.btn_done)
        // The edit must update the same single row, both locally and then on the backend.
        TestGroups.waitUntil("updated") { transactions().single().amount == 30.0 }
        TestGroups.waitUntil("updated on the backend") { backendTransactions(email).single()["amount"].asDouble == 30.0 }

        // Delete from its details.
        navController.popBackStack(R.id.mySettlementsFragment, false)
        // Still one transaction after the edit, which openFromHistory requires.
        open = openFromHistory()
        // The delete container becomes visible only after the details have loaded.
        TestGroups.waitUntil("delete offered") { open.requireView().findViewById<View>(R.id.delete_container).visibility == View.VISIBLE }
        click(open, R.id.btn_delete)
        screen<MySettlementsFragment>()
        TestGroups.waitUntil("deleted") { transactions().isEmpty() }
        TestGroups.waitUntil("deleted on the backend") { backendTransactions(email).isEmpty() }
        // The balance must return to exactly 0.0 once the only transaction is gone.
        TestGroups.waitUntil("balance back to 0") { coin("Bob")?.value == 0.0 }
    }

    @Test
    fun transactionsOfALinkedPersonAreApprovedOrDeclinedAndOnlyApprovedOnesCount() {
        val email = "papproval-${System.nanoTime()}@example.test"
        // Here the local person Bob keeps USD, so the rate of 1 sent below leaves the amounts
        // unchanged.
        start(email, Currency.USD)

        // Bob, a real user, links Ann's person for him (asking for approvals) and sends her two
        // payments from his own device.
        val bob = BackendUser.signUp("papproval-bob-${System.nanoTime()}@example.test", "Bob")
        // single() requires the person list to hold only Bob; his sync code appears once the
        // backend has assigned it.
        val code = TestGroups.awaitValue("sync code", mySettlements.viewModel.usersWithBalances) {
            it.single().user.syncCode != null
        }.single().user.syncCode
        // Bob's account claims the code with transaction confirmation switched on; the uuid
        // returned is his person standing for Ann, to which both payments go.
        val annForBob = bob.call("POST", "personal/virtualUser/syncPrivateUser?synchronizationCode=$code&isTransactionsConfirm=true")
            .asJsonObject["pvirtualUser"].asJsonObject["uuid"].asString
        // Both are sent as WAITING with rate 1; the uuids stay in list order, Taxi then Coffee,
        // which the status assertion below relies on.
        val sent = listOf(10.0 to "Taxi", 7.0 to "Coffee").map { (amount, what) ->
            bob.call("POST", "personal/transaction", mapOf("pvirtualUserFk" to annForBob, "direction" to 1, "amount" to amount,
                "currency" to "USD", "date" to System.currentTimeMillis().toString(), "description" to what, "name" to what,
                "rate" to 1.0, "creatorMe" to true, "approvalStatus" to "WAITING")).asJsonObject["uuid"].asString
        }

        // Ann's app syncs (as it does when the network returns) and gets both, waiting for her.
        var synced = false
        // Runs the full sync off the main thread and raises the flag only after execute() returns;
        // the wait allows it 20 seconds.
        GlobalScope.launch(Dispatchers.IO) { App.appComponent.provideFullSyncUseCase().execute(); synced = true }
        TestGroups.waitUntil("synced", 20_000) { synced }
        // Both payments must arrive as WAITING and not created by me, that is, as Bob's.
        TestGroups.waitUntil("both waiting") { transactions().count { it.approvalStatus == ApprovalStatus.WAITING && !it.createdByMe } == 2 }
        // While both wait, neither counts, so the balance stays exactly 0.
        assertEquals(0.0, coin("Bob")!!.value, 0.0)

        // Taxi is approved on its details; Coffee is declined in the history list.
        val taxi = transactions().single { it.description == "Taxi" }
        // Opens the details by id directly instead of through the history list.
        navController.navigate(R.id.viewPTransaction, PTransactionDetailsFragmentArgs.Builder().setTransactionId(taxi.id).build().toBundle())
        val details = screen<PTransactionDetailsFragment>()
        // The accept/decline choice shows only for a transaction awaiting approval, so the wait
        // ensures it is offered.
        TestGroups.waitUntil("approval choice") { details.requireView().findViewById<View>(R.id.inc_approval_choice).visibility == View.VISIBLE }
        click(details, R.id.btn_accept)
        TestGroups.waitUntil("approved") { transactions().single { it.id == taxi.id }.approvalStatus == ApprovalStatus.APPROVED }
        navController.popBackStack(R.id.mySettlementsFragment, false)
        navController.navigate(MySettlementsFragmentDirections.viewHistory())
        val history = ViewModelProvider(screen<PersonalHistoryFragment>()).get(PersonalHistoryViewModel::class.java)
        // The history lists both, the approved Taxi included, so Coffee is picked by description.
        val coffee = TestGroups.awaitValue("history", history.transactionHistory) { it.orEmpty().size == 2 }!!.single { it.pTransaction.description == "Coffee" }
        // Calls the history's decline handler directly, as the row's decline action would.
        history.onDeclineTransactionClicked(coffee.pTransaction)
        // A declined transaction is stored as REJECTED.
        TestGroups.waitUntil("declined") { transactions().single { it.id == coffee.pTransaction.id }.approvalStatus == ApprovalStatus.REJECTED }

        // Bob sees both answers; only the approved 10 counts in the balance.
        assertEquals(listOf("APPROVED", "REJECTED"), sent.map { bob.call("GET", "personal/transaction/$it").asJsonObject["approvalStatus"].asString })
        // Returns to My settlements so the coin list is shown again.
        navController.popBackStack(R.id.mySettlementsFragment, false)
        // Only the approved 10 at rate 1 counts; the rejected 7 does not, so the value is exactly
        // 10.0.
        TestGroups.waitUntil("balance 10") { coin("Bob")?.value == 10.0 }
    }
}
