/*
 * Returns the position of the first category whose id equals the selected one's id, or -1 when
 * nothing matches, as with a null list.
 */
package com.jalmenia.settlements.ui.personal

import com.jalmenia.settlements.model.CategoryWithAmount

internal object SelectedCategoryIndexFinder : ((List<CategoryWithAmount>?, CategoryWithAmount?) -> Int) {

    override fun invoke(
        categoriesWithAmounts: List<CategoryWithAmount>?,
        selectedCategoryWithAmount: CategoryWithAmount?
    ): Int =
        categoriesWithAmounts.orEmpty().indexOfFirst { category ->
            category.category.id == selectedCategoryWithAmount?.category?.id
        }
}
