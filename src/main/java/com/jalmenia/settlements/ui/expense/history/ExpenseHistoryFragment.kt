/*
 * Shows the transaction history of a single expense as a list, where a tap opens a transaction and
 * a long press starts multi-selection for deletion. The view model is created lazily from the
 * expenseId navigation argument. onViewCreated wires the toolbar and the RecyclerView adapter, and
 * onActivityCreated then subscribes to the view model's LiveData. That LiveData drives the
 * progress dialog, list contents, placeholder, toasts, confirmation dialog, navigation and
 * rewarded ads. User input flows from the adapter listener and the action-mode hooks into view
 * model methods, and results come back through the observed streams.
 */
package com.jalmenia.settlements.ui.expense.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.navigateSafely
import com.jalmenia.settlements.arch.observe
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.model.ExpenseHistoryItem
import com.jalmenia.settlements.ui.AdManager
import com.jalmenia.settlements.ui.RewardedAdSharedViewModel
import com.jalmenia.settlements.ui.base.BaseListFragmentWithActionMode
import com.jalmenia.settlements.ui.base.observeBaseViewModel
import com.jalmenia.settlements.ui.base.showConfirmationDialog
import com.jalmenia.settlements.ui.expense.ExpenseTransactionAdapter
import com.jalmenia.settlements.view.CenteredTitleToolbar

/**
 * The fragment passes itself as the ActionMode.Callback when selection mode is started from a long
 * press.
 */
