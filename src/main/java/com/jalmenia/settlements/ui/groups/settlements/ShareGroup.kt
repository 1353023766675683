/*
 * Requests a share link for the group and publishes it only when success yields non-null.
 */
package com.jalmenia.settlements.ui.groups.settlements

import com.jalmenia.settlements.interactor.onSuccessNonNull

suspend fun GroupSettlementsViewModel.shareGroup(actualGroupId: Long) {
    shareGroupUseCase.execute(actualGroupId)
        .onFailureDefault()
        .onSuccessNonNull { _shareLinkEvent.value = it }
}
