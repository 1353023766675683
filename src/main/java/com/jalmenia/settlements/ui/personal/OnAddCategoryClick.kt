/*
 * Checks whether another category may be added: if so, it stores the current categories and
 * navigates to creation; otherwise it requires premium.
 */
package com.jalmenia.settlements.ui.personal

import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.interactor.execute
import com.jalmenia.settlements.interactor.onSuccessNonNull

suspend fun MySettlementsViewModel.onAddCategoryClick() {
    checkCanAddNewCategoryUseCase.execute().onFailureDefault().onSuccessNonNull { canAdd ->
        if (canAdd) {
            // The snapshot is saved before the navigation event fires.
            previousCategories.value = categoriesWithAmounts.value
            call(_navigateToCreateCategoryEvent)
        } else {
            requirePremium()
        }
    }
}
