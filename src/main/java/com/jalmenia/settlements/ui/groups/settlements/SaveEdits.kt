/*
 * Persists the edited users list, then commits it as the actual list and leaves edit mode.
 */
package com.jalmenia.settlements.ui.groups.settlements

import com.jalmenia.settlements.arch.asMutable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GroupSettlementsViewModel.saveEdits() {
    // Snapshot copy built off the main thread; null becomes an empty list.
    val users = withContext(Dispatchers.Default) { usersWithBalances.value?.toList() ?: emptyList() }
    swapUsersUseCase.execute(users)
        .onFailureDefault()
    actualUsersWithBalances.asMutable().value = this@saveEdits.usersWithBalances.value
    _isEditModeEnabled.value = false
}
