/*
 * Tests the calculator on the new personal-transaction screen by pressing keys through their view
 * tags and reading the expression and result text views. The screen is reached by signing up,
 * creating a person and navigating with the user's own id and that person's id. The next button is
 * checked, since a valid result enables it.
 */
package com.jalmenia.settlements.view.calculator

import android.view.View
import android.widget.TextView
import androidx.navigation.Navigation
import com.jalmenia.settlements.R
import com.jalmenia.settlements.TestBackend
import com.jalmenia.settlements.TestGroups
import com.jalmenia.settlements.TestPersons
import com.jalmenia.settlements.ui.personal.MySettlementsFragment
import com.jalmenia.settlements.ui.personal.MySettlementsFragmentDirections
import com.jalmenia.settlements.ui.personal.transaction.create.CreatePTransactionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CalculatorViewTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestBackend.ensureStarted()
    }

    @Test
    fun amountFieldShowsTheResultOfTheTypedExpressionAndClearsItForABadOne() {
        TestGroups.signUp("calculator-${System.nanoTime()}@example.test")
        val activity = TestPersons.startPastIntro()
        val me = (TestPersons.shown(activity) as MySettlementsFragment).viewModel.myself
        val bob = TestPersons.createPerson("Bob")
        // myself comes from the list screen's view model, read before navigating away. awaitValue
        // waits until it holds the user.
        val myId = TestGroups.awaitValue("myself", me).user.id
        Navigation.findNavController(activity, R.id.main_nav_host_fragment)
            .navigate(MySettlementsFragmentDirections.createPTransaction(myId, bob.user.id, 0f))
        TestGroups.waitUntil("new transaction screen") { (TestPersons.shown(activity) as? CreatePTransactionFragment)?.view != null }
        val screen = TestPersons.shown(activity)!!.requireView()
        val calculator = screen.findViewById<CalculatorView>(R.id.view_calculator)
        val result = calculator.findViewById<TextView>(R.id.tv_result)
        val next = screen.findViewById<View>(R.id.btn_go_to_details)

        // Keys are clicked as the user presses them (× and ÷ carry the tags * and /).
        fun press(vararg keys: String) {
            // findViewWithTag searches only the calculator's subtree, so each key string must
            // equal a button's tag. The looper is idled once, after the whole sequence.
            keys.forEach { calculator.findViewWithTag<View>(it).performClick() }
            ShadowLooper.idleMainLooper()
        }

        press("1", "2", "+", "3", "*", "2")
        assertEquals("12+3*2", calculator.findViewById<TextView>(R.id.tv_expression).text.toString())
        // 12+3*2 gives 18, not 30, because multiplication binds before addition.
        assertEquals("18", result.text.toString())
        // Waited for rather than asserted straight away, unlike the later isEnabled check.
        TestGroups.waitUntil("amount taken") { next.isEnabled }

        // C clears the expression first. 7/2 gives 3.5, a fractional result kept with its decimal.
        press("C", "7", "/", "2")
        assertEquals("3.5", result.text.toString())
        assertTrue(next.isEnabled)

        // 7÷0 has no value: the result is cleared.
        press("C", "7", "/", "0")
        assertEquals("7/0", calculator.findViewById<TextView>(R.id.tv_expression).text.toString())
        // The expression stays as typed; only the result is emptied.
        assertEquals("", result.text.toString())

        // Ten billion is written in E notation; its exponent keeps its zero.
        press("C", "1", *Array(10) { "0" })
        // 1 followed by ten zeros is 10000000000. Comparing the parsed double rather than the text
        // accepts any E-notation form, such as 1.0E10.
        assertEquals(1e10, result.text.toString().toDouble(), 0.0)
    }
}
