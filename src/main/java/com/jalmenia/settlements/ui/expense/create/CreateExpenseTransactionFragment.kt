/*
 * Runs the screen where an amount is entered on a calculator and an expense is picked for a
 * transaction. Each user input goes to CreateExpenseTransactionViewModel, and the view model's
 * LiveData streams are drawn back into the views. onViewCreated wires the toolbar and the input
 * listeners, then onActivityCreated subscribes to the streams. Two activity-scoped view models
 * carry data between screens: CurrencySharedViewModel brings in a currency picked on another
 * screen, and ExpenseTransactionSharedViewModel takes the finished transaction params before this
 * screen pops itself off the back stack.
 */
package com.jalmenia.settlements.ui.expense.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.ui.NavigationUI
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.observe
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.Expense
import com.jalmenia.settlements.navigateSafely
import com.jalmenia.settlements.ui.base.BaseFragment
import com.jalmenia.settlements.ui.base.observeBaseViewModel
import com.jalmenia.settlements.ui.base.pickCurrency
import com.jalmenia.settlements.ui.currency.CurrencySharedViewModel
import com.jalmenia.settlements.view.CenteredTitleToolbar
import com.jalmenia.settlements.view.calculator.CalculatorView
import com.jalmenia.settlements.view.spinner.AbsSelector
import com.jalmenia.settlements.view.spinner.ExpenseSelector

class CreateExpenseTransactionFragment : BaseFragment() {

    /**
     * Built on first access from the navigation arguments, so requireArguments() throws if the
     * fragment was opened without a bundle. ViewModelProviders scopes the instance to this
     * fragment, so the factory only runs when no retained instance exists yet.
     */
    private val viewModel by lazy {
        val args = CreateExpenseTransactionFragmentArgs.fromBundle(requireArguments())
        val factory = App.appComponent.provideCreateExpenseTransactionVMFactoryCreator().create(
            args.expenseId,
            args.transactionId,
            args.isChanging,
            args.amount.toDouble()
        )
        ViewModelProviders.of(this, factory).get(CreateExpenseTransactionViewModel::class.java)
    }

    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_create_expense_transaction, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lateinit navController must be set here before any listener that navigates can fire,
        // such as the currency picker callback.
        navController = Navigation.findNavController(view)
        val tbActions = requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions)
        NavigationUI.setupWithNavController(tbActions, navController)

        initUI()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view's lifecycle owner removes these observers when the view is destroyed, so
        // returning from the back stack does not stack a second set of subscriptions.
        with(viewLifecycleOwner) {
            observeViewModel(this)
            observeBaseViewModel(viewModel)

            val activity = checkNotNull(activity) { "Fragment is not attached to any activity" }
            // This view model is scoped to the activity, so a currency chosen on the picker screen
            // is still there to be delivered to this fragment's view model when the picker
            // returns.
            ViewModelProviders.of(activity).get(CurrencySharedViewModel::class.java)
                .selectedCurrencyEvent.observeSafe(this) {
                    viewModel.onCurrencySelected(it)
                }
        }
    }

    private fun initUI() {
        requireView().findViewById<CalculatorView>(R.id.view_calculator).opListener = object : CalculatorView.OpListener {
            override fun onCurrencyOthersSelected(currentSelection: Currency?) {
                // With no current selection, the picker opens with USD preselected.
                navController.pickCurrency(currentSelection ?: Currency.USD)
            }

            override fun onCurrencySelected(currency: Currency) {
                viewModel.onCurrencySelected(currency)
            }

            override fun onCalculated(value: String) {
                viewModel.onAmountCalculated(value)
            }

            override fun onTyped(expression: String, result: String) {
                viewModel.onExpressionTyped(expression, result)
            }
        }
        requireView().findViewById<TextView>(R.id.btn_go_to_details).setOnClickListener {
            viewModel.onGoToDetailsClicked()
        }
        requireView().findViewById<ExpenseSelector>(R.id.selector_expense).listener = object : AbsSelector.SelectorListener<Expense> {
            override fun onItemSelected(item: Expense) {
                viewModel.onExpenseSelected(item)
            }

            // Action entries of the selector are ignored on this screen.
            override fun onActionSelected() {}
        }
    }

    private fun observeViewModel(owner: LifecycleOwner) {
        viewModel.expression.observeSafe(owner) {
            requireView().findViewById<CalculatorView>(R.id.view_calculator).expression = it
        }
        viewModel.goToDetailsEnabled.observeSafe(owner) {
            requireView().findViewById<TextView>(R.id.btn_go_to_details).isEnabled = it
        }
        viewModel.expenses.observeSafe(owner) {
            requireView().findViewById<ExpenseSelector>(R.id.selector_expense).items = it
        }
        viewModel.expense.observeSafe(owner) { expense ->
            requireView().findViewById<ExpenseSelector>(R.id.selector_expense).selectItem(expense)
            // The category icon changes only when the expense has a type; otherwise the icon
            // already shown stays in place.
            expense.type?.let {
                requireView().findViewById<ImageView>(R.id.iv_category_icon).setImageResource(it.iconRes)
            }
        }
        // The event carries a pair: the first value is the transaction params and the second is
        // the transaction id, both passed as arguments to the details destination.
        viewModel.navigateToDetails.observeSafe(owner) {
            val action = CreateExpenseTransactionFragmentDirections.addDetails()
            action.transactionParams = it.first
            action.transactionId = it.second

            // Shared element transition for the top tongue view
            val extras = FragmentNavigatorExtras(
                requireView().findViewById<FrameLayout>(R.id.fl_top_tongue) to "top_tongue"
            )
            navController.navigateSafely(action, extras)
        }
        viewModel.navigateBackEvent.observeSafe(owner) { params ->
            // Hand the params back to the previous screen through the activity-scoped view model
            val activity = checkNotNull(activity) { "Fragment is not attached to any activity" }
            // The params are stored before popping, so the previous screen can read them from the
            // same activity-scoped view model when it comes back.
            ViewModelProviders.of(activity).get(ExpenseTransactionSharedViewModel::class.java).setTransactionParams(params)
            navController.popBackStack()
        }
        viewModel.currencies.observeSafe(owner) {
            requireView().findViewById<CalculatorView>(R.id.view_calculator).currencies = it
        }
        viewModel.selectedCurrency.observe(owner) {
            requireView().findViewById<CalculatorView>(R.id.view_calculator).selectedCurrency = it
        }
    }
}
