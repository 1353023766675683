package com.jalmenia.settlements

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.GVUserWithBalanceAndCurrency
import com.jalmenia.settlements.ui.MainActivity
import com.jalmenia.settlements.ui.groups.create.CreateGroupDialog
import com.jalmenia.settlements.ui.groups.create.CreateGroupViewModel
import com.jalmenia.settlements.ui.groups.settlements.GroupSettlementsFragmentArgs
import com.jalmenia.settlements.ui.groups.settlements.GroupSettlementsViewModel
import com.jalmenia.settlements.ui.groups.settlements.add_member.AddMemberViewModel
import com.jalmenia.settlements.ui.groups.settlements.add_member.create_new.CreateNewMemberViewModel
import com.jalmenia.settlements.ui.groups.settlements.transaction.create.CreateGTransactionViewModel
import com.jalmenia.settlements.ui.groups.settlements.transaction.details.GTransactionDetailsViewModel
import com.jalmenia.settlements.ui.signup.SignUpViewModel
import com.jalmenia.settlements.view.calculator.CalculatorView
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/**
 * Shared by the group tests: bounded waits that run the main looper, and a signed-up user ("Ann")
 * whose new group with members is open on its settlements screen, made through the app's own view
 * models (sign-up, create group, create member, add member) as their screens call them.
 */
object TestGroups {

    /** Waits until the app's NavHost shows [destinationId] and returns its fragment. */
    fun shown(activity: MainActivity, destinationId: Int): Fragment {
        val navController = Navigation.findNavController(activity, R.id.main_nav_host_fragment)
        waitUntil("destination ${activity.resources.getResourceEntryName(destinationId)}") {
            navController.currentDestination?.id == destinationId
        }
        ShadowLooper.idleMainLooper()
        return TestPersons.shown(activity)!!
    }

