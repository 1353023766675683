/*
 * Drives the expense screens of MainActivity under Robolectric against the test backend, acting as
 * a user would: clicking views, typing calculator keys by tag and choosing entries from selector
 * popups. Each outcome is checked in up to three places: the visible views, the local Room
 * database through query, and the backend through TestHttp GETs. Steps that depend on asynchronous
 * work poll with TestGroups.waitUntil, and the shown and eventually helpers wrap that polling for
 * fragments and values. Each test must assign activity, directly or through signedInOnMyExpenses,
 * before nav or shown are used, since both read it.
 */
package com.jalmenia.settlements.ui.expense

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.TestBackend
import com.jalmenia.settlements.TestDatabase
import com.jalmenia.settlements.TestGroups
import com.jalmenia.settlements.TestHttp
import com.jalmenia.settlements.TestPersons
import com.jalmenia.settlements.db.AppDatabase
import com.jalmenia.settlements.interactor.execute
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.ExpenseTransaction
import com.jalmenia.settlements.model.ExpenseType
import com.jalmenia.settlements.model.ExpenseWithBalance
import com.jalmenia.settlements.model.ExpensesPeriod
import com.jalmenia.settlements.model.Period
import com.jalmenia.settlements.model.PeriodType
import com.jalmenia.settlements.ui.MainActivity
import com.jalmenia.settlements.ui.base.getBalanceText
import com.jalmenia.settlements.ui.common.coins.CoinAdapter
import com.jalmenia.settlements.ui.expense.create.CreateExpenseTransactionFragment
import com.jalmenia.settlements.ui.expense.details.ExpenseTransactionDetailsFragment
import com.jalmenia.settlements.ui.expense.history.ExpenseHistoryFragment
import com.jalmenia.settlements.ui.expense.info.ExpenseInfoFragment
import com.jalmenia.settlements.ui.expense.picker.ExpenseTypePickerDialog
import com.jalmenia.settlements.ui.period.PeriodPickerDialog
import com.jalmenia.settlements.ui.settings.SettingsViewModel
import com.jalmenia.settlements.ui.signin.SignInViewModel
import com.jalmenia.settlements.ui.signup.SignUpViewModel
import com.jalmenia.settlements.view.calculator.CalculatorView
import com.jalmenia.settlements.view.spinner.AbsSelector
import com.jalmenia.settlements.view.spinner.ExpensesPeriodSelector
import com.jalmenia.settlements.view.spinner.PeriodTypeSelector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.Calendar
import kotlin.concurrent.thread

/**
 * Expenses, signed up on the backend replacement (sign-up grants the trial premium that expense
 * sync needs): the type picker, new transactions through calculator and details, details/edit/delete,
 * history, info and the period statistics, export and import.
 */
@RunWith(RobolectricTestRunner::class)
class ExpensesTest {

    /**
     * Runs once before any test in the class, so every test finds the backend running, including
     * the one that never signs up.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestBackend.ensureStarted()
    }

    /**
     * Reassigned by each test; reading nav or calling shown before the first assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity

    /**
     * A getter rather than a stored value, so each use looks up the controller of whichever
     * activity the current test started.
     */
    private val nav get() = Navigation.findNavController(activity, R.id.main_nav_host_fragment)

