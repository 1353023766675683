package com.jalmenia.settlements.ui.groups.settlements

import androidx.lifecycle.LiveDataScope

import com.jalmenia.settlements.model.GroupWithBalance

/**
 * The block of a safeLiveData that emits the group with its balance for the given id, for as long
 * as the LiveData is active.
 */
internal class GroupWithBalanceLoader(
    private val model: GroupSettlementsViewModel,
    private val id: Long
) : suspend (LiveDataScope<GroupWithBalance>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<GroupWithBalance>) {
        scope.observeGroupWithBalance(model, id)
    }
}
