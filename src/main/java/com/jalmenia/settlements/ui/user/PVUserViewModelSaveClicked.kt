/*
 * Extension on PVUserViewModel that gathers its edited fields into SavePVUserUseCase.Params and
 * suspends on the use case; the returned outcome's type picks which event fires.
 */
package com.jalmenia.settlements.ui.user

import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.interactor.personal.user.SavePVUserUseCase

// Saves the edited user, then either navigates back or opens the currency ratio editor.
internal suspend fun PVUserViewModel.saveClicked() {
    // nameToSave, _currency and requestTransactionConfirmation must be set before this runs; a
    // null in any of them throws at !!.
    val params = SavePVUserUseCase.Params(
        id = userId,
        name = nameToSave!!,
        currency = _currency.value!!,
        accountNumber = accountNumberToSave,
        cardNumber = cardNumberToSave,
        isFriend = isFriend,
        imageChanged = imageWasChanged,
        image = actualImage.value,
        category = selectedCategory.value,
        currencyRatios = _currencyRatios.value,
        isApproveRequired = requestTransactionConfirmation.value!!,
    )
    savePVUserUseCase
        .execute(params)
        .onFailureDefault()
        .onSuccessNonNull { outcome ->
            when (outcome) {
                is SavePVUserUseCase.Outcome.Saved -> call(_navigateBackEvent)
                is SavePVUserUseCase.Outcome.EditCurrRatios -> {
                    // The Triple carries the outcome's userId, a fixed -1L and the target
                    // currency.
                    _navigateToEditCurrencyRatiosEvent.value = Triple(
                        outcome.userId, -1L, outcome.targetCurrency
                    )
                }
            }
        }
}
