package com.jalmenia.settlements

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.PTransactionParams
import com.jalmenia.settlements.model.PVUserWithBalance
import com.jalmenia.settlements.ui.MainActivity
import com.jalmenia.settlements.ui.intro.IntroViewModel
import com.jalmenia.settlements.ui.personal.MySettlementsViewModel
import com.jalmenia.settlements.ui.personal.transaction.details.PTransactionDetailsFragmentArgs
import com.jalmenia.settlements.ui.user.PVUserViewModel
import org.robolectric.Robolectric

/**
 * Shared by the currency, archive, settings and premium tests: the app past its intro, the screen
 * shown in the nav host, a person created through the person screen's view model as its save
 * button does, and a payment saved on the transaction details screen.
 */
object TestPersons {

    /** Finishes the intro as its last page does, then starts MainActivity (My settlements). */
    fun startPastIntro(): MainActivity {
        val intro = App.appComponent.provideCommonVMFactory().create(IntroViewModel::class.java)
        var finished = false
        intro.navigateToMySettlementsEvent.observeForever { finished = true }
        intro.onIntroFinished()
        TestGroups.waitUntil("intro finished") { finished }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestGroups.waitUntil("my settlements") {
            shown(activity)?.javaClass?.simpleName == "MySettlementsFragment"
        }
        return activity
    }

    fun shown(activity: MainActivity): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** Creates a friend in the selected category of My settlements and returns it as listed there. */
    fun createPerson(name: String, currency: Currency? = null): PVUserWithBalance {
        val mySettlements = App.appComponent.provideCommonVMFactory().create(MySettlementsViewModel::class.java)
        val category = TestGroups.awaitValue("category", mySettlements.selectedCategoryWithAmount) { it != null }!!.category
        val person = App.appComponent.providePersonVMFactoryCreator().create(-1L, true, category.id)
            .create(PVUserViewModel::class.java)
        TestGroups.awaitValue("default currency", person.currency)
        var saved = false
        person.navigateBackEvent.observeForever { saved = true }
        person.onNameTyped(name)
        person.onCategorySelected(category)
        currency?.let { person.onCurrencySelected(it) }
        person.onSaveClicked()
        TestGroups.waitUntil("person $name saved") { saved }
        return TestGroups.awaitValue("person $name listed", mySettlements.usersWithBalances) { list ->
            list.any { it.user.name == name }
        }.first { it.user.name == name }
    }

    /**
     * Saves a payment from [senderId] to [receiverId] on the transaction details screen, opened with
     * these parameters as the new-transaction screen opens it; [onDetails] sees the screen first.
     */
    fun pay(activity: MainActivity, senderId: Long, receiverId: Long, amount: Double, currency: Currency,
            onDetails: (Fragment) -> Unit = {}) {
        Navigation.findNavController(activity, R.id.main_nav_host_fragment).navigate(R.id.viewPTransaction,
            PTransactionDetailsFragmentArgs.Builder()
                .setTransactionParams(PTransactionParams(senderId, receiverId, amount, currency)).build().toBundle())
        TestGroups.waitUntil("transaction details") { shown(activity)?.view?.findViewById<View>(R.id.btn_done) != null }
        val details = shown(activity)!!
        onDetails(details)
        details.requireView().findViewById<View>(R.id.btn_done).performClick()
        TestGroups.waitUntil("transaction saved") { shown(activity) !== details }
    }
}
