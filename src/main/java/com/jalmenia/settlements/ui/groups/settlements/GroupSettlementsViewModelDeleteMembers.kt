package com.jalmenia.settlements.ui.groups.settlements

import com.jalmenia.settlements.R
import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.model.GVUserWithBalanceAndCurrency

internal suspend fun GroupSettlementsViewModel.deleteMembers(usersToDelete: List<GVUserWithBalanceAndCurrency>) {
    deleteGVUsersUseCase.execute(usersToDelete.map { it.user })
        .onFailureDefault()
        .onSuccessNonNull { allDeleted ->
            if (!allDeleted) {
                // Sent only when the call succeeds with false; a failure goes to the default
                // handler instead.
                _notifySomeUsersCantBeDeleted.value = R.string.some_users_cant_be_deleted
            }
        }
}
