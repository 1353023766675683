/*
 * Runs one group sync, then either flags the failure on the view model or publishes the synced
 * group.
 */
package com.jalmenia.settlements.ui.groups.settlements

import com.jalmenia.settlements.interactor.onSuccessNonNull

internal suspend fun GroupSettlementsViewModel.doSync(safeSyncId: String) {
    // Cleared before each attempt so that an earlier failure does not carry over.
    syncGroupFailed = false
    syncGroupUseCase.execute(safeSyncId)
        .onFailureDefault {
            syncGroupFailed = true
            false
        }
        .onSuccessNonNull { group ->
            _showSyncGroupInfoEvent.value = group
            syncedGroup.value = group
        }
}
