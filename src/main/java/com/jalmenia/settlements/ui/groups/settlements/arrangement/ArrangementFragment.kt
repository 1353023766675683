/*
 * Screen listing the arrangement transactions of one group, whose id comes from the navigation
 * arguments. Work is split by lifecycle: data collection starts in onCreateView, the list and its
 * adapter are built in onViewCreated, and observers are registered in onActivityCreated, once the
 * adapter exists. A card click goes to the view model, which answers with an event that opens an
 * options dialog. The dialog's choices come back through the Callback methods and are forwarded to
 * the view model again. Navigation to arrange a debt and the "user not active" message are also
 * driven by view model events.
 */
package com.jalmenia.settlements.ui.groups.settlements.arrangement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.arch.observe
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.model.ArrangementTransaction
import com.jalmenia.settlements.model.GTransactionParams
import com.jalmenia.settlements.navigateSafely
import com.jalmenia.settlements.ui.base.BaseFragment
import com.jalmenia.settlements.ui.base.observeBaseViewModel
import com.jalmenia.settlements.ui.groups.settlements.arrangement.options.ArrangementOptionsDialog
import com.jalmenia.settlements.view.CenteredTitleToolbar

class ArrangementFragment : BaseFragment(), ArrangementOptionsDialog.Callback {

    /**
     * Lazy, so the arguments and the app component are only read on first use, which happens in
     * onCreateView. The factory is only used when no view model for this fragment exists yet.
     */
    private val viewModel: ArrangementViewModel by lazy {
        val safeArgs = ArrangementFragmentArgs.fromBundle(requireArguments())
        val vmFactory = App.appComponent.provideArrangementViewModelFactoryCreator().create(groupId = safeArgs.groupId)
        ViewModelProviders.of(this, vmFactory)[ArrangementViewModel::class.java]
    }

    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Called each time the view is created, including when the fragment's view is rebuilt
        // after returning from the back stack.
        viewModel.collectData()
        return inflater.inflate(R.layout.fragment_arrangement, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before any observer is registered, so the navigation observer below never meets an
        // uninitialised lateinit.
        navController = Navigation.findNavController(view)
        NavigationUI.setupWithNavController(requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions), navController)
        with(requireView().findViewById<RecyclerView>(R.id.rv_arrangements)) {
            layoutManager = LinearLayoutManager(requireContext())
            // The click only reports the item to the view model. The dialog opens when the view
            // model fires showArrangementDialogEvent.
            adapter = ArrangementAdapter { viewModel.onMenuClicked(it) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tied to the view lifecycle, so the observers stop with the view and their requireView
        // calls never run after it is destroyed.
        observeViewModel(viewLifecycleOwner)
        observeBaseViewModel(viewModel)
    }

    private fun observeViewModel(owner: LifecycleOwner) {
        with(viewModel) {
            settlements.observeSafe(owner) { arrangements ->
                (requireView().findViewById<RecyclerView>(R.id.rv_arrangements)
                    .adapter as? ArrangementAdapter)
                    ?.submitItems(arrangements)
            }
            // The selection lives in the view model, so it is applied again to a rebuilt list. A
            // null item clears the highlight, and if no ArrangementAdapter is set the update is
            // skipped.
            selectedItem.observe(owner) { item ->
                val adapter = requireView().findViewById<RecyclerView>(R.id.rv_arrangements)
                    .adapter as? ArrangementAdapter ?: return@observe
                if (item != null) {
                    adapter.selectItem(item)
                } else {
                    adapter.clearSelection()
                }
            }
            // Shown in the child fragment manager with no tag.
            showArrangementDialogEvent.observeSafe(owner) { arrangement ->
                ArrangementOptionsDialog
                    .newInstance(arrangement)
                    .show(childFragmentManager, null)
            }
            // The view model's payer id becomes senderId. The description is sent as a string
            // resource id and turned into text here, because resolving it needs a context.
            navigateToArrangeDebtEvent.observeSafe(owner) { arrangeDebtArgs ->
                val direction = ArrangementFragmentDirections.arrange(
                    GTransactionParams(
                        groupId = arrangeDebtArgs.groupId,
                        senderId = arrangeDebtArgs.whoPaidId,
                        receiverId = arrangeDebtArgs.receiverId,
                        whoPaidList = arrangeDebtArgs.whoPaidList,
                        amount = arrangeDebtArgs.amount,
                        currency = arrangeDebtArgs.currency,
                        description = getString(arrangeDebtArgs.descriptionId)
                    ),
                    arrangeDebtArgs.transactionType
                )
                navController.navigateSafely(direction)
            }
            emptyPlaceholderVisible.observeSafe(owner) { visible ->
                requireView().findViewById<TextView>(R.id.view_placeholder).isVisible = visible
            }
            // Message-only dialog; its OK button has no listener and simply closes it.
            showUsersNotActiveDialog.observeSafe(owner) {
                MaterialAlertDialogBuilder(requireContext())
                    .setMessage(R.string.arrangement_user_not_active)
                    .setPositiveButton(R.string.ok, null)
                    .show()
            }
        }
    }

    /**
     * The three callbacks below only forward the dialog's result to the view model.
     */
    override fun onArrangeOptionSelected(item: ArrangementTransaction) {
        viewModel.onArrange(item)
    }

    override fun onMoveToPersonalSettlementsOptionSelected(item: ArrangementTransaction) {
        viewModel.onMoveToPSettlements(item)
    }

    /**
     * Reported so the view model can also react when the dialog closes.
     */
    override fun onArrangementOptionsClosed() {
        viewModel.onArrangementOptionsClosed()
    }
}
