/*
 * Handles a click on the main item: a signed-in user is sent to their own person screen, and
 * anyone else is sent to sign-in.
 */
package com.jalmenia.settlements.ui.expense

import com.jalmenia.settlements.arch.call

private class OnMainItemClickCoroutine (
    private val model: MyExpensesViewModel
) {

    suspend operator fun invoke() {
        model.isUserSignedInThenOrElse (
            {
                // Skipped silently while myself has no value.
                model.myself.value?.let { myself ->
                    model._navigateToViewPersonEvent.value = Pair(myself.user.id, false)
                }
            },
            { model._moveToSignInEvent.call() }
        )
    }

}
