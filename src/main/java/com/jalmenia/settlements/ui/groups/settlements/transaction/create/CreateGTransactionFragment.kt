/*
 * Runs the screen for composing a group transaction, acting as a go-between for the widgets and
 * CreateGTransactionViewModel. Input from the type selector, calculator, sender and receiver
 * selectors and three buttons is forwarded to the view model. The view model's LiveData is
 * mirrored back into those same widgets. Listeners are attached in onViewCreated and observers in
 * onActivityCreated, so every observer that calls requireView() runs only once a view exists. A
 * currency picked on a separate screen returns through an activity-scoped CurrencySharedViewModel
 * and enters the same onCurrencySelected path as a currency chosen in the calculator.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.observe
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.GTransaction
import com.jalmenia.settlements.model.GTransactionReceiver
import com.jalmenia.settlements.model.GVUser
import com.jalmenia.settlements.navigateSafely
import com.jalmenia.settlements.ui.base.BaseFragment
import com.jalmenia.settlements.ui.base.observeBaseViewModel
import com.jalmenia.settlements.ui.base.pickCurrency
import com.jalmenia.settlements.ui.currency.CurrencySharedViewModel
import com.jalmenia.settlements.view.CenteredTitleToolbar
import com.jalmenia.settlements.view.calculator.CalculatorView
import com.jalmenia.settlements.view.spinner.AbsSelector
import com.jalmenia.settlements.view.spinner.GTransactionReceiverSelector
import com.jalmenia.settlements.view.spinner.GVUserSelector
import com.jalmenia.settlements.view.spinner.TransactionTypeSelector

class CreateGTransactionFragment : BaseFragment() {

    /**
     * Built on first access from the navigation arguments transactionParams and transactionType,
     * so requireArguments() must succeed by then. ViewModelProviders returns an existing instance
     * for this fragment if one is already stored, so the factory arguments matter only when the
     * view model is first created, not after a configuration change.
     */
    private val viewModel: CreateGTransactionViewModel by lazy {
        val args = CreateGTransactionFragmentArgs.fromBundle(requireArguments())
        ViewModelProviders
            .of(
                this,
                App.appComponent.provideCreateGTransactionVMFactoryCreator()
                    .create(args.transactionParams, args.transactionType)
            )
            .get(CreateGTransactionViewModel::class.java)
    }

    /**
     * Assigned in onViewCreated; the currency picker and the navigation observers read it, and
     * they can only fire after that assignment.
     */
    private lateinit var navController: NavController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_create_g_transaction, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)

        requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions)
            .also {
                // Binding the toolbar to the controller makes its title and up button follow the
                // current destination.
                NavigationUI.setupWithNavController(it, navController)
            }

        requireView()
            .findViewById<TransactionTypeSelector>(R.id.selector_transaction_type)
            .listener = object : AbsSelector.SelectorListener<GTransaction.TransactionType> {
                override fun onItemSelected(item: GTransaction.TransactionType) {
                    viewModel.onTransactionTypeSelected(item)
                }

                override fun onActionSelected() {
                }
            }

        requireView()
            .findViewById<CalculatorView>(R.id.view_calculator)
            .opListener = object : CalculatorView.OpListener {
                override fun onTyped(expression: String, result: String) {
                    viewModel.onExpressionTyped(expression, result)
                }

                override fun onCalculated(value: String) {
                    super.onCalculated(value)
                }

                override fun onCurrencySelected(currency: Currency) {
                    viewModel.onCurrencySelected(currency)
                }

                override fun onCurrencyOthersSelected(currentSelection: Currency?) {
                    // Falls back to Currency.USD when the calculator has no selection, so the
                    // picker always opens with some currency preselected.
                    pickCurrency(navController, currentSelection ?: Currency.USD)
                }
            }

        requireView()
            .findViewById<GVUserSelector>(R.id.selector_sender)
            .listener = object : AbsSelector.SelectorListener<GVUser> {
                override fun onItemSelected(item: GVUser) {
                    // Choosing a single sender is reported on its own; the selector's extra action
                    // entry is handled separately below.
                    viewModel.onSenderSelected(item)
                }

                override fun onActionSelected() {
                    // The sender selector's action entry stands for several payers rather than one
                    // user.
                    viewModel.onMultiplePayersSelected()
                }
            }

        requireView()
            .findViewById<GTransactionReceiverSelector>(R.id.selector_receiver)
            .listener = object : AbsSelector.SelectorListener<GVUser> {
                override fun onItemSelected(item: GVUser) {
                    viewModel.onReceiverSelected(item)
                }

                override fun onActionSelected() {
                    // On the receiver selector the action entry means several receivers, which
                    // later shows up as GTransactionReceiver.Multiple.
                    viewModel.onMultipleReceiversSelected()
                }
            }

        requireView()
            .findViewById<ImageView>(R.id.btn_swap)
            .setOnClickListener { viewModel.onSwapClicked() }

        requireView()
            .findViewById<TextView>(R.id.btn_go_to_details)
            .setOnClickListener { viewModel.onGoToDetailsClicked() }

        requireView()
            .findViewById<TextView>(R.id.btn_paid_a_few_people)
            .setOnClickListener { viewModel.onPaidAFewPeopleClicked() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Registered on viewLifecycleOwner, so these observers are removed when the view is
        // destroyed and are not duplicated when the fragment returns from the back stack with a
        // new view.
        observeViewModel(viewLifecycleOwner)
        // observeBaseViewModel is given the fragment itself, not viewLifecycleOwner, as its owner,
        // so whatever it observes follows the fragment's own lifecycle.
        observeBaseViewModel(this, viewModel)

        (activity ?: error("Fragment is not attached to any activity"))
            .let { activity ->
                ViewModelProviders.of(activity).get(CurrencySharedViewModel::class.java)
            }
            .let { sharedViewModel ->
                sharedViewModel
                    .selectedCurrencyEvent
                    .observeSafe(viewLifecycleOwner) { currency ->
                        viewModel.onCurrencySelected(currency)
                    }
            }
    }

    private fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        // A disabled type selector is also faded to 30% opacity, so the locked state is visible as
        // well as enforced.
        viewModel.transactionTypeSelectorEnabled.observeSafe(lifecycleOwner) { enabled ->
            requireView().findViewById<TransactionTypeSelector>(R.id.selector_transaction_type).isEnabled = enabled
            requireView().findViewById<TransactionTypeSelector>(R.id.selector_transaction_type).alpha =
                if (enabled) 1.0f else 0.3f
        }

        viewModel.transactionTypes.observe(lifecycleOwner) { transactionTypes ->
            requireView().findViewById<TransactionTypeSelector>(R.id.selector_transaction_type).items = transactionTypes
        }
        viewModel.selectedTransactionType.observe(lifecycleOwner) { selectedTransactionType ->
            requireView().findViewById<TransactionTypeSelector>(R.id.selector_transaction_type).selectItem(
                selectedTransactionType
            )
        }

        // Sender and receiver draw from the same user list, so any user can be picked on either
        // side.
        viewModel.users.observe(lifecycleOwner) { users ->
            requireView().findViewById<GVUserSelector>(R.id.selector_sender).items = users
            requireView().findViewById<GTransactionReceiverSelector>(R.id.selector_receiver).items = users
        }
        viewModel.selectedSender.observe(lifecycleOwner) { selectedSender ->
            requireView().findViewById<GVUserSelector>(R.id.selector_sender).selectItem(selectedSender)
        }
        // Receiver state has three cases: Multiple highlights the action entry, Target selects
        // that user, and null clears the selection, so swapping or resetting never leaves a stale
        // choice shown.
        viewModel.selectedReceiver.observe(lifecycleOwner) { selectedReceiver ->
            when (selectedReceiver) {
                GTransactionReceiver.Multiple -> {
                    requireView().findViewById<GTransactionReceiverSelector>(R.id.selector_receiver).selectAction()
                }
                is GTransactionReceiver.Target -> {
                    requireView().findViewById<GTransactionReceiverSelector>(R.id.selector_receiver)
                        .selectItem(selectedReceiver.user)
                }
                null -> {
                    requireView().findViewById<GTransactionReceiverSelector>(R.id.selector_receiver).unselect()
                }
            }
        }

        viewModel.currencies.observe(lifecycleOwner) { currencies ->
            requireView().findViewById<CalculatorView>(R.id.view_calculator).currencies = currencies
        }
        viewModel.selectedCurrency.observe(lifecycleOwner) { currency ->
            requireView().findViewById<CalculatorView>(R.id.view_calculator).selectedCurrency = currency
        }

        // observeSafe is used here and for the other event-like streams, while plain observe is
        // used for list and selection data.
        viewModel.expression.observeSafe(lifecycleOwner) { expression ->
            requireView().findViewById<CalculatorView>(R.id.view_calculator).expression = expression
        }
        viewModel.amount.observeSafe(lifecycleOwner) {
        }

        // The details button follows the view model's enabled flag rather than checking the form
        // itself.
        viewModel.goToDetailsEnabled.observeSafe(lifecycleOwner) { enabled ->
            requireView().findViewById<TextView>(R.id.btn_go_to_details).isEnabled = enabled
        }

        // Each event is destructured into transaction parameters and type, which become the
        // optional arguments of the viewTransaction direction.
        viewModel
            .navigateToDetailsEvent
            .observeSafe(lifecycleOwner) { (transactionParams, transactionType) ->
                navController.navigateSafely(
                    CreateGTransactionFragmentDirections.viewTransaction()
                        .apply {
                            // Both arguments are set through setters on the generated direction,
                            // so viewTransaction() itself takes no required arguments.
                            setTransactionParams(transactionParams)
                            setTransactionType(transactionType)
                        }
                )
            }

        // Leads to the flow for recording several payers, carrying the current draft forward.
        viewModel
            .navigateToCreateMultipleGTransaction
            .observeSafe(lifecycleOwner) { (transactionParams, transactionType) ->
                navController.navigateSafely(
                    CreateGTransactionFragmentDirections.indicateWhoPaid(transactionType)
                        .apply {
                            // Here the transaction type is a required argument of indicateWhoPaid,
                            // and only the parameters are added afterwards.
                            setTransactionParams(transactionParams)
                        }
                )
            }

        // The event carries a string resource id rather than text, so messages stay localised; the
        // OK button has a null listener and only dismisses the dialog, which can also be
        // cancelled.
        viewModel
            .showErrorDialogEvent
            .observeSafe(lifecycleOwner) { messageResId ->
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(messageResId)
                    .setCancelable(true)
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }
    }

}
