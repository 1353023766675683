/*
 * Builds a GroupSettlementsViewModel from a group id, an optional sync id, preferences and a fixed
 * set of use cases, passing each one through unchanged. create returns this view model whatever
 * class is asked for. The nested Creator takes only the two per-group values, so everything else
 * must already be available wherever a Creator is implemented.
 */
package com.jalmenia.settlements.ui.groups.settlements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalmenia.settlements.interactor.app.IsNeedToShowInfoFabUseCase
import com.jalmenia.settlements.interactor.group.DeleteGTransactionsUseCase
import com.jalmenia.settlements.interactor.group.DeleteGVUsersUseCase
import com.jalmenia.settlements.interactor.group.GetGroupUseCase
import com.jalmenia.settlements.interactor.group.GetGroupWithBalanceUseCase
import com.jalmenia.settlements.interactor.group.GetHasNewsUseCase
import com.jalmenia.settlements.interactor.group.GetPeopleWithGroupBalancesUseCase
import com.jalmenia.settlements.interactor.group.ShareGroupUseCase
import com.jalmenia.settlements.interactor.group.SwapUsersUseCase
import com.jalmenia.settlements.interactor.group.SyncGroupUseCase
import com.jalmenia.settlements.interactor.pref.NeedToShowHintUseCase
import com.jalmenia.settlements.interactor.pref.SetNotToShowHintUseCase
import com.jalmenia.settlements.repository.Preferences

class GroupSettlementsVMFactory(
    private val groupId: Long,
    private val groupSyncId: String?,
    private val getGroupUseCase: GetGroupUseCase,
    private val syncGroupUseCase: SyncGroupUseCase,
    private val getGroupWithBalanceUseCase: GetGroupWithBalanceUseCase,
    private val getPeopleWithGroupBalancesUseCase: GetPeopleWithGroupBalancesUseCase,
    private val swapUsersUseCase: SwapUsersUseCase,
    private val shareGroupUseCase: ShareGroupUseCase,
    private val getHasNewsUseCase: GetHasNewsUseCase,
    private val deleteGVUsersUseCase: DeleteGVUsersUseCase,
    private val deleteGTransactionUseCase: DeleteGTransactionsUseCase,
    private val preferences: Preferences,
    private val needToShowHintUseCase: NeedToShowHintUseCase,
    private val setNotToShowHintUseCase: SetNotToShowHintUseCase,
    private val isNeedToShowInfoFabUseCase: IsNeedToShowInfoFabUseCase
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Arguments are positional, so any change to the GroupSettlementsViewModel constructor
        // must be mirrored here in the same order. The unchecked cast means a request for another
        // class fails only where the result is used.
        @Suppress("UNCHECKED_CAST")
        return GroupSettlementsViewModel(
            groupId,
            groupSyncId,
            getGroupUseCase,
            syncGroupUseCase,
            getGroupWithBalanceUseCase,
            getPeopleWithGroupBalancesUseCase,
            swapUsersUseCase,
            shareGroupUseCase,
            getHasNewsUseCase,
            deleteGVUsersUseCase,
            deleteGTransactionUseCase,
            preferences,
            needToShowHintUseCase,
            setNotToShowHintUseCase,
            isNeedToShowInfoFabUseCase
        ) as T
    }

    interface Creator {
        /**
         * Only groupId and groupSyncId vary per call; an implementation must supply the other
         * thirteen constructor arguments itself.
         */
        fun create(groupId: Long, groupSyncId: String?): GroupSettlementsVMFactory
    }
}
