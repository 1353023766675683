package com.jalmenia.settlements.ui.personal.tutorial

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import com.jalmenia.settlements.R
import com.jalmenia.settlements.TestBackend
import com.jalmenia.settlements.TestGroups
import com.jalmenia.settlements.TestPersons
import com.jalmenia.settlements.model.TutorialResult
import com.jalmenia.settlements.ui.MainActivity
import com.jalmenia.settlements.ui.personal.MySettlementsFragment
import com.jalmenia.settlements.ui.personal.category.create.CreateCategoryDialog
import com.jalmenia.settlements.ui.personal.transaction.create.CreatePTransactionFragment
import com.jalmenia.settlements.ui.user.UserFragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/**
 * On My settlements the tutorial overlay leads through its steps (add a person with the
 * FAB, drag the person onto your own coin, add a category with the "+" tab); each step's result
 * goes back to My settlements, which does what the step asked, and after the last step the
 * tutorial is finished and not shown again.
 */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestBackend.ensureStarted()
    }

    private lateinit var activity: MainActivity

    private fun nextTutorial(): ShadowActivity.IntentForResult? =
        generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .firstOrNull { it.intent.component?.className == TutorialActivity::class.java.name }

    private class Step(val started: ShadowActivity.IntentForResult, val tutorial: TutorialActivity, val layout: TutorialLayout)

    /** Waits for My settlements to open the tutorial at [step] and shows it. */
    private fun tutorialAt(step: TutorialResult): Step {
        var started: ShadowActivity.IntentForResult? = null
        TestGroups.waitUntil("tutorial at $step") {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            started = started ?: nextTutorial()
            started != null
        }
        // My settlements may ask for the same step more than once (its screen is shown again);
        // all of them are this step, and one is shown.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        val again = generateSequence { nextTutorial() }.toList()
        assertEquals(listOf(step.ordinal) + again.map { step.ordinal },
            (listOf(started!!) + again).map { it.intent.getIntExtra(TutorialActivity.EXTRA_TUTORIAL_RESULT, -1) })
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, started!!.intent).setup().get()
        val layout = tutorial.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TutorialLayout
        TestGroups.waitUntil("step laid out") {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            layout.childCount > 1
        }
        return Step(started!!, tutorial, layout)
    }

    /** Hands the finished tutorial's result back to My settlements. */
    private fun finish(step: Step) {
        val result = shadowOf(step.tutorial)
        assertEquals(true, step.tutorial.isFinishing)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        shadowOf(activity).receiveResult(step.started.intent, result.resultCode, result.resultIntent)
        ShadowLooper.idleMainLooper()
    }

    /** The step's tap target: the overlay's child that is neither the skip button nor a coin. */
    private fun target(layout: TutorialLayout): View =
        (0 until layout.childCount).map { layout.getChildAt(it) }.single { it !is TextView }

    private fun drag(view: View, to: View) {
        val time = SystemClock.uptimeMillis()
        val dx = to.x - view.x
        val dy = to.y - view.y
        fun event(action: Int, x: Float, y: Float) = MotionEvent.obtain(time, time, action, x, y, 0)
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 0f, 0f))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, dx, dy))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, dx, dy))
    }

    private fun shown() = TestPersons.shown(activity)

    @Test
    fun tutorialRunsThroughItsStepsAndEnds() {
        TestGroups.signUp("tutorial-${System.nanoTime()}@example.test", "Ann")
        activity = TestPersons.startPastIntro()
        val mySettlements = shown() as MySettlementsFragment

        // Step 1: the FAB's hole; tapping it opens the new person screen, where Bob is saved.
        var step = tutorialAt(TutorialResult.UNDEFINED)
        target(step.layout).performClick()
        finish(step)
        TestGroups.waitUntil("person screen") { (shown() as? UserFragment)?.view != null }
        val person = shown() as UserFragment
        TestGroups.waitUntil("person screen loaded") { person.viewModel.currency.value != null }
        person.requireView().findViewById<TextInputEditText>(R.id.et_name).setText("Bob")
        person.requireView().findViewById<Toolbar>(R.id.tb_actions).menu.performIdentifierAction(R.id.action_save, 0)
        TestGroups.waitUntil("back on My settlements") { shown() is MySettlementsFragment }

        // Step 2: Bob's coin is dragged onto mine; a transaction from Bob to me opens.
        step = tutorialAt(TutorialResult.USER_ADDED)
        val coins = (0 until step.layout.childCount).map { step.layout.getChildAt(it) }.filter { it is TextView && it !is Button }.map { it as TextView }
        assertEquals(listOf("Bob", "Ann"), coins.map { it.text.toString() })
        drag(coins[0], coins[1])
        finish(step)
        TestGroups.waitUntil("new transaction") { shown() is CreatePTransactionFragment }
        Navigation.findNavController(activity, R.id.main_nav_host_fragment).popBackStack()
        TestGroups.waitUntil("back on My settlements") { (shown() as? MySettlementsFragment)?.view != null }

        // Step 3: the "+" tab's hole opens the new category dialog; closing it ends the tutorial.
        step = tutorialAt(TutorialResult.USER_DRAGGED_TO_MAIN)
        target(step.layout).performClick()
        finish(step)
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        TestGroups.waitUntil("category dialog") {
            navHost.childFragmentManager.fragments.filterIsInstance<CreateCategoryDialog>().singleOrNull()?.dialog?.isShowing == true
        }
        navHost.childFragmentManager.fragments.filterIsInstance<CreateCategoryDialog>().single()
            .dialog!!.findViewById<View>(R.id.btn_cancel).performClick()
        TestGroups.awaitValue("tutorial finished", mySettlements.viewModel.showTutorialPendingFlag) { it.first == TutorialResult.FINISHED }
        TestGroups.waitUntil("dialog closed") { navHost.childFragmentManager.fragments.none { it is CreateCategoryDialog } }
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(nextTutorial()?.intent?.getIntExtra(TutorialActivity.EXTRA_TUTORIAL_RESULT, -1)?.let { TutorialResult.values()[it] })
    }
}
