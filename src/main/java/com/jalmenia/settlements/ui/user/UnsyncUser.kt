/*
 * Hands the user's uuid to unsyncPVUserUseCase to unsync that user.
 */
package com.jalmenia.settlements.ui.user

suspend fun PVUserViewModel.unsyncUser(userUuid: String) {
    unsyncPVUserUseCase.execute(userUuid)
}
