/*
 * Saves the personal sort order as shuffled and turns on edit mode only after that save succeeds.
 */
package com.jalmenia.settlements.ui.personal

import com.jalmenia.settlements.interactor.onSuccess
import com.jalmenia.settlements.model.SortOrder

suspend fun MySettlementsViewModel.onEditOptionClicked() {
    savePersonalSortOrderUseCase.execute(SortOrder.SHUFFLED).onFailureDefault().onSuccess {
        _isEditModeEnabled.value = true
    }
}