    @Test
    fun createTwoExpensesAndAddTransactions() {
        val email = "expenses-create@example.com"
        // The sign-up here goes through the backend, which the transactions below need for their
        // uuids.
        val myExpenses = signedInOnMyExpenses(email)

        // The type picker: tick Bar and (by its label) Rent besides the active types, accept.
        myExpenses.requireView().findViewById<View>(R.id.fab_categories).performClick()
        // Declared outside the polling lambda so that the dialog found on the last successful poll
        // is still available after the wait.
        var picker: ExpenseTypePickerDialog? = null
        TestGroups.waitUntil("type picker") {
            picker = myExpenses.childFragmentManager.fragments.filterIsInstance<ExpenseTypePickerDialog>().firstOrNull()
            // The wait requires the Food box to be checked, not just the dialog to exist, so the
            // clicks below land on a list that already shows the current types.
            picker?.dialog?.findViewById<CompoundButton>(R.id.cb_food)?.isChecked == true
        }
        val dialog = picker!!.requireDialog()
        dialog.findViewById<View>(R.id.cb_bar).performClick()
        dialog.findViewById<View>(R.id.tv_rent).performClick()
        dialog.findViewById<View>(R.id.btn_accept).performClick()

        TestGroups.waitUntil("Bar and Rent coins") {
            // The exact count of seven catches extra or duplicated coins, which containsAll alone
            // would let through.
            coinTypes(myExpenses).containsAll(listOf(ExpenseType.BAR, ExpenseType.RENT)) && coinTypes(myExpenses).size == 7
        }
        TestGroups.waitUntil("new expenses synced") {
            // Waited for before any transaction is added, so both expense rows are already synced
            // when transactions are created under them.
            expense(ExpenseType.BAR).isSynced && expense(ExpenseType.RENT).isSynced
        }

        // 20+5 on the calculator, in euros, on 10 March 2024, with a description.
        val drinks = addTransaction(ExpenseType.BAR, "20+5=", Currency.EUR, Triple(2024, Calendar.MARCH, 10), "Friday drinks")
        // A delta of 0.0 demands exactly 25.0, i.e. 20 + 5 evaluated on the calculator.
        assertEquals(25.0, drinks.amount, 0.0)
        assertEquals(Currency.EUR, drinks.currency)
        // The rate shown for euros to dollars is the one stored (the backend's 1 / 0.92).
        assertEquals(1 / 0.92, drinks.rate, 1e-3)
        assertEquals("Friday drinks", drinks.description)
        // The stored Date is split through a Calendar in the default time zone, so only year,
        // month and day are compared and the time of day is ignored.
        val day = Calendar.getInstance().apply { time = drinks.date }
        assertEquals(listOf(2024, Calendar.MARCH, 10), listOf(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH)))
        // No currency is passed, so the calculator keeps its default; the next line expects that
        // to be USD.
        val rent = addTransaction(ExpenseType.RENT, "400")
        assertEquals(Currency.USD, rent.currency)

