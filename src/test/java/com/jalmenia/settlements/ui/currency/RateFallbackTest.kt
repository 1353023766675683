package com.jalmenia.settlements.ui.currency

import android.widget.EditText
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.TestBackend
import com.jalmenia.settlements.TestGroups
import com.jalmenia.settlements.TestPersons
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.ui.personal.MySettlementsViewModel
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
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
    }
}
