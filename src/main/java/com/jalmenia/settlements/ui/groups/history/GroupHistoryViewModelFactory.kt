/*
 * Builds a GroupHistoryViewModel from a fixed group id, user id and both use cases, whatever class
 * is requested. Creator takes only the two ids and returns such a factory.
 */
package com.jalmenia.settlements.ui.groups.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalmenia.settlements.interactor.group.DeleteGTransactionsUseCase
import com.jalmenia.settlements.interactor.group.GetGroupHistoryUseCase

class GroupHistoryViewModelFactory(
    private val groupId: Long,
    private val gvUserId: Long,
    private val getGroupHistoryUseCase: GetGroupHistoryUseCase,
    private val deleteGTransactionsUseCase: DeleteGTransactionsUseCase
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so asking for any other class fails only where the caller uses
        // the result.
        @Suppress("UNCHECKED_CAST")
        return GroupHistoryViewModel(
            groupId,
            gvUserId,
            getGroupHistoryUseCase,
            deleteGTransactionsUseCase
        ) as T
    }

    interface Creator {

        fun create(groupId: Long, gvUserId: Long): GroupHistoryViewModelFactory
    }
}
