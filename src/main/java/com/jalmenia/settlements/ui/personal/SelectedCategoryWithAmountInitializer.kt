/*
 * Builds a live selected category that follows the category list. On each list update it picks a
 * newly added category, keeps the current selection if its id is still present, or falls back to
 * the first entry. previousCategories is a one-shot snapshot that is cleared after each update.
 */
package com.jalmenia.settlements.ui.personal

import androidx.lifecycle.MediatorLiveData
import com.jalmenia.settlements.model.CategoryWithAmount

class SelectedCategoryWithAmountInitializer(
        private val viewModel: MySettlementsViewModel
) : () -> MediatorLiveData<CategoryWithAmount?> {

    override fun invoke(): MediatorLiveData<CategoryWithAmount?> {
        val output = MediatorLiveData<CategoryWithAmount?>()
        output.addSource(viewModel.categoriesWithAmounts) { list ->
            val selected = output.value
            val prev = viewModel.previousCategories.value
            // A category was added: select the new one
            if (prev != null && list.size > prev.size) {
                output.value = list.minus(prev).firstOrNull()
                viewModel.previousCategories.value = null
                return@addSource
            }
            // Keep the selection if it is still present, otherwise fall back to the first category
            selected?.let {
                // A found match leaves output untouched, so the held object stays the old instance
                // even if its amount changed in the new list.
                list.firstOrNull { categoryWithAmount ->
                    it.category.id == categoryWithAmount.category.id
                }
                        ?: run {
                            output.value = list.firstOrNull()
                        }
            } ?: run {
                output.value = list.firstOrNull()
            }
            viewModel.previousCategories.value = null
        }
        return output
    }
}
