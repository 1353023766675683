/*
 * Shows a list of groups for the user id taken from the fragment arguments. It opens a group on
 * tap, and a long press starts a multi-select contextual action mode for archiving or deleting.
 * onViewCreated wires the toolbar, saves the window's status bar look and hooks the add button.
 * onActivityCreated then subscribes to the view model: its user value builds the list adapter and
 * its groups value fills it. The GroupAdapter holds which items are selected, while actionMode
 * records whether selecting is active; the mode callbacks recolour the status bar on start and
 * restore the saved look on end.
 */
package com.jalmenia.settlements.ui.groups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.Styles
import com.jalmenia.settlements.isStatusBarLight
import com.jalmenia.settlements.navigateSafely
import com.jalmenia.settlements.arch.observe
import com.jalmenia.settlements.arch.observeSafe
import com.jalmenia.settlements.model.GroupWithBalances
import com.jalmenia.settlements.ui.MainActivity
import com.jalmenia.settlements.ui.archive.AbsArchivedItemAdapter
import com.jalmenia.settlements.ui.base.BaseFragment
import com.jalmenia.settlements.ui.base.adapter.GroupAdapter
import com.jalmenia.settlements.ui.base.showConfirmationDialog
import com.jalmenia.settlements.view.CenteredTitleToolbar

