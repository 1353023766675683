/*
 * Drives the category tabs on My settlements: creating, renaming, archiving and deleting through
 * the options menu, and refusing a duplicate name or a sixth category without premium. Tab names
 * are read from the view model's categoriesWithAmounts, while clicks go to tab views that tabViews
 * lays out by hand. Dialogs are looked up among the nav host's child fragments, confirmations
 * through Robolectric's latest dialog, and effects are checked against the backend's /user/full
 * JSON and the local database. Each test must assign activity and fragment before any helper runs.
 */
package com.jalmenia.settlements.ui.personal.category

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.TestBackend
import com.jalmenia.settlements.TestDatabase
import com.jalmenia.settlements.TestGroups
import com.jalmenia.settlements.TestHttp
import com.jalmenia.settlements.TestPersons
import com.jalmenia.settlements.ui.MainActivity
import com.jalmenia.settlements.ui.common.coins.Tab
import com.jalmenia.settlements.ui.personal.MySettlementsFragment
import com.jalmenia.settlements.ui.premium.required.PremiumRequiredActivity
import com.jalmenia.settlements.ui.personal.category.create.CreateCategoryDialog
import com.jalmenia.settlements.ui.personal.category.menu.CategoryOptionsMenuDialog
import org.junit.Assert.assertEquals
import kotlinx.coroutines.runBlocking
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CategoriesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = TestBackend.ensureStarted()
    }

    /**
     * Both fields are assigned by each test before any helper reads them.
     */
    private lateinit var activity: MainActivity
    private lateinit var fragment: MySettlementsFragment

    /**
     * Empty until the view model publishes its first value, so polling callers just retry.
     */
    private fun tabNames() = fragment.viewModel.categoriesWithAmounts.value.orEmpty().map { it.category.name }

    /** The tab strip's views (laid out wide enough for all of them); the last one is "+". */
    private fun tabViews(): List<View> {
        val tabs = fragment.requireView().findViewById<RecyclerView>(R.id.rv_tabs)
        // Measured and laid out by hand with exact sizes so the RecyclerView creates a child view
        // for every tab, including the last.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        tabs.layout(0, 0, 4000, 200)
        return (0 until tabs.childCount).map { tabs.getChildAt(it) }
    }

    private inline fun <reified T : DialogFragment> shownDialog(): T {
        // Dialogs opened through navigation live in the nav host's child fragment manager, not the
        // activity's.
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        TestGroups.waitUntil("${T::class.simpleName} shown") {
            // singleOrNull keeps the wait going while there is none or more than one instance.
            navHost.childFragmentManager.fragments.filterIsInstance<T>().singleOrNull()?.dialog?.isShowing == true
        }
        return navHost.childFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /**
     * Also true when no dialog was ever created or it has been dismissed.
     */
    private fun dialogClosed(dialog: DialogFragment) = dialog.dialog?.isShowing != true

    /** Long-presses the tab of [name] and returns its options menu. */
    private fun openOptions(name: String): CategoryOptionsMenuDialog {
        // Matches the tab by the text of its Tab tag; first() throws if no tab has that name.
        tabViews().first { (it.tag as? Tab)?.text == name }.performLongClick()
        val menu = shownDialog<CategoryOptionsMenuDialog>()
        // Waits until the menu's name field has been filled with the current name, so edits
        // replace it.
        TestGroups.waitUntil("name prefilled") { menu.dialog!!.findViewById<TextInputEditText>(R.id.edt_category_name).text.toString() == name }
        return menu
    }

    /** Archives [name] from its options menu and confirms on the screen's confirmation dialog. */
    private fun archive(name: String) {
        val menu = openOptions(name)
        menu.dialog!!.findViewById<TextView>(R.id.btn_archive).performClick()
        // Waits for both the confirmation to show and the options menu to close.
        TestGroups.waitUntil("confirmation") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true && dialogClosed(menu) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Polled, since the tab disappears only after the archive has been applied.
        TestGroups.waitUntil("$name gone from the tabs") { name !in tabNames() }
    }

    @Test
    fun categoryIsCreatedRenamedAndArchivedOrDeletedFromItsOptionsMenu() {
        val email = "categories-${System.nanoTime()}@example.test"
        // Signs up without a person name.
        TestGroups.signUp(email)
        activity = TestPersons.startPastIntro()
        fragment = TestPersons.shown(activity) as MySettlementsFragment
        // Creating a person makes the first category tab appear; the first tab name is then taken
        // as the category holding that person.
        TestPersons.createPerson("Bob")
        TestGroups.waitUntil("tabs") { tabNames().isNotEmpty() }
        val initial = tabNames()
        val bobsCategory = initial.first()

        // Create: the "+" tab opens the dialog; an empty name is refused with an error, then "Trips" is saved.
        tabViews().last().performClick()
        val create = shownDialog<CreateCategoryDialog>()
        // Confirms with the name field still empty.
        create.dialog!!.findViewById<View>(R.id.btn_ok).performClick()
        TestGroups.waitUntil("empty name refused") { create.dialog!!.findViewById<TextInputLayout>(R.id.til_category_name).error != null }
        // The refusal must leave the tab list untouched.
        assertEquals(initial, tabNames())
        create.dialog!!.findViewById<TextInputEditText>(R.id.edt_category_name).setText("Trips")
        create.dialog!!.findViewById<View>(R.id.btn_ok).performClick()
        // The new category is appended after the existing tabs.
        TestGroups.waitUntil("Trips tab") { dialogClosed(create) && tabNames() == initial + "Trips" }

        // Rename from the options menu; the new name reaches the backend.
        val menu = openOptions("Trips")
        menu.dialog!!.findViewById<TextInputEditText>(R.id.edt_category_name).setText("Holidays")
        menu.dialog!!.findViewById<View>(R.id.btn_ok).performClick()
        TestGroups.waitUntil("Holidays tab") { dialogClosed(menu) && tabNames() == initial + "Holidays" }
        // The rename must reach the backend, not just the local list.
        TestGroups.waitUntil("Holidays on the backend") { TestHttp.get(email, "/user/full").second.contains("\"name\":\"Holidays\"") }

        // Archiving the empty Holidays deletes it, here and on the backend.
        archive("Holidays")
        // An empty category is deleted rather than archived, so its name must vanish from the
        // backend reply.
        TestGroups.waitUntil("Holidays deleted on the backend") { !TestHttp.get(email, "/user/full").second.contains("\"name\":\"Holidays\"") }

        // Archiving the category that holds Bob keeps it, archived, here and on the backend.
        archive(bobsCategory)
        TestGroups.waitUntil("archived on the backend") {
            // The archive flag is read from the backend's "achieved" field of the single category
            // with that name.
            JsonParser.parseString(TestHttp.get(email, "/user/full").second).asJsonObject["pvirtualCategories"].asJsonArray
                .map { it.asJsonObject }.single { it["name"].asString == bobsCategory }["achieved"].asBoolean
        }
        val stored = runBlocking { TestDatabase.appDatabase().pvCategoryDao().getCategories() }
        // Compared as sets of name and archived pairs: every initial category is kept locally,
        // only the person's one is archived, and the deleted category must be absent.
        assertEquals(initial.map { it to (it == bobsCategory) }.toSet(), stored.map { it.name to it.isArchived }.toSet())
    }

    @Test
    fun duplicateNameAndSixthCategoryWithoutPremiumAreRefused() {
        TestGroups.signUp("categories-limit-${System.nanoTime()}@example.test")
        activity = TestPersons.startPastIntro()
        fragment = TestPersons.shown(activity) as MySettlementsFragment
        TestGroups.waitUntil("tabs") { tabNames().isNotEmpty() }
        val initial = tabNames()
        // The sign-up trial is over: no premium.
        runBlocking { App.appComponent.providePreferences().setPremiumExpiredTime(0L, true) }

        // A name that exists already is refused with a message, the dialog stays open.
        tabViews().last().performClick()
        val create = shownDialog<CreateCategoryDialog>()
        create.dialog!!.findViewById<TextInputEditText>(R.id.edt_category_name).setText(initial.first())
        create.dialog!!.findViewById<View>(R.id.btn_ok).performClick()
        // The refusal is recognised by comparing the alert's message with the category_exists
        // string.
        TestGroups.waitUntil("refusal shown") {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString() ==
                activity.getString(R.string.category_exists)
        }
        (ShadowDialog.getLatestDialog() as AlertDialog).dismiss()
        // After the alert is dismissed, the creation dialog must still be open.
        assertEquals(true, create.dialog?.isShowing)
        assertEquals(initial, tabNames())

        // Up to five categories are free; the "+" then asks for premium instead of opening the dialog.
        val added = (initial.size until 5).map { "Extra $it" }
        for ((i, name) in added.withIndex()) {
            // The first extra name reuses the creation dialog still open from the duplicate check;
            // later ones open it through "+".
            if (i > 0) tabViews().last().performClick()
            val dialog = shownDialog<CreateCategoryDialog>()
            dialog.dialog!!.findViewById<TextInputEditText>(R.id.edt_category_name).setText(name)
            dialog.dialog!!.findViewById<View>(R.id.btn_ok).performClick()
            // Each save must close the dialog and grow the list by exactly one.
            TestGroups.waitUntil("$name added") { dialogClosed(dialog) && tabNames().size == initial.size + i + 1 }
        }
        tabViews().last().performClick()
        TestGroups.waitUntil("premium asked for") {
            // Drains every started activity recorded so far and passes if any of them is
            // PremiumRequiredActivity; the drained intents are consumed by each poll.
            generateSequence { shadowOf(activity).nextStartedActivityForResult }
                .any { it.intent.component?.className == PremiumRequiredActivity::class.java.name }
        }
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        // The sixth attempt must not open the creation dialog at all.
        assertEquals(emptyList<Any>(), navHost.childFragmentManager.fragments.filterIsInstance<CreateCategoryDialog>())
        // The list holds exactly the initial categories and the extras, so the refused attempt
        // added nothing.
        assertEquals(initial + added, tabNames())
    }
}
