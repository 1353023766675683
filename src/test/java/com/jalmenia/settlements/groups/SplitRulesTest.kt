package com.jalmenia.settlements.groups

import com.jalmenia.settlements.interactor.Result
import com.jalmenia.settlements.interactor.group.GetForWhomUseCase
import com.jalmenia.settlements.interactor.group.SplitAmountUseCase
import com.jalmenia.settlements.interactor.group.SplitInitialAmountUseCase
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.ForWhom
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.model.GVUserWithAmount
import com.jalmenia.settlements.model.SplitError
import com.jalmenia.settlements.model.SplitType
import com.jalmenia.settlements.model.WhoPaid
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The rules behind the split screens: shares by amounts and by weights, and who a payment is for. */
@RunWith(RobolectricTestRunner::class)
class SplitRulesTest {

    private fun member(id: Long, name: String, ratio: Double = 1.0) =
        GVUser(id = id, isMe = id == 1L, created = Date(), updated = Date(), uuid = null, name = name, ratio = ratio,
            groupId = 1, occupied = false, isActive = true)

    private val ann = member(1, "Ann")
    private val bob = member(2, "Bob")
    private val cid = member(3, "Cid")

    private fun <T> Result<T>.value(): T = (this as Result.Success<T>).data

    private fun split(list: List<GVUserWithAmount>, typed: Double, type: SplitType = SplitType.BY_AMOUNT) =
        runBlocking { SplitAmountUseCase().execute(SplitAmountUseCase.Params(list, typed, type)).value() }

    private fun shares(list: List<GVUserWithAmount>) = list.map { it.amount }

    private fun List<GVUserWithAmount>.focus(name: String) = map { it.copy(focused = it.user.name == name) }

    @Test
    fun sharesByAmountKeepTheTotalAndRefuseWhatCannotBeSplit() {
        val even = listOf(ann, bob, cid).map { GVUserWithAmount(it, 30.0, 1.0, it == ann, false) }

        // A typed share is kept; the members not set by hand share the rest
        val annSet = split(even, 50.0)
        assertEquals(listOf(50.0, 20.0, 20.0), shares(annSet.usersWithAmounts))
        assertEquals(listOf(true, false, false), annSet.usersWithAmounts.map { it.isManuallySet })
        assertEquals(90.0, annSet.totalAmount, 0.0)
        assertNull(annSet.error)
        val bobSet = split(annSet.usersWithAmounts.focus("Bob"), 25.0)
        assertEquals(listOf(50.0, 25.0, 15.0), shares(bobSet.usersWithAmounts))

        // The last free member typed: nobody is left to take the rest; the list stays as it was
        val allSet = split(bobSet.usersWithAmounts.focus("Cid"), 10.0)
        assertEquals(SplitError.ALL_MEMBERS_ALREADY_SET, allSet.error)
        assertEquals(bobSet.usersWithAmounts.focus("Cid"), allSet.usersWithAmounts)

        // More than the total
        val tooMuch = split(even, 95.0)
        assertEquals(SplitError.AMOUNT_EXCEEDS_AVAILABLE, tooMuch.error)
        assertEquals(even, tooMuch.usersWithAmounts)

        // Thirds stay unrounded so that the shares still add up to the total
        val thirds = split(listOf(ann, bob, cid, member(4, "Dan")).map { GVUserWithAmount(it, 25.0, 1.0, it == ann, false) }, 0.0)
        assertEquals(100.0, shares(thirds.usersWithAmounts).sum(), 1e-9)
        assertEquals(100.0 / 3, thirds.usersWithAmounts[1].amount, 1e-12)
    }

    @Test
    fun sharesByWeightFollowTheWeights() {
        val initial = runBlocking {
            SplitInitialAmountUseCase().execute(
                SplitInitialAmountUseCase.Params(
                    listOf(ForWhom(ann, 10.0, Currency.USD, true, true), ForWhom(bob, 25.0, Currency.USD, true), ForWhom(cid, 0.0, Currency.USD, false)),
                    SplitType.BY_WEIGHTS
                )
            ).value()
        }
        // Weights relative to the smallest share; nothing for a zero share; the first one focused
        assertEquals(listOf(1.0, 2.5, 0.0), initial.map { it.weight })
        assertEquals(listOf(true, false, false), initial.map { it.focused })
        assertEquals(listOf(true, false, false), initial.map { it.isManuallySet })

        // Ann's weight typed as 4.5: the 35 is shared 4.5 : 2.5 : 0, and nobody counts as set by hand
        val byWeight = split(initial, 4.5, SplitType.BY_WEIGHTS)
        assertEquals(listOf(22.5, 12.5, 0.0), shares(byWeight.usersWithAmounts))
        assertEquals(listOf(4.5, 2.5, 0.0), byWeight.usersWithAmounts.map { it.weight })
        assertEquals(listOf(false, false, false), byWeight.usersWithAmounts.map { it.isManuallySet })
    }

    @Test
    fun checkingWhoAPaymentIsForSharesItByRatioAndRefusesAnEmptyOrSelfOnlyList() {
        val paid = listOf(WhoPaid(ann, 90.0, Currency.USD))
        val dan = member(4, "Dan", ratio = 2.0)
        val forWhom = listOf(ForWhom(ann, 90.0, Currency.USD, true), ForWhom(bob, 0.0, Currency.USD, false), ForWhom(dan, 0.0, Currency.USD, false))
        fun click(list: List<ForWhom>, user: GVUser) =
            runBlocking { GetForWhomUseCase().execute(GetForWhomUseCase.Params(paid, list, list.first { it.user == user })) }

        // Dan (ratio 2) checked: 90 shared 1 : 2
        val withDan = click(forWhom, dan)
        assertEquals(listOf(30.0, 0.0, 60.0), withDan.map { it.amount })
        assertEquals(listOf(true, false, true), withDan.map { it.checked })

        // Unchecking the only one left, or leaving the payer alone with himself, is refused
        assertEquals(forWhom, click(forWhom, ann))
        assertEquals(withDan, click(withDan, dan))

        // Unchecking Ann leaves Dan with all of it
        assertEquals(listOf(0.0, 0.0, 90.0), click(withDan, ann).map { it.amount })
    }
}
