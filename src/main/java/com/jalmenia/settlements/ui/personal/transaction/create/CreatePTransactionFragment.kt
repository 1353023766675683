/*
 * Hosts the screen for creating or editing a personal transaction: a calculator for amount and
 * currency, sender and receiver selectors, a swap button and a button leading on to details. User
 * input flows from the view listeners into the view model, and the view model's live data flows
 * back into those views. Currency and participant choices made on other screens come back through
 * activity-scoped shared view models. When leaving, the result goes into another shared view model
 * before the back stack is popped.
 */
package com.jalmenia.settlements.ui.personal.transaction.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI

import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.navigateSafely
import com.jalmenia.settlements.arch.observe
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.PVUser
import com.jalmenia.settlements.ui.base.BaseFragment
import com.jalmenia.settlements.ui.base.observeBaseViewModel
import com.jalmenia.settlements.ui.base.pickCurrency
import com.jalmenia.settlements.ui.currency.CurrencySharedViewModel
import com.jalmenia.settlements.ui.personal.transaction.PTransactionSharedViewModel
import com.jalmenia.settlements.ui.personal.transaction.create.participant.ParticipantSharedViewModel
import com.jalmenia.settlements.view.CenteredTitleToolbar
import com.jalmenia.settlements.view.calculator.CalculatorView
import com.jalmenia.settlements.view.spinner.AbsSelector

import kotlinx.android.synthetic.main.fragment_create_p_transaction.*

class CreatePTransactionFragment : BaseFragment() {

    // Assigned in onViewCreated, so the currency picker callback and the navigation observers must
    // not run before the view exists.
    private lateinit var navController: NavController
    // Built on first access from the navigation arguments and scoped to this fragment, so the
    // factory runs only when no instance is stored yet, and the same view model and its state
    // survive recreation of the fragment.
    private val viewModel: CreatePTransactionViewModel by lazy {
        val args = CreatePTransactionFragmentArgs.fromBundle(requireArguments())

        // The creator from the app component already holds the use cases, so only the per-screen
        // values from the arguments are passed here.
        App.appComponent.provideCreatePTransactionVMFactoryCreator().create(
            args.senderId,
            args.receiverId,
            args.transactionId,
            args.isChanging,
            args.amount.toDouble()
        ).let {
            ViewModelProviders.of(this, it).get(CreatePTransactionViewModel:: class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_p_transaction, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before initUI, so the listeners installed there and the observers attached later in
        // onActivityCreated find it initialised.
        navController = Navigation.findNavController(view)

        val toolbar: CenteredTitleToolbar = tb_actions
        // Lets the toolbar show the destination title and an up button that navigates back through
        // navController.
        NavigationUI.setupWithNavController(toolbar, navController)

        initUI()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and added again for each new view, rather than piling up on the fragment's own
        // lifecycle.
        observeViewModel(viewLifecycleOwner)
        observeBaseViewModel(this, viewModel)

        // Scoped to the activity rather than this fragment, so every fragment in the same activity
        // gets this instance, and its selectedCurrencyEvent can carry a choice made on another
        // screen. With no host activity this throws IllegalStateException.
        val currencySharedViewModel = (activity ?: throw IllegalStateException("Fragment is not attached to any activity")).let {
            ViewModelProviders.of(it).get(CurrencySharedViewModel:: class.java)
        }

        currencySharedViewModel.selectedCurrencyEvent.observeSafe(viewLifecycleOwner) { viewModel.onCurrencySelected(it) }

        // Same pattern for participants: a pick made on another screen of this activity arrives
        // through selectedParticipantEvent and is forwarded to the view model.
        val participantSharedViewModel = (activity ?: throw IllegalStateException("Fragment is not attached to any activity")).let {
            ViewModelProviders.of(it).get(ParticipantSharedViewModel:: class.java)
        }

        participantSharedViewModel.selectedParticipantEvent.observeSafe(viewLifecycleOwner) { viewModel.onParticipantPicked(it) }
    }

    private fun initUI() {
        // Routes calculator events into the view model. The resulting expression, currencies and
        // selected currency are pushed back into the calculator in observeViewModel.
        view_calculator.opListener = (object : CalculatorView.OpListener {
            override fun onCurrencyOthersSelected(currentSelection: Currency?) {
                // Falls back to Currency.USD when the calculator has no currency selected yet.
                pickCurrency(navController, currentSelection ?: Currency.USD)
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
        })

        btn_swap.setOnClickListener { viewModel.onSwapClicked() }

        // A picked user goes to the view model as the new sender. The action entry asks the view
        // model for other users, which can lead to pickParticipantEvent and navigation to the
        // participant picker.
        selector_sender.listener = (object : AbsSelector.SelectorListener<PVUser> {
            override fun onItemSelected(item: PVUser) {
                item?.let { viewModel.onSenderSelected(it) }
            }

            override fun onActionSelected() {
                viewModel.onSenderOthersSelected()
            }
        })

        selector_receiver.listener = (object : AbsSelector.SelectorListener<PVUser> {
            override fun onItemSelected(item: PVUser) {
                item?.let { viewModel.onReceiverSelected(it) }
            }

            override fun onActionSelected() {
                viewModel.onReceiverOthersSelected()
            }
        })

        btn_go_to_details.setOnClickListener { viewModel.onGoToDetailsClicked() }
    }

    private fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        viewModel.expression.observeSafe(lifecycleOwner) {
            view_calculator.expression = it
        }

        viewModel.goToDetailsEnabled.observeSafe(lifecycleOwner) {
            btn_go_to_details.isEnabled = it
        }

        // Both selectors share one user list. The sender and receiver observers below mark the
        // chosen entry in each selector.
        viewModel.users.observeSafe(lifecycleOwner) {
            selector_sender.items = it
            selector_receiver.items = it
        }

        viewModel.sender.observeSafe(lifecycleOwner) {
            selector_sender.selectItem(it)
        }

        viewModel.receiver.observeSafe(lifecycleOwner) {
            selector_receiver.selectItem(it)
        }

        viewModel.pickParticipantEvent.observe(lifecycleOwner) {
            navController.navigateSafely(R.id.pickParticipant)
        }

        // The event is destructured into transaction parameters and an id for the details screen.
        // fl_top_tongue is paired with the transition name top_tongue so it can animate as a
        // shared element.
        viewModel.navigateToDetails.observeSafe(lifecycleOwner) { (transactionParams, transactionId) ->
            CreatePTransactionFragmentDirections.addDetails().let {
                it.transactionParams = transactionParams
                it.transactionId = transactionId
                FragmentNavigatorExtras(fl_top_tongue to "top_tongue").let { extras ->
                    navController.navigateSafely(it, extras)
                }
            }
        }

        // The parameters are written into the activity-scoped PTransactionSharedViewModel before
        // popBackStack, so the screen returned to can read them from the same instance.
        viewModel.navigateBackEvent.observeSafe(lifecycleOwner) { transactionParams ->
            (activity ?: throw IllegalStateException("Fragment is not attached to any activity")).let {
                ViewModelProviders.of(it).get(PTransactionSharedViewModel:: class.java)
            }.apply {
                setTransactionParams(transactionParams)
            }
            navController.popBackStack()
        }

        viewModel.currencies.observeSafe(lifecycleOwner) {
            view_calculator.currencies = it
        }

        viewModel.selectedCurrency.observe(lifecycleOwner) {
            view_calculator.selectedCurrency = it
        }
    }
}
