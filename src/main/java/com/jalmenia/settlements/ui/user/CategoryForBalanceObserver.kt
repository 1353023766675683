/*
 * Reacts to a loaded user balance by selecting, in the shared selectedCategory mediator, the
 * category whose id equals the user's categoryId.
 */
package com.jalmenia.settlements.ui.user

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.jalmenia.settlements.model.PVCategory
import com.jalmenia.settlements.model.PVUserWithBalance

internal class CategoryForBalanceObserver(
    private val selectedCategory: MediatorLiveData<PVCategory>,
    private val model: PVUserViewModel
) : Observer<PVUserWithBalance> {

    override fun onChanged(balance: PVUserWithBalance?) {
        if (balance != null) {
            var category: PVCategory? = null
            // Only the list's current value is read, so nothing is selected if categories have not
            // loaded yet.
            val categories = model.categories.value

            if (categories != null) {
                for (c in categories) {
                    if (c.id == balance.user.categoryId) {
                        category = c
                        break
                    }
                }
            }

            if (category != null) {
                selectedCategory.value = category
            }
        }
    }
}