class GroupsFragment : BaseFragment(),
        ActionMode.Callback {

    /**
     * Non-null exactly while the contextual action mode is active. It is set in onCreateActionMode
     * and cleared in onDestroyActionMode, and the item listener reads it to choose between opening
     * an item and toggling its selection.
     */
    internal var actionMode: ActionMode? = null

    private lateinit var navController: NavController

    /**
     * Captured in onViewCreated, before any action mode changes the window, so onDestroyActionMode
     * can put them back. A null colour means no window was available, and the colour is then left
     * as it is.
     */
    private var originalStatusBarColor: Int? = null
    private var isOriginalStatusBarLight: Boolean = false

    /**
     * Built on first access, and requireArguments throws if the fragment has no arguments.
     * ViewModelProviders returns the same instance for this fragment on later calls.
     */
    private val viewModel: GroupsViewModel by lazy {
        val factory = App.appComponent
                .provideGroupsViewModelFactoryCreator()
                .create(GroupsFragmentArgs.fromBundle(requireArguments()).pvUserId)
        ViewModelProviders.of(this, factory)
                .get(GroupsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_groups, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        navController = Navigation.findNavController(view)
        NavigationUI.setupWithNavController(
                requireView().findViewById<CenteredTitleToolbar>(R.id.tb_actions),
                navController,
                (activity as MainActivity)
                        .provideAppbarConfiguration()
        )
        activity?.window?.let {
            originalStatusBarColor = it.statusBarColor
            isOriginalStatusBarLight = it.isStatusBarLight
        }
        requireView()
                .findViewById<FloatingActionButton>(R.id.fab_add_group)
                .setOnClickListener { viewModel.onAddGroupOptionClicked() }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner ties every subscription to the current view, so they
        // stop at onDestroyView and are not stacked up when the view is recreated.
        observerViewModel(viewLifecycleOwner)
    }

    private fun observerViewModel(owner: LifecycleOwner) {
        // Each user emission replaces the layout manager and adapter, so any selection held by the
        // old adapter is dropped.
        viewModel.user.observe(owner) { user ->
            requireView().findViewById<RecyclerView>(R.id.rv_groups).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = GroupAdapter(object : AbsArchivedItemAdapter.Listener<GroupWithBalances> {
                    override fun onItemClick(item: GroupWithBalances, index: Int) {
                        // While selecting, a tap toggles the selection like a long press.
                        if (actionMode == null) {
                            viewModel.onItemClicked(item)
                        } else {
                            onItemLongClick(item, index)
                        }
                    }

                    override fun onItemLongClick(item: GroupWithBalances, index: Int) {
                        // Only the first long press starts the mode. startSupportActionMode runs
                        // onCreateActionMode, which reads the selected count before
                        // changeSelectionAt runs, so checkSelectedItemCount below corrects the
                        // title.
                        if (actionMode == null) {
                            (activity as? AppCompatActivity)
                                    ?.startSupportActionMode(this@GroupsFragment)
                        }
                        (adapter as? GroupAdapter)
                                ?.changeSelectionAt(index)
                        // For example, deselecting the only selected item leaves a count of 0,
                        // which finishes the mode.
                        checkSelectedItemCount()
                    }
                }, Glide.with(this@GroupsFragment), user)
            }
        }
        // Items reach the list only once the user observer has set a GroupAdapter; otherwise the
        // cast yields null and the list is ignored.
        viewModel.groups.observe(owner) {
            (requireView().findViewById<RecyclerView>(R.id.rv_groups).adapter as? GroupAdapter)
                    ?.submitItems(it)
        }
        viewModel.isLoading.observeSafe(owner) {
            if (it) {
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        }
        viewModel.placeholderVisible.observeSafe(owner) {
            // INVISIBLE keeps the placeholder's space in the layout instead of collapsing it.
            requireView().findViewById<TextView>(R.id.view_placeholder).visibility = if (it) View.VISIBLE else View.INVISIBLE
        }
        viewModel.error.observeSafe(owner) {
            toastError(it)
        }
        viewModel.navigateToViewGroupEvent.observeSafe(owner) {
            navController.navigateSafely(GroupsFragmentDirections.viewGroupSettlements(it))
        }
        viewModel.navigateToCreateGroupEvent.observe(owner) {
            navController.navigateSafely(GroupsFragmentDirections.addGroup())
        }
        viewModel.notifyGroupArchivedEvent.observe(owner) {
            Toast.makeText(
                    requireContext(),
                    R.string.archived,
                    Toast.LENGTH_SHORT
            ).show()
        }
        // The event value is handed to deleteGroups only after the user confirms the dialog.
        viewModel.askDeleteGroupsConfirmationEvent.observeSafe(owner) {
            requireContext()
                    .showConfirmationDialog {
                        viewModel.deleteGroups(it)
                    }
        }
    }

    override fun onDestroyView() {
        // Finishing the mode here runs onDestroyActionMode while the view still exists. If it ran
        // later, its view check would skip the status bar restore.
        actionMode?.finish()
        super.onDestroyView()
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Refuses the mode when there is no view, since the title and buttons below read the
        // RecyclerView.
        view ?: return false
        actionMode = mode
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.include_contextual_coins, null, false)
        view.findViewById<TextView>(R.id.btn_archive).setOnClickListener {
            // The selection is read before mode.finish(), because finishing hands the adapter a
            // null selection through onDestroyActionMode.
            viewModel.onArchiveGroupsOptionSelected((requireView().findViewById<RecyclerView>(R.id.rv_groups).adapter
                    as GroupAdapter).selectedItems)
            mode.finish()
        }
        view.findViewById<ImageView>(R.id.btn_delete).setOnClickListener {
            viewModel.onDeleteGroupsOptionSelected((requireView().findViewById<RecyclerView>(R.id.rv_groups).adapter
                    as GroupAdapter).selectedItems)
            mode.finish()
        }
        view.findViewById<TextView>(R.id.tv_contextual_title).text =
                (requireView().findViewById<RecyclerView>(R.id.rv_groups).adapter
                        as GroupAdapter)
                        .selectedCount
                        .toString()
        mode.customView = view
        // Switches to the contextual colour with light status bar icons while selecting; both are
        // undone in onDestroyActionMode.
        activity?.window?.apply {
            statusBarColor = Styles.getColorAttributeValue(
                    requireContext(),
                    R.attr.colorContextual
            )
            isStatusBarLight = true
        }
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = true

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode?) {
        // Cleared before the view check, so item taps stop toggling selection even when the view
        // is already gone.
        actionMode = null
        // Without a view there is no list to reset. In that case the status bar restore is skipped
        // as well.
        view ?: return
        (requireView().findViewById<RecyclerView>(R.id.rv_groups).adapter as? GroupAdapter)
                ?.submitSelection(null)
        activity?.window?.apply {
            originalStatusBarColor?.let {
                statusBarColor = it
            }
            isStatusBarLight = isOriginalStatusBarLight
        }
    }

    /**
     * Shows the adapter's selected count in the custom title, counting a missing adapter as 0. For
     * example, 3 selected shows "3", and 0 ends the mode, which then resets the list and status
     * bar.
     */
    internal fun checkSelectedItemCount() {
        val count = (requireView().findViewById<RecyclerView>(R.id.rv_groups).adapter
                as? GroupAdapter)?.selectedCount
                ?: 0
        actionMode?.customView
                ?.findViewById<TextView>(R.id.tv_contextual_title)
                ?.text = count.toString()
        if (count == 0) actionMode?.finish()
    }
}
