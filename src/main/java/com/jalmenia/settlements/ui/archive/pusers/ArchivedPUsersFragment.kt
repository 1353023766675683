/*
 * Shows archived users in the shared archive list screen through ArchivedPVUserAdapter, which
 * takes the base listener directly. After the activity is created, the pUsers stream is observed
 * with the view lifecycle and each list is submitted to the adapter. Click, restore and delete
 * callbacks map to user-specific view model calls.
 */
package com.jalmenia.settlements.ui.archive.pusers

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.jalmenia.settlements.arch.observe
import com.jalmenia.settlements.model.PVUserWithBalanceAndCategory
import com.jalmenia.settlements.ui.archive.AbsArchivedItemAdapter
import com.jalmenia.settlements.ui.archive.AbsArchivedListFragment
import com.jalmenia.settlements.ui.base.adapter.ArchivedPVUserAdapter

class ArchivedPUsersFragment : AbsArchivedListFragment<PVUserWithBalanceAndCategory>() {
    override fun onCreateAdapter(listener: AbsArchivedItemAdapter.Listener<PVUserWithBalanceAndCategory>) =
            ArchivedPVUserAdapter(Glide.with(this), listener)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel(viewLifecycleOwner)
    }

    private fun observeViewModel(owner: LifecycleOwner) {
        viewModel.pUsers.observe(owner) {
            (adapter as? ArchivedPVUserAdapter)?.submitItems(it)
        }
    }

    override fun onItemClick(item: PVUserWithBalanceAndCategory) {
        viewModel.onPUserClick(item)
    }

    override fun onRestoreOptionClick(items: List<PVUserWithBalanceAndCategory>) {
        viewModel.onRestorePUsersOptionClick(items)
    }

    override fun onDeleteOptionClick(items: List<PVUserWithBalanceAndCategory>) {
        viewModel.onDeletePUsersOptionClick(items)
    }
}
