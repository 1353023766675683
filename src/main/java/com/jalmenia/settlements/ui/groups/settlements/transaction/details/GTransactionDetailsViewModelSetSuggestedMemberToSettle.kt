/*
 * Checks whether the chosen G user is linked to a P user and, only if so, reloads the transaction
 * info and its suggestions.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.interactor.pref.GetAssociatedPUserId

internal suspend fun GTransactionDetailsViewModel.setSuggestedMemberToSettleBody() {
    // Expects gUserIdToAssociateWithChoosedPUserId and gTransactionOneTimeId to be set before this
    // runs.
    getAssociatedPUserId.execute(gUserIdToAssociateWithChoosedPUserId.value!!)
        .onFailureDefault()
        .onSuccessNonNull {
            if (it is GetAssociatedPUserId.Response.LinkedToPUser) {
                // refresh GTransactionInfo (with possibly additional info)
                getGTransactionInfo(gTransactionOneTimeId!!, false)
                getGTransactionSuggestions(gTransactionOneTimeId!!)
            }
        }
}
