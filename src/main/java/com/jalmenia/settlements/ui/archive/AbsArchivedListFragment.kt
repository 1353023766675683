/*
 * Hosts a RecyclerView of archived items and runs a contextual action mode for choosing several of
 * them to restore or delete. Subclasses supply the adapter, the handling of a plain item click and
 * the restore and delete handling. onViewCreated attaches the adapter with a shared listener and a
 * data observer that toggles the placeholder. While the action mode is open, a plain click toggles
 * an item's selection instead of opening it, and a long click both toggles selection and starts
 * the mode. Starting the mode saves and recolors the status bar; ending it restores that color and
 * submits a null selection to the adapter.
 */
package com.jalmenia.settlements.ui.archive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmenia.settlements.App
import com.jalmenia.settlements.R
import com.jalmenia.settlements.Styles
import com.jalmenia.settlements.ui.base.BaseFragment
import com.jalmenia.settlements.ui.base.adapterOnChangedObserver
import kotlinx.android.synthetic.main.fragment_archived_list.*
import kotlinx.android.synthetic.main.include_contextual_archive.view.*

/**
 * Abstract fragment which implements base behavior for
 * the fragment with a list of archived items.
 */
abstract class AbsArchivedListFragment<T>: BaseFragment(), ActionMode.Callback {

    // Non-null exactly while the contextual mode is open, between onCreateActionMode and
    // onDestroyActionMode; the listener uses it to choose between opening an item and toggling its
    // selection.
    private var actionMode: ActionMode? = null
    protected var adapter: AbsArchivedItemAdapter<T, out AbsArchivedItemAdapter.AbsViewHolder<T>>? = null
    // Saved when the mode starts so onDestroyActionMode can put it back; it stays null if the
    // activity had no window.
    private var statusBarColor: Int? = null

    private val adapterDataObserver = adapterOnChangedObserver {
        // Shows the placeholder when there is no adapter or it has no items: an itemCount of 0
        // fails takeIf, gives null, and so makes it visible.
        view_placeholder.isVisible = rv_list.adapter?.itemCount?.takeIf { it > 0 } == null
    }

    private val adapterListener = object : AbsArchivedItemAdapter.Listener<T> {
        override fun onItemClick(item: T, position: Int) {
            if (actionMode != null) {
                // In selection mode a plain click acts like a long click, so tapping several items
                // selects them one by one.
                onItemLongClick(item, position)
            } else {
                this@AbsArchivedListFragment.onItemClick(item)
            }

        }

        override fun onItemLongClick(item: T, position: Int) {
            // The selection changes before the count is read, so the title shows the new total.
            adapter?.changeSelectionAt(position)
            val selectedCount = adapter?.selectedCount ?: 0
            // Updates the title only if the mode is already open; on the first long click,
            // onCreateActionMode sets the count instead.
            actionMode?.customView?.tv_contextual_title?.text = selectedCount.toString()
            if (actionMode == null) {
                startContextualMode()
            }
        }
    }

    /**
     * Gets instance of the [ArchiveViewModel].
     */
    protected val viewModel: ArchiveViewModel by lazy {
        val factory = App.appComponent.provideCommonVMFactory()
        // Scoped to the parent fragment, so sibling list fragments under the same parent share one
        // view model; requireParentFragment throws if there is no parent.
        ViewModelProviders.of(requireParentFragment(), factory).get(ArchiveViewModel::class.java)
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_archived_list, container, false)
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = onCreateAdapter(adapterListener)
        // Registered before the adapter is attached and unregistered in onDestroyView, so the
        // observer is never left on a destroyed view.
        adapter.registerAdapterDataObserver(adapterDataObserver)
        rv_list.layoutManager = LinearLayoutManager(rv_list.context)
        rv_list.adapter = adapter
        this.adapter = adapter
    }

    override fun onDestroyView() {
        rv_list.adapter?.unregisterAdapterDataObserver(adapterDataObserver)
        // Finishing runs onDestroyActionMode while the view still exists, restoring the status bar
        // color.
        actionMode?.finish()
        super.onDestroyView()
    }

    /**
     * Invokes on click on the item.
     *
     * @param item the item.
     */
    abstract fun onItemClick(item: T)

    /**
     * Creates adapter.
     *
     * @param listener the adapter listener.
     */
    abstract fun onCreateAdapter(
        listener: AbsArchivedItemAdapter.Listener<T>
    ): AbsArchivedItemAdapter<T, out AbsArchivedItemAdapter.AbsViewHolder<T>>

    /**
     * Invokes on click on the restore option.
     *
     * @param items the collection of the items which were checked for restoring.
     */
    abstract fun onRestoreOptionClick(items: List<T>)

    /**
     * Invokes on click on the delete option.
     *
     * @param items the collection of the items which were checked for deleting.
     */
    abstract fun onDeleteOptionClick(items: List<T>)

    /**
     * Gets instance of the list adapter.
     */
    fun getAdapter(): RecyclerView.Adapter<*>? = rv_list.adapter

    /**
     * Starts contextual mode.
     */
    fun startContextualMode() {
        if (actionMode == null) {
            (activity as? AppCompatActivity)?.startSupportActionMode(this)
        }
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu?): Boolean {
        // Declines to open the mode once the view is gone, since the buttons below rely on the
        // adapter and layout.
        if (view == null) return false
        actionMode = mode
        val inflater = LayoutInflater.from(requireContext())
        val customView = inflater.inflate(R.layout.include_contextual_archive, null, false)
        customView.btn_restore.setOnClickListener {
            val adapter = adapter
            if (adapter != null) {
                // Items are read before mode.finish(), because finishing runs onDestroyActionMode,
                // which submits a null selection to the adapter.
                adapter.selectedItems?.let { onRestoreOptionClick(it) }
            }
            mode.finish()
        }
        customView.btn_delete.setOnClickListener {
            val adapter = adapter
            if (adapter != null) {
                adapter.selectedItems?.let { onDeleteOptionClick(it) }
            }
            mode.finish()
        }
        // Sets the starting count, for example 1 after the first long click selected one item.
        customView.tv_contextual_title.text = adapter?.selectedCount?.toString()
        mode.customView = customView
        activity?.window?.let {
            statusBarColor = it.statusBarColor
            it.statusBarColor = Styles.getColorAttributeValue(
                requireContext(),
                R.attr.colorContextual
            )
        }
        return true
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem?): Boolean = true

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu?): Boolean = true


    override fun onDestroyActionMode(mode: ActionMode) {
        actionMode = null
        activity?.window?.let { window ->
            statusBarColor?.let {
                window.statusBarColor = it
            }
        }
        adapter?.submitSelection(null)
    }
}
