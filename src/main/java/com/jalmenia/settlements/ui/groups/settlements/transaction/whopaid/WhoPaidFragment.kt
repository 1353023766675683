/*
 * Shows the list of people who paid for a transaction, with a bottom-sheet calculator for entering
 * amounts. Each tap, typed expression and currency choice goes to WhoPaidViewModel, and its
 * LiveData is drawn back into the views. onViewCreated wires the toolbar, the list adapter, the
 * calculator callbacks and the button. onActivityCreated then subscribes to the view model and to
 * two activity-scoped shared view models: one brings back a currency picked on another screen, the
 * other hands the final payer list back to the details screen.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.whopaid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updatePadding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.observe
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.dpToPx
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.navigateSafely
import com.jalmenia.settlements.ui.base.BaseFragment
import com.jalmenia.settlements.ui.base.observeBaseViewModel
import com.jalmenia.settlements.ui.base.pickCurrency
import com.jalmenia.settlements.ui.currency.CurrencySharedViewModel
import com.jalmenia.settlements.ui.groups.settlements.transaction.WhoPaidSharedViewModel
import com.jalmenia.settlements.util.MarginItemDecoration
import com.jalmenia.settlements.view.CenteredTitleToolbar
import com.jalmenia.settlements.view.calculator.CalculatorBehavior
import com.jalmenia.settlements.view.calculator.CalculatorView

class WhoPaidFragment : BaseFragment() {

    /**
     * Created lazily so requireArguments() is only read once the fragment is in use. The factory
     * gets the id, type and params from the navigation args, and ViewModelProviders ties the
     * instance to this fragment so it outlives configuration changes.
     */
    private val viewModel: WhoPaidViewModel by lazy {
        val args = WhoPaidFragmentArgs.fromBundle(requireArguments())
        App.appComponent.provideWhoPaidVMFactoryCreator()
            .create(args.transactionId, args.transactionType, args.transactionParams)
            .let { ViewModelProviders.of(this, it).get(WhoPaidViewModel::class.java) }
    }
    /**
     * Assigned in onViewCreated. The calculator listener and the navigation events read it, so
     * they must not fire before the view exists.
     */
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_who_paid, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(view) {
            navController = Navigation.findNavController(view)
            NavigationUI.setupWithNavController(
                findViewById<CenteredTitleToolbar>(R.id.tb_actions),
                navController
            )
            findViewById<RecyclerView>(R.id.rv_who_paid).apply {
                layoutManager = LinearLayoutManager(context)
                // A click passes both the adapter index and the item to the view model, which
                // decides the selection. The adapter only shows a selection once it comes back
                // through selectedPosition.
                adapter = WhoPaidAdapter(Glide.with(this@WhoPaidFragment)) { index, item ->
                    viewModel.onItemClick(index, item)
                }
                // Converts 6 dp to pixels for the screen density and uses the result for both
                // margin arguments.
                val margin = 6f.dpToPx(context).toInt()
                addItemDecoration(MarginItemDecoration(margin, margin))
            }
            findViewById<CalculatorView>(R.id.view_calculator).also {
                // When the calculator sheet expands, the list gets bottom padding equal to the
                // reported height so its last rows can scroll above the sheet. Only expansion
                // tells the view model that the calculator opened.
                CalculatorBehavior.from(it).callback = object : CalculatorBehavior.Callback {
                    override fun onExpanded(expandedHeight: Int) {
                        val rvWhoPaid = requireView().findViewById<RecyclerView>(R.id.rv_who_paid)
                        rvWhoPaid.updatePadding(bottom = expandedHeight)
                        viewModel.onCalculatorOpened()
                    }

                    // Applies the height the behavior reports on collapse, so the padding follows
                    // the sheet both ways. The view model is not told about collapsing.
                    override fun onCollapsed(expandedHeight: Int) {
                        val rvWhoPaid = requireView().findViewById<RecyclerView>(R.id.rv_who_paid)
                        rvWhoPaid.updatePadding(bottom = expandedHeight)
                    }
                }
            }
            findViewById<CalculatorView>(R.id.view_calculator).opListener =
                object : CalculatorView.OpListener {
                    override fun onTyped(expression: String, result: String) {
                        viewModel.onExpressionTyped(expression, result)
                    }

                    override fun onCurrencySelected(currency: Currency) {
                        viewModel.onCurrencySelected(currency)
                    }

                    override fun onCurrencyOthersSelected(currentSelection: Currency?) {
                        // Opens the currency picker with the current selection, or USD when there
                        // is none. The chosen currency returns through CurrencySharedViewModel,
                        // observed in onActivityCreated.
                        navController.pickCurrency(currentSelection ?: Currency.USD)
                    }
                }
            findViewById<TextView>(R.id.btn_go_to_details)
                .setOnClickListener { viewModel.onGoToDetailsClicked() }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers bind to viewLifecycleOwner, so they are removed when the view is destroyed and
        // added again when it is recreated. This avoids duplicate subscriptions while the fragment
        // sits on the back stack.
        observeViewModel(viewLifecycleOwner)
        observeBaseViewModel(viewModel)
        (activity ?: throw IllegalStateException("Fragment is not attached to any activity")).run {
            // Activity scope gives the same instance that the currency picker writes to; the
            // fragment's own scope would give a separate, empty one.
            ViewModelProviders.of(this)[CurrencySharedViewModel::class.java]
        }.also { sharedVm ->
            sharedVm.selectedCurrencyEvent
                .observeSafe(viewLifecycleOwner) { currency -> viewModel.onCurrencySelected(currency) }
        }
    }

    private fun observeViewModel(owner: LifecycleOwner) {
        viewModel.run {
            // region generic
            whoPaidList.observe(owner) { whoPaidList ->
                val rvWhoPaid =
                    requireView().findViewById<RecyclerView>(R.id.rv_who_paid)
                        .adapter as? WhoPaidAdapter
                // With the safe cast, a missing adapter or one of another type just skips the
                // update.
                rvWhoPaid?.submitItems(whoPaidList)
            }
            selectedPosition.observeSafe(owner) { position ->
                val rvWhoPaid =
                    requireView().findViewById<RecyclerView>(R.id.rv_who_paid)
                        .adapter as? WhoPaidAdapter
                rvWhoPaid?.selectPosition(position)
            }
            currencies.observe(owner) { currencies ->
                requireView().findViewById<CalculatorView>(R.id.view_calculator)
                    .currencies = currencies
            }
            currency.observe(owner) { currency ->
                requireView()
                    .findViewById<CalculatorView>(R.id.view_calculator).selectedCurrency = currency
            }
            // endregion

            // region events
            navigateToDetailsEvent.observeSafe(owner) { (params, type) ->
                WhoPaidFragmentDirections.navigateToDetails().also {
                    // Fills the details direction from the event's destructured pair: params
                    // first, then type.
                    it.transactionParams = params
                    it.transactionType = type
                }
                    .run { navController.navigateSafely(this) }
            }
            openCalculatorEvent.observeSafe(owner) {
                // Expanding the sheet programmatically also triggers the onExpanded callback
                // above, which calls onCalculatorOpened.
                BottomSheetBehavior.from(requireView().findViewById<CalculatorView>(R.id.view_calculator))
                    .state = BottomSheetBehavior.STATE_EXPANDED
            }
            showTooManyPayersForSelectedTransactionTypeDialogEvent.observeSafe(owner) { message ->
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(message)
                    .setCancelable(true)
                    .show()
            }
            // The result is stored in the activity-scoped WhoPaidSharedViewModel before popping,
            // so the details screen can read it once it is back on top.
            navigateBackToDetailsEvent.observeSafe(owner) { indicatedWhoPaidList ->
                (activity ?: throw IllegalStateException("Fragment is not attached to any activity")).run {
                    ViewModelProviders.of(this)[WhoPaidSharedViewModel::class.java]
                }.also { sharedVm ->
                    sharedVm.indicateWhoPaidList(indicatedWhoPaidList)
                }
                // Pops back to the details destination and keeps it (inclusive is false). If that
                // destination is not on the back stack, popBackStack returns false and an
                // UnsupportedOperationException is thrown.
                navController.popBackStack(R.id.gTransactionDetailsFragment, false)
                    .takeUnless { poppedBack -> poppedBack }
                    ?.let { throw UnsupportedOperationException("Not implemented") }
            }
            // endregion

            // region states
            calculatorExpression.observeSafe(owner) { expression ->
                requireView().findViewById<CalculatorView>(R.id.view_calculator)
                    .expression = expression
            }
            // The total is shown with the value's plain toString(), with no currency formatting.
            totalAmount.observeSafe(owner) { totalAmount ->
                requireView().findViewById<TextView>(R.id.tv_amount).text = totalAmount.toString()
            }
            // The view model alone decides whether the go-to-details button is enabled; nothing in
            // this fragment sets it otherwise.
            goToDetailsEnabled.observeSafe(owner) { goToDetailsEnabled ->
                requireView().findViewById<TextView>(R.id.btn_go_to_details).isEnabled =
                    goToDetailsEnabled
            }
            // Each error emitted by the view model is passed to toastError from the base fragment.
            error.observeSafe(owner) { err -> toastError(err) }
            // endregion

            // region actions
            scrollToPositionEvent.observeSafe(owner) { position ->
                requireView().findViewById<RecyclerView>(R.id.rv_who_paid)
                    .smoothScrollToPosition(position)
            }
            // endregion
        }
    }

}
