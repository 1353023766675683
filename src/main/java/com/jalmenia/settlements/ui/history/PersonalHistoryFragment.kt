package com.jalmenia.settlements.ui.history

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
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.model.PTransactionWithSenderAndReceiver
import com.jalmenia.settlements.navigateSafely
import com.jalmenia.settlements.ui.AdManager
import com.jalmenia.settlements.ui.RewardedAdSharedViewModel
import com.jalmenia.settlements.ui.base.BaseListFragmentWithActionMode
import com.jalmenia.settlements.ui.base.observeBaseViewModel
import com.jalmenia.settlements.ui.base.showConfirmationDialog
import com.jalmenia.settlements.ui.personal.PTransactionAdapter
import com.jalmenia.settlements.view.CenteredTitleToolbar

/**
 * Personal transactions, newest first: all of the user's own (userId -1) or those with one person.
 * A long press starts the action mode that deletes the selected transactions.
 */
class PersonalHistoryFragment : BaseListFragmentWithActionMode<PTransactionWithSenderAndReceiver>(),
    ActionMode.Callback {

    private val viewModel: PersonalHistoryViewModel by lazy {
        val args = PersonalHistoryFragmentArgs.fromBundle(requireArguments())
        ViewModelProviders.of(
            this,
            App.appComponent
                .provideHistoryViewModelFactoryCreator()
                .create(args.userId)
        ).get(PersonalHistoryViewModel::class.java)
    }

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
        NavigationUI.setupWithNavController(
            requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions),
            navController
        )

        requireView().findViewById<RecyclerView>(R.id.rv_history).apply {
            layoutManager = LinearLayoutManager(requireContext())

            adapter = PTransactionAdapter(object : PTransactionAdapter.Listener {
                override fun onItemClicked(item: PTransactionWithSenderAndReceiver, position: Int) {
                    // While action mode is active, a tap toggles selection like a long press.
                    if (actionMode == null) {
                        viewModel.onTransactionClicked(item.pTransaction)
                    } else {
                        onItemLongClick(item, position)
                    }
                }

                override fun onItemLongClick(item: PTransactionWithSenderAndReceiver, position: Int) {
                    if (actionMode == null) {
                        (activity as? AppCompatActivity)?.startSupportActionMode(this@PersonalHistoryFragment)
                    }
                    (requireView().findViewById<RecyclerView>(R.id.rv_history).adapter as PTransactionAdapter)
                        .changeSelectionAt(position)
                    checkSelectedItemCount()
                }

                override fun onApproveClicked(item: PTransactionWithSenderAndReceiver) {
                    viewModel.onApproveTransactionClicked(item.pTransaction)
                }

                override fun onDeclineClicked(item: PTransactionWithSenderAndReceiver) {
                    viewModel.onDeclineTransactionClicked(item.pTransaction)
                }
            })
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        observeViewModel(viewLifecycleOwner)
        observeBaseViewModel(this, viewModel)
    }

    private fun observeViewModel(owner: LifecycleOwner) = with(viewModel) {
        isLoadingHistory.observeSafe(owner) { isLoading ->
            if (isLoading) showProgressDialog() else hideProgressDialog()
        }
        transactionHistory.observeSafe(owner) {
            requireView().findViewById<RecyclerView>(R.id.rv_history)
                .run { (adapter as PTransactionAdapter).submitItems(it) }
        }
        placeholderVisible.observeSafe(owner) { visible ->
            requireView().findViewById<TextView>(R.id.view_placeholder).visibility =
                if (visible) View.VISIBLE else View.GONE
        }
        navigateToPTransactionEvent.observeSafe(owner) { transactionId ->
            val direction = PersonalHistoryFragmentDirections.viewPTransaction()
                .apply { setTransactionId(transactionId) }
            navController.navigateSafely(direction)
        }
        onTransactionDeletedEvent.observeSafe(owner) { msgRes ->
            Toast.makeText(requireContext(), msgRes, Toast.LENGTH_LONG).show()
        }
        askDeleteTransactionsConfirmationEvent.observeSafe(owner) { transactions ->
            showConfirmationDialog(requireContext()) {
                deleteTransactions(transactions)
            }
        }
        showAdEvent.observeSafe(owner) {
            (requireActivity() as? AdManager)?.showRewardedAd()
        }
        ViewModelProviders.of(requireActivity())
            .get(RewardedAdSharedViewModel::class.java)
            .adShowedEvent
            .observeSafe(owner) { onAdShowed() }
    }

    override fun onShowAdChoosed() {
        super.onShowAdChoosed()
        viewModel.onShowAdChoosed()
    }

    override fun onDeleteAction(items: List<PTransactionWithSenderAndReceiver>) {
        viewModel.onDeleteTransactionsOptionSelected(items)
    }
}
