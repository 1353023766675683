/*
 * Fills the fragment's groups list for one user with balances. It gives the RecyclerView a
 * vertical linear layout and a new GroupAdapter bound to that user, and forwards group taps to the
 * view model.
 */
package com.jalmenia.settlements.ui.user

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalmenia.settlements.R
import com.jalmenia.settlements.model.GroupWithBalances
import com.jalmenia.settlements.model.PVUserWithBalance
import com.jalmenia.settlements.ui.archive.AbsArchivedItemAdapter
import com.jalmenia.settlements.ui.base.adapter.GroupAdapter

class GroupsBinder(private val fragment: UserFragment, private val owner: LifecycleOwner) :
    (PVUserWithBalance) -> Unit {
    override fun invoke(it: PVUserWithBalance) {
        val rvGroups = fragment.view!!.findViewById<RecyclerView>(R.id.rv_groups)
        rvGroups.layoutManager = LinearLayoutManager(rvGroups.context)
        // Each call replaces any earlier adapter. Taps reach onGroupClicked only when the
        // fragment's view model is a PVUserViewModel, and long clicks do nothing.
        rvGroups.adapter = GroupAdapter(object : AbsArchivedItemAdapter.Listener<GroupWithBalances> {
            override fun onItemClick(item: GroupWithBalances, position: Int) {
                 (fragment.viewModel as? PVUserViewModel)?.onGroupClicked(item)
            }

            override fun onItemLongClick(item: GroupWithBalances, position: Int) {}
        }, Glide.with(rvGroups), it.user)
    }
}
