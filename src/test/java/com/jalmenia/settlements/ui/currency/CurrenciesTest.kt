/*
 * Covers the currency features in one signed-in session. First the rate service MainActivity
 * starts is run by hand and stores the backend's rates. Next the main currency is changed from USD
 * to EUR through Settings and the currency list. Then Bob, kept in USD, receives 100 USD. Finally
 * his currency is switched to GBP, where the save asks for a ratio. The dialog must offer the
 * backend rate 0.79, and typing 0.5 instead must leave Bob with 50 GBP.
 */
package com.jalmenia.settlements.ui.currency

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.TestBackend
import com.jalmenia.settlements.TestGroups
import com.jalmenia.settlements.TestPersons
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.service.CurrencyUpdaterService
import com.jalmenia.settlements.ui.personal.MySettlementsFragment
import com.jalmenia.settlements.ui.personal.MySettlementsViewModel
import com.jalmenia.settlements.ui.settings.AppbarSettingsFragment
import com.jalmenia.settlements.ui.settings.SettingsFragment
import com.jalmenia.settlements.ui.user.PVUserViewModel
import com.jalmenia.settlements.ui.user.UserFragment
import com.jalmenia.settlements.ui.user.UserFragmentArgs
import com.jalmenia.settlements.ui.user.edit.EditCurrencyRatiosDialog
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CurrenciesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestBackend.ensureStarted()
    }

    @Test
    fun ratesComeFromTheBackendTheDefaultCurrencyIsPickedAndARatioConvertsAPersonsBalance() {
        // A nanoTime address keeps each run's account new.
        TestGroups.signUp("currencies-${System.nanoTime()}@example.test")
        val activity = TestPersons.startPastIntro()
        val navController = Navigation.findNavController(activity, R.id.main_nav_host_fragment)

        // MainActivity started the rate updater (none ran in the last day); it stores the backend's rates.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(CurrencyUpdaterService::class.java.name, started.component!!.className)
        // Runs the service from the recorded intent: create, then onStartCommand with flags 0 and
        // start id 1; the wait holds until the service stops itself after storing the rates.
        val service = Robolectric.buildService(CurrencyUpdaterService::class.java, started).create().startCommand(0, 1).get()
        TestGroups.waitUntil("rates updated") { shadowOf(service).isStoppedBySelf }

        // Settings: the main currency opens the currency list, where EUR is picked.
        navController.navigate(R.id.settingsFragment)
        // Settings hosts its preference fragment in the fl_settings child container, so the wait
        // holds until that inner fragment has a view.
        TestGroups.waitUntil("settings") {
            (TestPersons.shown(activity) as? AppbarSettingsFragment)?.childFragmentManager?.findFragmentById(R.id.fl_settings)?.view != null
        }
        val settings = (TestPersons.shown(activity) as AppbarSettingsFragment).childFragmentManager
            .findFragmentById(R.id.fl_settings) as SettingsFragment
        // The "currency" preference's summary shows the main currency, USD before the change.
        val mainCurrency = settings.findPreference<Preference>("currency")!!
        TestGroups.waitUntil("main currency shown") { mainCurrency.summary == "USD" }
        mainCurrency.performClick()
        TestGroups.waitUntil("currency list") { TestPersons.shown(activity) is CurrenciesFragment }
        val list = TestPersons.shown(activity)!!.requireView().findViewById<RecyclerView>(R.id.rv_currencies)
        // Relies on the list showing currencies in the order of Currency.values(), so EUR's index
        // is its adapter position.
        val eur = Currency.values().indexOf(Currency.EUR)
        TestGroups.waitUntil("EUR listed") { list.findViewHolderForAdapterPosition(eur) != null }
        list.findViewHolderForAdapterPosition(eur)!!.itemView.performClick()
        // Picking a currency returns to Settings; the fragment is looked up again on every poll
        // because the shown instance can change.
        TestGroups.waitUntil("EUR is the main currency") {
            val shownSettings = (TestPersons.shown(activity) as? AppbarSettingsFragment)
                ?.childFragmentManager?.findFragmentById(R.id.fl_settings) as? SettingsFragment
            shownSettings?.findPreference<Preference>("currency")?.summary == "EUR"
        }

        // Bob (in USD) is paid 100 USD by me.
        val bob = TestPersons.createPerson("Bob", Currency.USD)
        val mySettlements = App.appComponent.provideCommonVMFactory().create(MySettlementsViewModel::class.java)
        val me = TestGroups.awaitValue("myself", mySettlements.myself).user
        TestPersons.pay(activity, me.id, bob.user.id, 100.0, Currency.USD)
        // The sign of the balance depends on the direction of the debt, so the magnitude is
        // compared within 1e-9.
        TestGroups.awaitValue("Bob owes 100 USD", mySettlements.usersWithBalances) { l ->
            l.any { it.user.name == "Bob" && Math.abs(Math.abs(it.balance) - 100.0) < 1e-9 }
        }

        // On Bob's screen his currency becomes GBP; saving asks for the USD to GBP ratio, offered
        // from the backend's rates (0.79 / 1.0), and 0.5 is typed instead.
        TestGroups.waitUntil("back on My settlements") { TestPersons.shown(activity) is MySettlementsFragment }
        // Opens Bob's screen with arguments built through UserFragmentArgs: his person id and
        // isFriend set to true.
        navController.navigate(R.id.moveToPUser, UserFragmentArgs.Builder().setPersonId(bob.user.id).setIsFriend(true).build().toBundle())
        // Waits until the screen's view model has loaded Bob's currency, so the change below
        // replaces USD.
        TestGroups.waitUntil("Bob's screen") { (TestPersons.shown(activity) as? UserFragment)?.viewModel?.currency?.value == Currency.USD }
        val screen = TestPersons.shown(activity) as UserFragment
        (screen.viewModel as PVUserViewModel).onCurrencySelected(Currency.GBP)
        // Saving with a new currency opens the ratio dialog instead of saving at once.
        screen.requireView().findViewById<Toolbar>(R.id.tb_actions).menu.performIdentifierAction(R.id.action_save, 0)
        lateinit var ratios: RecyclerView
        TestGroups.waitUntil("ratio dialog") {
            // The dialog is a child of the nav host fragment, and the wait holds until its list
            // has exactly one row, the single USD to GBP pair.
            val dialog = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
                .childFragmentManager.fragments.filterIsInstance<EditCurrencyRatiosDialog>().firstOrNull()?.dialog
            dialog?.findViewById<RecyclerView>(R.id.rv_currency_ratios)?.also { ratios = it }?.adapter?.itemCount == 1
        }
        // The row must also be laid out before its holder can be read.
        TestGroups.waitUntil("ratio row") { ratios.findViewHolderForAdapterPosition(0) != null }
        val ratio = ratios.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.edt_ratio)
        // The offered ratio comes from the rates stored by the updater earlier.
        assertEquals(0.79, ratio.text.toString().toDouble(), 1e-9)
        // Typing 0.5 turns Bob's 100 USD into 100 × 0.5 = 50 GBP, which the last check expects;
        // idling lets the edit's queued work run before OK is pressed.
        ratio.setText("0.5")
        ShadowLooper.idleMainLooper()
        (ratios.parent as View).rootView.findViewById<View>(R.id.btn_ok).performClick()

        // Bob's balance is now 50 GBP.
        TestGroups.awaitValue("Bob owes 50 GBP", mySettlements.usersWithBalances) { l ->
            l.any { it.user.name == "Bob" && it.user.currency == Currency.GBP && Math.abs(Math.abs(it.balance) - 50.0) < 1e-9 }
        }
    }
}
