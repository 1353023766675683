/*
 * Checks that archiving a person takes that person's payments out of my balance and that restoring
 * puts them back. After a 100 USD payment to Bob, MySettlementsViewModel archives him, my balance
 * must drop to 0, and ArchiveViewModel must list him with the 100. Restoring him through
 * ArchiveViewModel must give back the exact earlier balance. Magnitudes are compared with abs
 * because the sign depends on the direction of the debt.
 */
package com.jalmenia.settlements.ui.archive

import com.jalmenia.settlements.App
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
class ArchivedBalanceTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestBackend.ensureStarted()
    }

    @Test
    fun anArchivedPersonsPaymentsLeaveMyBalanceAndComeBackOnRestore() {
        // A nanoTime address keeps each run's account new.
        TestGroups.signUp("archived-balance-${System.nanoTime()}@example.test")
        val activity = TestPersons.startPastIntro()
        val bob = TestPersons.createPerson("Bob", Currency.USD)
        val factory = App.appComponent.provideCommonVMFactory()
        val mySettlements = factory.create(MySettlementsViewModel::class.java)
        // The first value of myself gives the signed-in user whose id is the payer below.
        val me = TestGroups.awaitValue("myself", mySettlements.myself).user
        TestPersons.pay(activity, me.id, bob.user.id, 100.0, Currency.USD)
        // Waits for the payment to reach my balance and keeps that value, so the restore can be
        // compared against it exactly.
        val owed = TestGroups.awaitValue("my balance with Bob", mySettlements.myself) { it.balance != 0.0 }.balance
        assertEquals(100.0, Math.abs(owed), 1e-9)

        // Archiving Bob must remove his 100 from my balance, leaving 0.
        mySettlements.onArchiveUsersWithBalances(listOf(bob))
        TestGroups.awaitValue("my balance without Bob", mySettlements.myself) { it.balance == 0.0 }
        val archive = factory.create(ArchiveViewModel::class.java)
        // single() fails unless exactly one person is archived.
        val archived = TestGroups.awaitValue("Bob archived", archive.pUsers) { it.isNotEmpty() }.single()
        assertEquals("Bob", archived.user.name)
        // The archived entry keeps Bob's own balance of 100.
        assertEquals(100.0, Math.abs(archived.balance), 1e-9)

        archive.onRestorePUsersOptionClick(listOf(archived))
        // Restoring must give back the value saved at the start, not just any nonzero balance.
        TestGroups.awaitValue("my balance with Bob again", mySettlements.myself) { it.balance == owed }
        TestGroups.awaitValue("archive empty", archive.pUsers) { it.isEmpty() }
    }
}
