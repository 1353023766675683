/*
 * Saves edit-mode changes by sending the edited categories and all users from every cached list to
 * the save use case. A failed save returns early. A successful one copies the edited values into
 * the actual live data, clears the cache and leaves edit mode.
 */
package com.jalmenia.settlements.ui.personal

import com.jalmenia.settlements.arch.asMutable
import com.jalmenia.settlements.interactor.Result
import com.jalmenia.settlements.interactor.personal.SaveEditsUseCase
import com.jalmenia.settlements.model.CategoryWithAmount
import com.jalmenia.settlements.model.PVUserWithBalance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MySettlementsViewModel.saveEdits() {
    val categories = withContext(Dispatchers.Default) {
        categoriesWithAmounts.value?.map(CategoryWithAmount::category)
    }
    val usersWithBalances = withContext(Dispatchers.Default) {
        usersEditsCache.values.flatten().map(PVUserWithBalance::user)
    }
    val params = SaveEditsUseCase.Params(categories, usersWithBalances)
    // Returning here keeps the cache and edit mode as they are, so a failed save does not discard
    // the edits.
    if (saveEditsUseCase.execute(params).onFailureDefault() is Result.Failure) return

    selectedCategoryWithAmount.value?.let { selected ->
        val users = usersEditsCache[selected.category.id]
        // Becomes null if the cache holds no entry for the selected category's id.
        actualUsersWithBalances.asMutable().value = users
    }
    actualCategoriesWithAmounts.asMutable().value = categoriesWithAmounts.value
    // The cache is cleared only after the lookup above has read from it.
    usersEditsCache.clear()
    _isEditModeEnabled.value = false
}
