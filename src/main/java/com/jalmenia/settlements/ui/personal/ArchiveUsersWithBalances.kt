/*
 * Archives the users behind a list of balance entries, then fires the archive notification event
 * once the use case returns.
 */
package com.jalmenia.settlements.ui.personal

import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.model.PVUserWithBalance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MySettlementsViewModel.onArchiveUsersWithBalances(
    items: List<PVUserWithBalance>
) {
    // The user list is built on the Default dispatcher, off the caller's thread.
    val users = withContext(Dispatchers.Default) {
        items.map { it.user }
    }

    val archiveUseCase = archivePVUsersUseCase
    archiveUseCase.execute(users)

    call(_notifyUserArchiveEvent)
}
