/*
 * Builds InfoListViewModel around a given Info.List, which the view model takes in its
 * constructor; Creator gives callers a factory for each list.
 */
package com.jalmenia.settlements.ui.info.info_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalmenia.settlements.model.info.Info

class InfoListViewModelFactory(
    private val list: Info.List,
) : ViewModelProvider.Factory {

    interface Creator {
        fun create(list: Info.List): InfoListViewModelFactory
    }

    /**
     * Returns the view model for any requested class, so the cast holds only when modelClass is
     * InfoListViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        InfoListViewModel(list) as T
}
