/*
 * Observes the category list and writes one category into the shared selectedCategory mediator.
 * When the view model already holds a user, it looks for the category whose id equals the user's
 * categoryId. Otherwise it looks for the view model's categoryId and falls back to the list's
 * first entry.
 */
package com.jalmenia.settlements.ui.user

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.jalmenia.settlements.model.PVCategory

internal class CategoriesObserver(
    private val selectedCategory: MediatorLiveData<PVCategory>,
    private val model: PVUserViewModel
) : Observer<List<PVCategory>> {

    override fun onChanged(categories: List<PVCategory>?) {
        var category: PVCategory? = null
        val user = model.pvUser.value

        if (user != null) {
            if (categories != null) {
                for (c in categories) {
                    if (c.id == user.user.categoryId) {
                        category = c
                        break
                    }
                }
            }

        } else {
            // Without a user, preselect the view model's category or fall back to the first one
            if (categories != null) {
                for (c in categories) {
                    if (c.id == model.categoryId) {
                        category = c
                        break
                    }
                }

                if (category == null) {
                    category = categories.firstOrNull()
                }

            } else {
                category = categories?.firstOrNull()
            }
        }

        // A null result leaves the previous selection in place rather than clearing it. This
        // happens when nothing matches, or when the list is null or empty.
        if (category != null) {
            selectedCategory.value = category
        }
    }
}
