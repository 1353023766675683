package com.jalmenia.settlements.ui.currency

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.TestBackend
import com.jalmenia.settlements.TestGroups
import com.jalmenia.settlements.TestPersons
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.ui.MainActivity
import com.jalmenia.settlements.ui.personal.MySettlementsViewModel
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RateFallbackTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestBackend.ensureStarted()
    }

    @Test
    fun aRateNotStoredYetIsAskedFromTheBackendAndConvertsThePayment() {
        // The rate updater is started by MainActivity but has not run: no rates are stored.
        TestGroups.signUp("rate-fallback-${System.nanoTime()}@example.test")
        val activity = TestPersons.startPastIntro()
        val bob = TestPersons.createPerson("Bob", Currency.GBP)
        val mySettlements = App.appComponent.provideCommonVMFactory().create(MySettlementsViewModel::class.java)
        val me = TestGroups.awaitValue("myself", mySettlements.myself).user

        // Paying Bob in USD: the details screen asks the backend for USD to GBP (0.79 / 1.0).
        TestPersons.pay(activity, me.id, bob.user.id, 100.0, Currency.USD) { details ->
            val rate = details.requireView().findViewById<EditText>(R.id.edt_exchange_curr2)
            TestGroups.waitUntil("rate fetched (it starts at 1)") { rate.text.toString() != "1" }
            assertEquals(0.79, rate.text.toString().toDouble(), 1e-9)
        }
        TestGroups.awaitValue("Bob's balance in GBP", mySettlements.usersWithBalances) { list ->
            list.any { it.user.name == "Bob" && Math.abs(Math.abs(it.balance) - 79.0) < 1e-9 }
        }

        // Still before any rates update, Eve is in EUR. A fresh start shows My settlements with both
        // coins and the total in USD, taken from the bundled rates (EUR based): 79 GBP at
        // 1.1077 USD / 0.84305 GBP per EUR is 103.80 USD.
        TestPersons.createPerson("Eve", Currency.EUR)
        val fresh = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = TestGroups.shown(fresh, R.id.mySettlementsFragment).requireView()
        val total = screen.findViewById<TextView>(R.id.tv_main_item_title)
        TestGroups.waitUntil("coins and total") {
            screen.findViewById<RecyclerView>(R.id.rv_coins).childCount == 2 && total.text.contains("103.8")
        }
        assertEquals("Total: +103.8 USD", total.text.toString())
    }
}
