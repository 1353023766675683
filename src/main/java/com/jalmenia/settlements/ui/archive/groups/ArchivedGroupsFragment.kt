/*
 * Shows archived groups in the shared archive list screen. The base class calls onCreateAdapter
 * with its own listener, and the adapter's clicks are passed back through it. Once the activity is
 * created, the groups stream is observed and each list it emits goes into the adapter. Click,
 * restore and delete callbacks each map to a group-specific view model call.
 */
package com.jalmenia.settlements.ui.archive.groups

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.jalmenia.settlements.arch.observe
import com.jalmenia.settlements.model.GroupWithBalances
import com.jalmenia.settlements.ui.archive.AbsArchivedItemAdapter
import com.jalmenia.settlements.ui.archive.AbsArchivedListFragment
import com.jalmenia.settlements.ui.base.adapter.GroupAdapter

class ArchivedGroupsFragment : AbsArchivedListFragment<GroupWithBalances>() {
    override fun onCreateAdapter(listener: AbsArchivedItemAdapter.Listener<GroupWithBalances>) =
            GroupAdapter(object : AbsArchivedItemAdapter.Listener<GroupWithBalances> {
                override fun onItemClick(item: GroupWithBalances, position: Int) {
                    listener.onItemClick(item, position)
                }

                override fun onItemLongClick(item: GroupWithBalances, position: Int) {
                    listener.onItemLongClick(item, position)
                }

            }, Glide.with(this))

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel(viewLifecycleOwner)
    }

    private fun observeViewModel(owner: LifecycleOwner) {
        // Observing with viewLifecycleOwner ends the subscription when the view is destroyed, so a
        // recreated view does not get a second observer.
        viewModel.groups.observe(owner) {
            (adapter as? GroupAdapter)?.submitItems(it)
        }
    }

    override fun onItemClick(item: GroupWithBalances) {
        viewModel.onGroupClicked(item)
    }

    override fun onRestoreOptionClick(items: List<GroupWithBalances>) {
        viewModel.onRestoreGroupsOptionClick(items)
    }

    override fun onDeleteOptionClick(items: List<GroupWithBalances>) {
        viewModel.onDeleteGroupsOptionClick(items)
    }
}