    /** Presses the Groups screen's add button and returns the create-group dialog it opens. */
    fun createGroupDialog(activity: MainActivity): Dialog {
        shown(activity, R.id.groupsFragment).requireView().findViewById<View>(R.id.fab_add_group).performClick()
        val navController = Navigation.findNavController(activity, R.id.main_nav_host_fragment)
        waitUntil("create group dialog") { navController.currentDestination?.id == R.id.createGroupDialog }
        ShadowLooper.idleMainLooper()
        val host = activity.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment)!!
        return host.childFragmentManager.fragments.filterIsInstance<CreateGroupDialog>().single().requireDialog()
    }

    fun waitUntil(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Observes [liveData] (as a screen would) until [accept] holds for its value, and returns it. */
    fun <T> awaitValue(what: String, liveData: LiveData<T>, accept: (T) -> Boolean = { true }): T {
        var last: T? = null
        var seen = false
        val observer = androidx.lifecycle.Observer<T> { last = it; seen = true }
        liveData.observeForever(observer)
        try {
            try {
                waitUntil(what) { seen && last != null && accept(last!!) }
            } catch (timeout: AssertionError) {
                throw AssertionError("${timeout.message}; last value: $last")
            }
            return last!!
        } finally {
            liveData.removeObserver(observer)
        }
    }

    /**
     * Starts the app, signs Ann up, creates her group with new members [others] and, added from her
     * persons, [contacts] (made on My settlements first), and opens the group's settlements screen.
     */
    fun openNewGroup(currency: Currency, vararg others: String, contacts: List<String> = emptyList()): GroupScreens {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        signUp("group-${System.nanoTime()}@test.example")
        contacts.forEach { TestPersons.createPerson(it) }
        val groupId = createGroup("Trip", currency)
        others.forEach { addMember(groupId, it) }
        if (contacts.isNotEmpty()) {
            val addMember = App.appComponent.provideAddMemberVMFactoryCreator().create(groupId)
                .create(AddMemberViewModel::class.java)
            var added = false
            addMember.navigateBackEvent.observeForever { added = true }
            awaitValue("persons to add", addMember.targetUsers) { list -> list.map { it.name }.containsAll(contacts) }
                .filter { it.name in contacts }.forEach { addMember.onItemClick(it); ShadowLooper.idleMainLooper() }
            addMember.onAddSelectedUsersClicked()
            waitUntil("persons added") { added }
        }
        val screens = GroupScreens(activity, groupId)
        screens.navController.navigate(
            R.id.groupSettlementsFragment, GroupSettlementsFragmentArgs.Builder(groupId).build().toBundle()
        )
        screens.balances((listOf("Ann") + others + contacts).associateWith { 0.0 })
        return screens
    }

    /** Signs up [email] on the backend replacement; the app then holds its credentials. */
    fun signUp(email: String, name: String = "Ann") {
        val viewModel = App.appComponent.provideCommonVMFactory().create(SignUpViewModel::class.java)
        var signedUp = false
        viewModel.signedUpEvent.observeForever { signedUp = true }
        viewModel.onEmailTyped(email)
        viewModel.onNameTyped(name)
        viewModel.onPasswordTyped("Secret123")
        viewModel.onSignUpClicked()
        waitUntil("sign-up of $email", 20_000) { signedUp }
    }

    /** Creates a group (the signed-up user becomes its "me" member) and returns its id. */
    fun createGroup(name: String, currency: Currency): Long {
        val viewModel = App.appComponent.provideCommonVMFactory().create(CreateGroupViewModel::class.java)
        var groupId: Long? = null
        viewModel.navigateToGroupEvent.observeForever { groupId = it }
        viewModel.onNameTyped(name)
        viewModel.onCurrencySelected(currency)
        viewModel.onSaveClicked()
        waitUntil("group $name") { groupId != null }
        return groupId!!
    }

    /** Adds a new (not me) member with an even ratio to the group. */
    fun addMember(groupId: Long, name: String) {
        val viewModel = App.appComponent.provideCreateNewMemberVMFactoryCreator().create(groupId)
            .create(CreateNewMemberViewModel::class.java)
        var saved = false
        viewModel.navigateBackEvent.observeForever { saved = true }
        viewModel.onNameTyped(name)
        viewModel.onRatioTyped("1")
        viewModel.onSaveClicked()
        waitUntil("member $name") { saved }
    }

    /** The running app's screens, reached through its NavHost. */
    class GroupScreens(val activity: MainActivity, val groupId: Long) {

        val navController: NavController = Navigation.findNavController(activity, R.id.main_nav_host_fragment)

        /** Waits until [destinationId] is shown and returns its fragment. */
        fun shown(destinationId: Int): Fragment = TestGroups.shown(activity, destinationId)

        val settlements: GroupSettlementsViewModel
            get() = shown(R.id.groupSettlementsFragment).viewModel()

        /** Waits until the settlements screen shows these balances (group currency, by member name). */
        fun balances(expected: Map<String, Double>): List<GVUserWithBalanceAndCurrency> =
            awaitValue("balances $expected", settlements.usersWithBalances) { list ->
                list.size == expected.size &&
                    list.all { Math.abs(it.balance - expected.getValue(it.user.name)) < 0.001 }
            }

        fun member(name: String): GVUserWithBalanceAndCurrency =
            awaitValue("member $name", settlements.usersWithBalances).first { it.user.name == name }

        /**
         * A payment of [amount] (group currency) from [payer] to [receiver] as the group screen
         * makes it: one coin dropped on the other, the amount typed, then the details screen, where
         * [onDetails] may change more before done.
         */
        fun pay(payer: String, receiver: String, amount: String, onDetails: (GTransactionDetailsViewModel) -> Unit = {}) {
            settlements.onDropped(member(payer), member(receiver))
            var screen = shown(R.id.createGroupTransactionFragment)
            val create = screen.viewModel<CreateGTransactionViewModel>()
            awaitValue("sender", create.selectedSender)
            awaitValue("currency", create.selectedCurrency)
            screen.calculator().onTyped(amount, amount)
            screen.click(R.id.btn_go_to_details)
            screen = shown(R.id.gTransactionDetailsFragment)
            val details = screen.viewModel<GTransactionDetailsViewModel>()
            awaitValue("done enabled", details.doneButtonEnabled) { it }
            onDetails(details)
            screen.click(R.id.btn_done)
            shown(R.id.groupSettlementsFragment)
        }
    }

    inline fun <reified T : ViewModel> Fragment.viewModel(): T = ViewModelProvider(this).get(T::class.java)

    fun Fragment.calculator(): CalculatorView.OpListener =
        requireView().findViewById<CalculatorView>(R.id.view_calculator).opListener!!

    fun Fragment.click(id: Int) {
        requireView().findViewById<TextView>(id).performClick()
        ShadowLooper.idleMainLooper()
    }
}