class ExpenseHistoryFragment : BaseListFragmentWithActionMode<ExpenseHistoryItem>(),
    ActionMode.Callback {


    /**
     * Assigned in onViewCreated; the navigation observers use it, and they are registered in
     * onActivityCreated, which runs after onViewCreated.
     */
    private lateinit var navController: NavController

    /**
     * requireArguments throws if the fragment has no arguments, so the first access must come
     * after the fragment is created with its navigation args.
     */
    internal val viewModel: ExpenseHistoryViewModel by lazy {
        val args: ExpenseHistoryFragmentArgs = ExpenseHistoryFragmentArgs.fromBundle(requireArguments())
        val factory = App.appComponent
            .provideExpenseHistoryViewModelFactoryCreator()
            .create(
                expenseId = args.expenseId
            )
        // The factory carries the expenseId, so this view model is scoped to one expense and
        // survives configuration changes for this fragment.
        ViewModelProviders.of(this, factory)
            .get(ExpenseHistoryViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(
            R.layout.fragment_history,
            container,
            false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This only succeeds when the view sits inside a navigation host.
        navController = Navigation.findNavController(view)

        val toolbar: CenteredTitleToolbar = requireView().findViewById(R.id.tb_actions)
        // Lets the toolbar's title and up button follow the current navigation destination.
        NavigationUI.setupWithNavController(toolbar, navController)

        val rv: RecyclerView = requireView().findViewById(R.id.rv_history)
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = ExpenseTransactionAdapter( object : ExpenseTransactionAdapter.Listener{
            override fun onItemClicked(item: ExpenseHistoryItem, position: Int) {
                // Outside selection mode a tap opens the transaction; inside it, a tap toggles
                // selection exactly like a long press.
                if(actionMode == null) {
                    viewModel.onTransactionClicked(item = item)
                } else {
                    onItemLongClick(item, position)
                }
            }

            override fun onItemLongClick(item: ExpenseHistoryItem, position: Int) {
                // Action mode is started only once, so further long presses just toggle the item's
                // selection.
                if(actionMode == null) {
                    (activity as? AppCompatActivity)?.startSupportActionMode(this@ExpenseHistoryFragment)
                }
                val rv: RecyclerView = requireView().findViewById(R.id.rv_history)
                (rv.adapter as ExpenseTransactionAdapter)
                    .changeSelectionAt(position)
                // Called after every toggle so the count it checks includes this change.
                checkSelectedItemCount()
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Using the view lifecycle removes these observers when the view is destroyed, so a
        // recreated view does not get duplicate callbacks.
        observeViewModel(viewLifecycleOwner)
        observeBaseViewModel(
            baseView = this,
            baseViewModel = viewModel
        )
    }


    private fun observeViewModel(owner: LifecycleOwner) {
        // With viewModel as the receiver, the LiveData properties below are referenced without
        // qualification.
        viewModel.run {

            observeSafe(
                liveData = this.isLoadingHistory,
                owner = owner
            ) {isLoading: Boolean ->
                if(isLoading) {
                    showProgressDialog()
                } else {
                    hideProgressDialog()
                }
            }

            observeSafe(
                liveData = onTransactionDeletedEvent,
                owner = owner
            ) { msgRes: Int ->
                Toast.makeText(requireContext(), msgRes, Toast.LENGTH_LONG)
                    .show()
            }


            // The adapter is cast with as?, so if it is not an ExpenseTransactionAdapter the
            // update is skipped rather than crashing.
            observe(
                liveData = transactionHistory,
                owner = owner
            ) { history: List<ExpenseHistoryItem> ->
                val rv: RecyclerView = requireView().findViewById(R.id.rv_history)
                (rv.adapter as? ExpenseTransactionAdapter)
                    ?.submitItems(history)
            }

            // These three navigation observers differ only in the destination; each one puts the
            // received transaction id on the directions.
            observeSafe(
                liveData = navigateToPTransactionEvent,
                owner = owner
            ) { transactionId: Long ->
                val navDirection: NavDirections = ExpenseHistoryFragmentDirections.viewPTransaction()
                    .apply { setTransactionId(transactionId) }
                navController.navigateSafely(navDirection)
            }

            observeSafe(
                liveData = navigateToGTransactionEvent,
                owner = owner
            ) { transactionId: Long ->
                val navDirection: NavDirections = ExpenseHistoryFragmentDirections.viewGTransaction()
                    .apply { setTransactionId(transactionId) }
                navController.navigateSafely(navDirection)
            }

            observeSafe(
                liveData = navigateToExpenseTransactionEvent,
                owner = owner
            ) { transactionId: Long ->
                val navDirection: NavDirections = ExpenseHistoryFragmentDirections.viewExpenseTransaction()
                    .apply { setTransactionId(transactionId) }
                navController.navigateSafely(navDirection)
            }


            observeSafe(
                liveData = placeholderVisible,
                owner = owner
            ) { isVisible: Boolean ->
                val tvPlaceholder: TextView = requireView().findViewById(R.id.view_placeholder)
                // GONE rather than INVISIBLE, so the hidden placeholder takes no layout space.
                tvPlaceholder.visibility = if(isVisible) View.VISIBLE else View.GONE
            }


            observeSafe(
                liveData = askDeleteTransactionsConfirmationEvent,
                owner = owner
            ) { items: List<ExpenseHistoryItem> ->
                showConfirmationDialog(requireContext()) {
                    // Deletion runs only if the user confirms; the items are the ones carried by
                    // the event.
                    deleteTransactions(items)
                }
            }

            // When showAdEvent is null, no ad observer is registered at all.
            showAdEvent?.let { event ->
                observeSafe(
                    liveData = event,
                    owner = owner
                ) {
                    (requireActivity() as? AdManager)
                        ?.showRewardedAd()
                }
            }

            // The shared view model is scoped to the activity, so an ad-shown signal raised there
            // reaches this fragment; it throws if the fragment is detached.
            observeSafe(
                liveData = ViewModelProviders.of(
                    activity ?: throw IllegalStateException("Fragment is not attached to any activity")
                )
                    .get(RewardedAdSharedViewModel::class.java)
                    .adShowedEvent,
                owner = viewLifecycleOwner
            ) {
                viewModel.onAdShowed()
            }
        }

    }

    override fun onShowAdChoosed() {
        // The base handling runs before the choice is forwarded to the view model.
        super.onShowAdChoosed()
        viewModel.onShowAdChoosed()
    }

    override fun onDeleteAction(items: List<ExpenseHistoryItem>) {
        // The selected items are handed over here and are not deleted in this method.
        viewModel.onDeleteTransactionsOptionSelected(items)
    }

}
