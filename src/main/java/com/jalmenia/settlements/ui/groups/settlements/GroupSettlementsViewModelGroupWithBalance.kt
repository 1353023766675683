/*
 * Streams the group with its balance into a LiveData block by emitting each value that the use
 * case's flow produces for the given id.
 */
package com.jalmenia.settlements.ui.groups.settlements

import androidx.lifecycle.LiveDataScope

import com.jalmenia.settlements.model.GroupWithBalance

import kotlinx.coroutines.flow.collect

internal suspend fun LiveDataScope<GroupWithBalance>.observeGroupWithBalance(
    model: GroupSettlementsViewModel,
    id: Long
) {
    model.getGroupWithBalanceUseCase.run(id).collect {
        emit(it)
    }
}