        // Both reached the backend under the uuids it gave them.
        for (t in listOf(drinks, rent)) {
            // The uuids are non-null here because addTransaction, with synced left true, waited
            // for them; the body is passed as the assertion message so a failure shows the
            // backend's reply.
            val (code, body) = TestHttp.get(email, "expense/transaction/${t.uuid}")
            assertEquals(body, 200, code)
        }
    }

    @Test
    fun transactionWithoutAmountCannotBeSaved() {
        // This test never signs up: it works only on the local data of a freshly started app.
        activity = TestPersons.startPastIntro()
        nav.navigate(R.id.myExpensesFragment)
        shown<MyExpensesFragment>()
        // single() inside expense() fails the test unless exactly one Food expense exists.
        val foodId = expense(ExpenseType.FOOD).id

        // The calculator screen keeps "next" off until a positive amount is typed.
        nav.navigate(MyExpensesFragmentDirections.createExpenseTransaction(foodId, 0f))
        val create = shown<CreateExpenseTransactionFragment>()
        val next = create.requireView().findViewById<TextView>(R.id.btn_go_to_details)
        val calculator = create.requireView().findViewById<CalculatorView>(R.id.view_calculator)
        assertFalse(next.isEnabled)
        // A lone 0 is not a positive amount, so next must stay disabled; the C that follows clears
        // it again.
        type(calculator, "0")
        assertFalse(next.isEnabled)
        type(calculator, "C")

        // The details screen without an amount saves nothing on Done.
        nav.navigate(R.id.expenseTransactionDetailsFragment)
        val details = shown<ExpenseTransactionDetailsFragment>()
        details.requireView().findViewById<View>(R.id.btn_done).performClick()
        // Proving that nothing happens cannot be polled for, so the test sleeps to let background
        // work finish and then runs any posted main-thread work before checking.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        // Identity comparison: the very same details fragment must still be on screen, meaning
        // Done did not navigate away.
        assertTrue(TestPersons.shown(activity) === details)
        // Counts every transaction in the table, not only Food ones, so any row saved anywhere
        // fails the test.
        assertEquals(0, query { expenseTransactionDao().getTransactionsCount().first() })
    }

    @Test
    fun openEditAndDeleteTransactions() {
        val email = "expenses-details@example.com"
        signedInOnMyExpenses(email)
        val foodId = expense(ExpenseType.FOOD).id
        val lunch = addTransaction(ExpenseType.FOOD, "12", description = "lunch")
        // No description is given, so this row keeps whatever the details screen defaults to.
        val dinner = addTransaction(ExpenseType.FOOD, "30")

        // Open: tap the lunch row on the Food info screen.
        openFromInfo(foodId, lunch.id)
        var details = shown<ExpenseTransactionDetailsFragment>()
        // Both the amount text and the description must have loaded from the stored row before the
        // edit begins.
        TestGroups.waitUntil("lunch shown") { text(details, R.id.tv_amount) == "12" && text(details, R.id.edt_description) == "lunch" }

        // Edit: Change back to the calculator, 15 instead, a new description, Update.
        details.requireView().findViewById<View>(R.id.btn_change).performClick()
        val change = shown<CreateExpenseTransactionFragment>()
        // The leading C clears the loaded 12, so the keys produce 15 rather than being appended to
        // the old amount.
        type(change.requireView().findViewById(R.id.view_calculator), "C15")
        change.requireView().findViewById<View>(R.id.btn_go_to_details).performClick()
        // The type argument of shown is inferred from the declared type of details.
        details = shown()
        TestGroups.waitUntil("changed amount shown") { text(details, R.id.tv_amount) == "15" }
        details.requireView().findViewById<EditText>(R.id.edt_description).setText("lunch with Ann")
        details.requireView().findViewById<View>(R.id.btn_done).performClick()
        // After an update the app returns to the info screen, unlike a new transaction, which
        // returns to My expenses.
        shown<ExpenseInfoFragment>()
        TestGroups.waitUntil("edit stored and synced") {
            // Read afresh on each poll, since the update is stored and synced asynchronously.
            val stored = query { expenseTransactionDao().getExpenseTransaction(lunch.id).first() }
            stored.amount == 15.0 && stored.description == "lunch with Ann" && stored.isSynced
        }
        // Checks the backend copy too, so the edit must have been pushed and not only stored
        // locally.
        assertTrue(TestHttp.get(email, "expense/transaction/${lunch.uuid}").second.contains("lunch with Ann"))

        // Delete: the dinner's details, Delete.
        openFromInfo(foodId, dinner.id, alreadyOnInfo = true)
        details = shown()
        details.requireView().findViewById<View>(R.id.btn_delete).performClick()
        shown<MyExpensesFragment>()
        // dinner.uuid is non-null because addTransaction waited for the synced row.
        TestGroups.waitUntil("dinner deleted") { query { expenseTransactionDao().getExpenseTransactionByUUID(dinner.uuid!!) } == null }
        TestGroups.waitUntil("dinner deleted on the backend") {
            // Any status other than 200 counts as deleted on the backend.
            TestHttp.get(email, "expense/transaction/${dinner.uuid}").first != 200
        }
    }

    @Test
    fun historyListsTransactionsOfAllExpenses() {
        val myExpenses = signedInOnMyExpenses("expenses-history@example.com")
        addTransaction(ExpenseType.FOOD, "8", date = Triple(2024, Calendar.JANUARY, 5), description = "bread")
        addTransaction(ExpenseType.CLOTHES, "60")

        // Fires the toolbar's history item directly, without opening the menu first.
        myExpenses.requireView().findViewById<Toolbar>(R.id.tb_actions).menu.performIdentifierAction(R.id.action_history, 0)
        val history = shown<ExpenseHistoryFragment>()
        val list = history.requireView().findViewById<RecyclerView>(R.id.rv_history)
        TestGroups.waitUntil("two history rows") { list.adapter?.itemCount == 2 }
        val adapter = list.adapter as ExpenseTransactionAdapter
        // The clothes row carries today's date and was added last, while the food row is dated
        // January 2024, so this expects newest first.
        assertEquals(listOf(ExpenseType.CLOTHES, ExpenseType.FOOD), (0..1).map { adapter.getItem(it).expenseType })
        assertEquals(listOf(60.0, 8.0), (0..1).map { adapter.getItem(it).amount })
        assertEquals("bread", adapter.getItem(1).description)
        // The placeholder is hidden once the list has rows.
        assertEquals(View.GONE, history.requireView().findViewById<View>(R.id.view_placeholder).visibility)
    }

    @Test
    fun infoTotalsAndChartForAChosenPeriod() {
        signedInOnMyExpenses("expenses-info@example.com")
        val foodId = expense(ExpenseType.FOOD).id
        addTransaction(ExpenseType.FOOD, "10")
        // January 15 of the previous year always lies outside today's period while still belonging
        // to Food.
        addTransaction(ExpenseType.FOOD, "5", date = Triple(Calendar.getInstance().get(Calendar.YEAR) - 1, Calendar.JANUARY, 15))
        addTransaction(ExpenseType.CLOTHES, "30")

        // The Food info screen totals both Food transactions.
        nav.navigate(MyExpensesFragmentDirections.viewExpenseInfo(foodId))
        val info = shown<ExpenseInfoFragment>()
        // The total is shown negative: -(10 + 5) = -15, formatted by getBalanceText with the USD
        // code appended.
        eventually("food total", getBalanceText(-15.0) + " USD") { text(info, R.id.tv_balance) }
        // Popping back returns to My expenses, which also holds the statistics tab used next.
        nav.popBackStack()
        val statistics = shown<MyExpensesFragment>()

        // Statistics for today only: the old Food transaction drops out of the coins and the pie.
        val tabs = statistics.requireView().findViewById<RecyclerView>(R.id.rv_tabs)
        // The tab at adapter position 1 is taken as the statistics tab; the wait ensures its view
        // holder is laid out before it is clicked.
        TestGroups.waitUntil("statistics tab") { tabs.findViewHolderForAdapterPosition(1) != null }
        tabs.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val selector = statistics.requireView().findViewById<ExpensesPeriodSelector>(R.id.expenses_period_selector)
        // The entry is chosen by the selector's own display name for DAY, so the test does not
        // depend on the label text.
        pick(selector, selector.getDisplayName(ExpensesPeriod.DAY))
        // coinBalances drops zero balances, so after the old Food row drops out only Food at -10
        // and Clothes at -30 remain.
        eventually("today's balances", mapOf(ExpenseType.FOOD to -10.0, ExpenseType.CLOTHES to -30.0)) { coinBalances(statistics) }
        val pie = statistics.requireView().findViewById<PieChart>(R.id.pieChart)
        // The slices are shares of the 40 total: 10/40 = 25 and 30/40 = 75; sorting makes the
        // slice order irrelevant.
        eventually("pie of today", listOf(25f, 75f)) { pie.data?.dataSet?.values?.filterNotNull()?.map { it.value }?.sorted() }
        // The centre text is the period total, -(10 + 30) = -40, in USD.
        assertEquals(getBalanceText(-40.0) + " USD", pie.centerText.toString())
        assertEquals(View.VISIBLE, statistics.requireView().findViewById<View>(R.id.include_carts).visibility)

        // The period picker (count and type) answers the period typed.
        var picked: Period? = null
        // The picker is built directly rather than reached through a screen; its callback stores
        // the chosen Period in picked.
        val periodPicker = PeriodPickerDialog(activity, null) { picked = it }
        periodPicker.show()
        periodPicker.findViewById<EditText>(R.id.edt_period_count).setText("2")
        val types = periodPicker.findViewById<PeriodTypeSelector>(R.id.period_type_selector)
        pick(types, types.getDisplayName(PeriodType.WEEK))
        periodPicker.findViewById<View>(R.id.btn_ok).performClick()
        // Relies on Period's equality, so both count and type must match.
        assertEquals(Period(2, PeriodType.WEEK), picked)
    }

    @Test
    fun expensesExportAndImportThroughTheBackend() {
        val email = "expenses-sync@example.com"
        signedInOnMyExpenses(email)
        // "7*3" is evaluated by the calculator to 21, which the import check below expects.
        val pills = addTransaction(ExpenseType.MEDICINE, "7*3", description = "pills")

        // Sign out (syncs and exports, then clears the local data) ...
        val settings = App.appComponent.provideCommonVMFactory().create(SettingsViewModel::class.java)
        settings.onSignOutConfirmed()
        // A long timeout, because the sign-out syncs and exports before clearing.
        TestGroups.waitUntil("local data cleared", 20_000) {
            query { expenseTransactionDao().getExpenseTransactionByUUID(pills.uuid!!) } == null
        }
        // ... a transaction added while signed out stays local and unsynced ...
        nav.navigate(R.id.myExpensesFragment)
        // synced = false makes addTransaction wait only for the local row, since there is no
        // session to sync with.
        val bandage = addTransaction(ExpenseType.MEDICINE, "4", description = "bandage", synced = false)
        assertNull(bandage.uuid)

        // ... sign in again: the full sync exports the unsynced one and imports the earlier one.
        val signIn = App.appComponent.provideCommonVMFactory().create(SignInViewModel::class.java)
        var signedIn = false
        // observeForever needs no lifecycle owner; any emission of the event counts as signed in.
        signIn.navigateToRootEvent.observeForever { signedIn = true }
        signIn.onEmailTyped(email)
        signIn.onPasswordTyped("Secret123")
        signIn.onSignInClicked()
        TestGroups.waitUntil("signed in", 20_000) { signedIn }
        var synced = false
        // Runs the full sync on its own thread so this thread stays free to poll; if execute
        // throws, synced stays false and the wait times out.
        thread { runBlocking { App.appComponent.provideFullSyncUseCase().execute() }; synced = true }
        TestGroups.waitUntil("full sync", 30_000) { synced }

        // Looked up by the uuid kept from before the sign-out, so finding it proves the earlier
        // row came back from the backend.
        val imported = query { expenseTransactionDao().getExpenseTransactionByUUID(pills.uuid!!) }!!
        assertEquals(21.0, imported.amount, 0.0)
        assertEquals("pills", imported.description)
        // The imported row must also be attached to the Medicine expense, not just exist.
        assertEquals(ExpenseType.MEDICINE, query { expenseDao().getExpense(imported.expenseId!!).first() }.type)
        // Found by its local id, which the sync keeps while giving the row a uuid.
        val exported = query { expenseTransactionDao().getExpenseTransaction(bandage.id).first() }
        assertTrue(exported.isSynced)
        val (code, body) = TestHttp.get(email, "expense/transaction/${exported.uuid}")
        assertEquals(200, code)
        assertTrue(body, body.contains("bandage"))
    }

    // ---- helpers: the screens as a user drives them ----

    private fun signedInOnMyExpenses(email: String): MyExpensesFragment {
        // Starts a new activity and replaces the field, so nav and shown follow it from here on.
        activity = TestPersons.startPastIntro()
        val signUp = App.appComponent.provideCommonVMFactory().create(SignUpViewModel::class.java)
        var signedUp = false
        // observeForever works without a lifecycle owner; the flag flips on the first emission.
        signUp.signedUpEvent.observeForever { signedUp = true }
        signUp.onEmailTyped(email)
        signUp.onNameTyped("Eve")
        signUp.onPasswordTyped("Secret123")
        signUp.onSignUpClicked()
        // A long timeout, because the sign-up waits on the backend.
        TestGroups.waitUntil("sign-up of $email", 20_000) { signedUp }
        nav.navigate(R.id.myExpensesFragment)
        return shown()
    }

    /** Calculator keys, currency, date and description as typed, then Done; waits for the (synced) row. */
    private fun addTransaction(
        type: ExpenseType, keys: String, currency: Currency? = null,
        date: Triple<Int, Int, Int>? = null, description: String? = null, synced: Boolean = true
    ): ExpenseTransaction {
        val expenseId = expense(type).id
        // The ids present before saving; the new transaction is then found as the one row not in
        // this list, even when the expense already has others.
        val before = transactionsOf(expenseId).map { it.id }
        nav.navigate(MyExpensesFragmentDirections.createExpenseTransaction(expenseId, 0f))
        val create = shown<CreateExpenseTransactionFragment>()
        val calculator = create.requireView().findViewById<CalculatorView>(R.id.view_calculator)
        type(calculator, keys)
        // Chooses the currency by its code as shown in the selector's popup.
        currency?.let { pick(calculator.findViewById<AbsSelector<Currency>>(R.id.currency_selector), it.code) }
        val next = create.requireView().findViewById<TextView>(R.id.btn_go_to_details)
        // Polled rather than asserted, and the helper fails by timeout if the keys never produced
        // a positive amount.
        TestGroups.waitUntil("amount accepted") { next.isEnabled }
        next.performClick()

        val details = shown<ExpenseTransactionDetailsFragment>()
        currency?.let {
            val rate = details.requireView().findViewById<EditText>(R.id.edt_exchange_curr2)
            // The rate field starts at "1" and the wait ends when it changes, so a currency whose
            // rate is exactly 1 cannot be used here.
            TestGroups.waitUntil("rate fetched (it starts at 1)") { rate.text.toString() != "1" }
        }
        date?.let { (year, month, dayOfMonth) ->
            details.requireView().findViewById<View>(R.id.tv_date).performClick()
            // The date picker opened by the tap is found as the latest dialog Robolectric
            // recorded.
            TestGroups.waitUntil("date picker") { ShadowDialog.getLatestDialog() is DatePickerDialog }
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            picker.updateDate(year, month, dayOfMonth)
            // The positive button hands the chosen date to the details screen.
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        description?.let { details.requireView().findViewById<EditText>(R.id.edt_description).setText(it) }
        details.requireView().findViewById<View>(R.id.btn_done).performClick()
        // Done returns to My expenses; the saved row is then read from the database.
        shown<MyExpensesFragment>()

        var saved: ExpenseTransaction? = null
        TestGroups.waitUntil("transaction saved") {
            saved = transactionsOf(expenseId).firstOrNull { it.id !in before }
            // With synced false any new row ends the wait; otherwise the row must also be marked
            // synced and carry a uuid.
            saved != null && (!synced || saved?.isSynced == true && saved?.uuid != null)
        }
        return saved!!
    }

    private fun openFromInfo(expenseId: Long, transactionId: Long, alreadyOnInfo: Boolean = false) {
        if (!alreadyOnInfo) nav.navigate(MyExpensesFragmentDirections.viewExpenseInfo(expenseId))
        val info = shown<ExpenseInfoFragment>()
        val list = info.requireView().findViewById<RecyclerView>(R.id.rv_history)
        // Stays -1 until the row is found; the !! below cannot fail because the wait ended only
        // for a non-negative position with a view holder.
        var position = -1
        TestGroups.waitUntil("row of transaction $transactionId") {
            val adapter = list.adapter as ExpenseTransactionAdapter
            // Searches the adapter by transaction id, since the helper does not rely on row order.
            position = (0 until adapter.itemCount).firstOrNull { adapter.getItem(it).id == transactionId } ?: -1
            // The row must also be laid out, so a view exists to click.
            position >= 0 && list.findViewHolderForAdapterPosition(position) != null
        }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Each character must match a key's tag; for a character without a key findViewWithTag returns
     * null and the click throws.
     */
    private fun type(calculator: CalculatorView, keys: String) =
        keys.forEach { calculator.findViewWithTag<View>(it.toString()).performClick() }

    /** Opens a selector's chooser popup and taps the entry showing [label]. */
    private fun pick(selector: AbsSelector<*>, label: String) {
        selector.performClick()
        // Clicking a selector opens a PopupWindow, which Robolectric records as the application's
        // latest popup.
        val popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // Fails with the missing label rather than a null error.
        val entry = findText(popup.contentView, label) ?: throw AssertionError("no '$label' in the chooser")
        entry.performClick()
        // Runs the main-thread work posted by the selection before the caller continues.
        ShadowLooper.idleMainLooper()
    }

    private fun findText(view: View, label: String): TextView? = when {
        // The selector's own tv_selected_item may already show the same label, so it is skipped;
        // the search is depth-first and returns the first match.
        view is TextView && view.id != R.id.tv_selected_item && view.text.toString() == label -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { findText(view.getChildAt(it), label) }.firstOrNull()
        else -> null
    }

    private inline fun <reified F : Fragment> shown(): F {
        var fragment: F? = null
        TestGroups.waitUntil("${F::class.java.simpleName} shown") {
            // A cast that yields null while another fragment is shown, so the wait continues.
            fragment = TestPersons.shown(activity) as? F
            // A non-null view means the fragment's view has been created and can be searched.
            fragment?.view != null
        }
        return fragment!!
    }

    private fun eventually(what: String, expected: Any?, actual: () -> Any?) {
        var last: Any? = null
        try {
            // last keeps the most recent value so that a timeout can report it.
            TestGroups.waitUntil(what) { last = actual(); last == expected }
        } catch (e: AssertionError) {
            // Replaces waitUntil's timeout error with an equality failure showing the expected
            // value and the last actual one.
            assertEquals(what, expected, last)
        }
    }

    private fun text(fragment: Fragment, id: Int) = fragment.requireView().findViewById<TextView>(id).text.toString()

    private fun coins(fragment: MyExpensesFragment): List<ExpenseWithBalance> {
        // Returns an empty list while the adapter is not yet set, so polling callers simply try
        // again.
        val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.rv_coins).adapter as? CoinAdapter ?: return emptyList()
        // getItemOrNull and the cast skip entries that are not expenses with a balance.
        return (0 until adapter.itemCount).mapNotNull { adapter.getItemOrNull(it)?.data as? ExpenseWithBalance }
    }

    /**
     * Expenses whose type is null are left out.
     */
    private fun coinTypes(fragment: MyExpensesFragment) = coins(fragment).mapNotNull { it.expense.type }

    /**
     * Keyed by expense type, so each type appears once; zero balances are left out so only types
     * with spending in the period remain.
     */
    private fun coinBalances(fragment: MyExpensesFragment) =
        coins(fragment).filter { it.balance != 0.0 }.associate { it.expense.type to it.balance }

    /**
     * Runs the suspend block against the test database and blocks the caller until it returns.
     */
    private fun <T> query(block: suspend AppDatabase.() -> T): T = runBlocking { TestDatabase.appDatabase().block() }

    /**
     * single() throws when no expense or more than one expense has the type.
     */
    private fun expense(type: ExpenseType) = query { expenseDao().getExpenseByType(type) }.single()

    /**
     * first() takes only the flow's first emission, a snapshot of the current rows.
     */
    private fun transactionsOf(expenseId: Long) =
        query { expenseTransactionDao().getExpenseTransactionsByExpenseId(expenseId).first() }
}
