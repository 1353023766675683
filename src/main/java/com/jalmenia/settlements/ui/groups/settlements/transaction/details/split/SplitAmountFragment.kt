/*
 * Runs the screen where a transaction amount is split between members, either by amounts or by
 * weights, depending on the split type passed in the navigation arguments. The view forwards user
 * input to SplitAmountViewModel: list item edits go through the adapter callback, calculator
 * keystrokes through the calculator listener, and the details button through its click handler.
 * The view model's LiveData then drives the view: the calculator expression, the list contents,
 * the animated total, toasts, split-error dialogs and opening the calculator. When the navigate-up
 * event fires, its value goes to the activity-scoped SplitAmountSharedViewModel and the fragment
 * pops itself off the navigation stack.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details.split

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.dpToPx
import com.jalmenia.settlements.model.SplitError
import com.jalmenia.settlements.model.SplitType
import com.jalmenia.settlements.ui.base.BaseFragment
import com.jalmenia.settlements.ui.groups.settlements.transaction.details.SplitAmountSharedViewModel
import com.jalmenia.settlements.util.MarginItemDecoration
import com.jalmenia.settlements.view.CenteredTitleToolbar
import com.jalmenia.settlements.view.calculator.CalculatorBehavior
import com.jalmenia.settlements.view.calculator.CalculatorView
import com.robinhood.ticker.TickerUtils
import com.robinhood.ticker.TickerView

class SplitAmountFragment : BaseFragment() {

    /**
     * Lazy, so the arguments bundle is read on first use, after the fragment is attached;
     * requireArguments throws if no bundle was set.
     */
    private val navArgs by lazy { SplitAmountFragmentArgs.fromBundle(requireArguments()) }
    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance; it
     * receives the finished split on navigate-up.
     */
    private val splitAmountSharedViewModel by lazy {
        ViewModelProviders.of(requireActivity()).get(SplitAmountSharedViewModel::class.java)
    }

    /**
     * The factory carries the nav-arg inputs. ViewModelProviders reuses an existing instance in
     * this fragment's store, so the factory only builds one when none is stored yet, for example
     * not again after a rotation.
     */
    private val viewModel by lazy {
        App.appComponent.provideSplitByAmountsVMFactoryCreator().create(
            navArgs.forWhomList,
            navArgs.splitType,
            navArgs.currency
        ).let {
            ViewModelProviders.of(this, it).get(SplitAmountViewModel::class.java)
        }
    }

    private lateinit var navController: NavController
    /**
     * The last alert shown, kept so that showDialog can cancel it before opening another.
     */
    private var dialog: Dialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_split_by_amounts, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        NavigationUI.setupWithNavController(view.findViewById<CenteredTitleToolbar>(R.id.tb_actions), navController)
        view.findViewById<CenteredTitleToolbar>(R.id.tb_actions).setTitle(
            when (navArgs.splitType) {
                SplitType.BY_AMOUNT -> getString(R.string.gt_split_by_amounts)
                SplitType.BY_WEIGHTS -> getString(R.string.gt_split_by_weights)
            }
        )

        view.findViewById<RecyclerView>(R.id.rv_users).apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter reports each edit as item, position and new amount, and the view model
            // decides how to apply it.
            adapter = UserWithAmountAdapter(Glide.with(this@SplitAmountFragment), navArgs.currency, navArgs.splitType) { item, index, newAmount ->
                viewModel.onItemClick(item, index, newAmount)
            }
            // A 6dp margin, converted to whole pixels for this screen's density.
            addItemDecoration(MarginItemDecoration(6f.dpToPx(context).toInt(), 6f.dpToPx(context).toInt()))
        }
        view.findViewById<TickerView>(R.id.tv_total_amount).apply {
            // Limits the ticker to the number character list, so the total scrolls through digits
            // when it changes.
            setCharacterLists(TickerUtils.provideNumberList())
            setAnimationDuration(180L)
            setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY)
        }

        val calcBehaviour = CalculatorBehavior.from(view.findViewById<CalculatorView>(R.id.view_calculator))
        // Both states set the list's bottom padding to the reported height, so the last rows can
        // scroll clear of the calculator while it covers them.
        calcBehaviour.callback = object : CalculatorBehavior.Callback {
            override fun onExpanded(expandedHeight: Int) {
                requireView().findViewById<RecyclerView>(R.id.rv_users).setPadding(0, 0, 0, expandedHeight)
            }

            override fun onCollapsed(expandedHeight: Int) {
                requireView().findViewById<RecyclerView>(R.id.rv_users).setPadding(0, 0, 0, expandedHeight)
            }
        }

        view.findViewById<CalculatorView>(R.id.view_calculator).apply {
            // Each keystroke passes both the raw expression and its evaluated result to the view
            // model.
            opListener = object : CalculatorView.OpListener {
                override fun onTyped(expression: String, result: String) {
                    viewModel.onExpressionTyped(expression, result)
                }
            }
        }

        view.findViewById<TextView>(R.id.btn_go_to_details)
            .setOnClickListener { viewModel.onGoToDetailsClicked() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner ties each observer to the view, so the requireView
        // lookups inside the observers run only while the view exists.
        observeViewModel(viewLifecycleOwner)
    }

    private fun observeViewModel(lifecycleOwner: LifecycleOwner) {
        viewModel.apply {
            observeSafe(expression, lifecycleOwner) { expression -> requireView().findViewById<CalculatorView>(R.id.view_calculator).expression = expression }
            // The safe cast skips the update if the list has no UserWithAmountAdapter.
            observeSafe(usersWithAmounts, lifecycleOwner) { (requireView().findViewById<RecyclerView>(R.id.rv_users).adapter as? UserWithAmountAdapter)?.submitList(it) }
            observeSafe(totalAmountText, lifecycleOwner) { requireView().findViewById<TickerView>(R.id.tv_total_amount).text = it }
            observeSafe(error, lifecycleOwner) { toastError(it) }
            // 3 = expanded state
            observeSafe(openCalculatorEvent, lifecycleOwner) { requireView().findViewById<CalculatorView>(R.id.view_calculator).let { CalculatorBehavior.from(it).setState(3) } }
            // The split goes to the shared view model before navigateUp, so it is stored while
            // this fragment is still on the stack.
            observeSafe(navigateUpEvent, lifecycleOwner) {
                splitAmountSharedViewModel.onSplitAmount(it)
                navController.navigateUp()
            }
            // Only two error values open a dialog; every other value is ignored.
            observeSafe(splitError, lifecycleOwner) {
                when (it) {
                    SplitError.AMOUNT_EXCEEDS_AVAILABLE ->
                        showDialog(R.string.amount_exceeds_available)

                    SplitError.ALL_MEMBERS_ALREADY_SET ->
                        showDialog(R.string.amounts_set_for_all)

                    else -> Unit
                }
            }
        }
    }

    private fun showDialog(@StringRes stringId: Int) {
        // Cancels any dialog still showing so that alerts do not stack up.
        dialog?.cancel()
        dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(stringId)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

}
