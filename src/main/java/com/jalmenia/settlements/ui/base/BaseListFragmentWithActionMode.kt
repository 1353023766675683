/*
 * Base list fragment that runs a contextual action mode over the RecyclerView rv_history, whose
 * adapter must be a selectable adapter. The status bar colour and lightness are saved when the
 * view is created, switched to the contextual colour while the mode is active, and restored when
 * it ends. The delete button hands the selected items to the subclass's onDeleteAction and then
 * finishes the mode, which clears the selection. Subclasses call checkSelectedItemCount after
 * selection changes to refresh the count and end the mode when nothing is selected.
 */
package com.jalmenia.settlements.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.RecyclerView
import com.jalmenia.settlements.R
import com.jalmenia.settlements.Styles
import com.jalmenia.settlements.isStatusBarLight
import com.jalmenia.settlements.ui.base.adapter.MultiSelectableItemAdapter
import com.jalmenia.settlements.ui.base.adapter.SelectableItemAdapter

abstract class BaseListFragmentWithActionMode<T: Any> : BaseFragment(), ActionMode.Callback {
    protected var actionMode: ActionMode? = null
    private var originalStatusBarColor: Int? = null
    private var isOriginalStatusBarLight = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved once per view so onDestroyActionMode can undo the contextual recolouring.
        activity?.window?.run {
            originalStatusBarColor = statusBarColor
            isOriginalStatusBarLight = isStatusBarLight
        }
    }

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return false
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // With no view there is no list to read a selection from, so the mode is refused.
        if(view == null)
            return false
        actionMode = mode
        val customView = LayoutInflater.from(requireContext())
            .inflate(R.layout.include_contextual_coins, null, false)
        customView.findViewById<TextView>(R.id.btn_archive).visibility = View.GONE
        customView.findViewById<ImageView>(R.id.btn_delete).setOnClickListener {
            val adapter = view!!.findViewById<RecyclerView>(R.id.rv_history).adapter as SelectableItemAdapter<T, *>
            // Items are read before mode.finish() triggers onDestroyActionMode, which submits a
            // null selection to the adapter.
            onDeleteAction(adapter.selectedItems)
            mode.finish()
        }
        val sumsTitle = customView.findViewById<TextView>(R.id.tv_contextual_title)
            val adapter = view!!.findViewById<RecyclerView>(R.id.rv_history).adapter as SelectableItemAdapter<T, *>
        sumsTitle.text = adapter.selectedCount.toString()
        mode.customView = customView
        activity?.window?.run {
            statusBarColor = Styles.getColorAttributeValue(requireContext(), R.attr.colorContextual)
            isStatusBarLight = true
        }
        return true
    }
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        // Nulled before the view check, so checkSelectedItemCount never updates a finished mode,
        // even after the view is gone.
        actionMode = null
        if(view == null)
            return
        val adapter = view!!.findViewById<RecyclerView>(R.id.rv_history).adapter as MultiSelectableItemAdapter<T, *>
        adapter.submitSelection(null)
        activity?.window?.run {
            // The colour is restored only if one was captured, but the light flag is always reset
            // to the saved value.
            originalStatusBarColor?.let { statusBarColor = it }
            isStatusBarLight = isOriginalStatusBarLight
        }
    }

    protected fun checkSelectedItemCount() {
        // The safe cast gives a count of 0 when the adapter is not selectable, which finishes the
        // mode; deselecting the last item likewise gives 0 and ends the mode.
        val adapter = view!!.findViewById<RecyclerView>(R.id.rv_history).adapter as? SelectableItemAdapter<T, *>
        val selectedItemsCount = adapter?.selectedCount ?: 0
        actionMode?.customView?.findViewById<TextView>(R.id.tv_contextual_title)?.text =
            selectedItemsCount.toString()
        if (selectedItemsCount == 0)
            actionMode?.finish()
    }

    protected abstract fun onDeleteAction(items: List<T>)
}
