/*
 * Shows one group's transaction history as a list, backed by a GroupHistoryViewModel built from
 * the group and user ids in the navigation arguments. A tap opens a transaction, but a long-press
 * starts multi-select action mode, and while that mode is active taps toggle selection instead.
 * The view model's LiveData drives the list contents, the progress dialog, the empty placeholder,
 * navigation to a transaction and a delete confirmation dialog. A delete chosen from action mode
 * goes to the view model, and transactions are deleted only after the dialog is confirmed.
 */
package com.jalmenia.settlements.ui.groups.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.model.GTransactionInfo
import com.jalmenia.settlements.ui.base.BaseListFragmentWithActionMode
import com.jalmenia.settlements.ui.base.observeBaseViewModel
import com.jalmenia.settlements.ui.base.showConfirmationDialog
import com.jalmenia.settlements.ui.common.transaction_info.GTransactionInfoAdapter
import com.jalmenia.settlements.view.CenteredTitleToolbar

class GroupHistoryFragment : BaseListFragmentWithActionMode<GTransactionInfo>(), ActionMode.Callback {

    /**
     * Created on first access, either in onActivityCreated or in a click handler; requireArguments
     * throws if the fragment has no arguments. Because the model is scoped to this fragment, it
     * survives configuration changes, and the factory's ids are used only when it is first
     * created.
     */
    private val viewModel: GroupHistoryViewModel by lazy {
        val args = GroupHistoryFragmentArgs.fromBundle(requireArguments())
        ViewModelProviders.of(
            this,
            App.appComponent
                .provideGroupHistoryViewModelFactoryCreator()
                .create(args.groupId, args.userId)
        ).get(GroupHistoryViewModel::class.java)
    }

    /**
     * Assigned in onViewCreated, which runs before onActivityCreated starts the observers that
     * navigate with it.
     */
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_history, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = Navigation.findNavController(view)
        // Ties the toolbar's title and up button to the current navigation destination.
        NavigationUI.setupWithNavController(
            requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions),
            navController
        )

        requireView().findViewById<RecyclerView>(R.id.rv_history).apply {
            layoutManager = LinearLayoutManager(requireContext())

            adapter = GTransactionInfoAdapter(object : GTransactionInfoAdapter.Listener {
                override fun onItemClick(item: GTransactionInfo, position: Int) {
                    // While action mode is active, a tap behaves like a long-press and toggles the
                    // item's selection instead of opening it.
                    if (actionMode == null) {
                        viewModel.onGTransactionInfoClicked(item)
                    } else {
                        onItemLongClick(item, position)
                    }
                }

                override fun onItemLongClick(item: GTransactionInfo, position: Int) {
                    // Action mode is started only once; later long-presses just toggle selection,
                    // and this fragment serves as the mode's callback.
                    if (actionMode == null) {
                        (activity as? AppCompatActivity)?.startSupportActionMode(this@GroupHistoryFragment)
                    }
                    (requireView().findViewById<RecyclerView>(R.id.rv_history).adapter as GTransactionInfoAdapter)
                        .changeSelectionAt(position)
                    checkSelectedItemCount()
                }
            })
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner removes the observers when the view is destroyed, so a
        // recreated view does not get duplicates.
        observeViewModel(viewLifecycleOwner)
        observeBaseViewModel(this, viewModel)
    }

    private fun observeViewModel(owner: LifecycleOwner) = with(viewModel) {
        isLoadingHistory.observeSafe(owner) { isLoading ->
            if (isLoading) showProgressDialog() else hideProgressDialog()
        }
        groupTransactions.observeSafe(owner) {
            requireView().findViewById<RecyclerView>(R.id.rv_history)
                .run { (adapter as GTransactionInfoAdapter).submitItems(it) }
        }
        placeholderVisible.observeSafe(owner) { visible ->
            requireView().findViewById<TextView>(R.id.view_placeholder).visibility =
                if (visible) View.VISIBLE else View.GONE
        }
        navigateToGTransactionEvent.observeSafe(owner) { transactionId ->
            val direction = GroupHistoryFragmentDirections.viewTransaction()
                .apply { this.transactionId = transactionId }
            navController.navigate(direction)
        }
        // The same transaction list from the event is deleted only if the user confirms the
        // dialog.
        askDeleteUsersConfirmationEvent.observeSafe(owner) { transactions ->
            requireContext().showConfirmationDialog {
                deleteGroupTransactions(transactions)
            }
        }
    }

    /**
     * Hands the selected items to the view model; this fragment issues a deletion only from the
     * confirmation dialog callback above.
     */
    override fun onDeleteAction(items: List<GTransactionInfo>) {
        viewModel.onDeleteTransactionsOptionSelected(items)
    }

}
