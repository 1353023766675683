/*
 * Signed-in users go to their own person view, and everyone else is sent to sign in.
 */
package com.jalmenia.settlements.ui.personal

import com.jalmenia.settlements.arch.call

suspend fun MySettlementsViewModel.onMainItemClick() {
    isUserSignedInThenOrElse(
        {
            // Nothing fires when myself or its user is null.
            myself.value?.user?.let { myself ->
                _navigateToViewPersonEvent.value = myself.id to false
            }
        }, {
            call(_moveToSignInEvent)
        }
    )
}
