/*
 * Requests a share link for the user and publishes it through _shareLinkEvent on success, while
 * _isProcessingShareLink stays true during the request.
 */
package com.jalmenia.settlements.ui.user

import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.model.PVUserWithBalance

suspend fun PVUserViewModel.shareUserLink(userWithBalance: PVUserWithBalance) {
    _isProcessingShareLink.value = true

    sharePVUserUseCase.execute(userWithBalance.user)
        .onFailureDefault()
        .onSuccessNonNull {
            _shareLinkEvent.value = it
        }

    _isProcessingShareLink.value = false
}
