package com.jalmenia.settlements.ui.personal

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.jalmenia.settlements.model.CategoryWithAmount

class CategoriesVisibilityObserver(
        private val output: MediatorLiveData<List<CategoryWithAmount>>,
        private val viewModel: MySettlementsViewModel
) : Observer<Boolean> {

    override fun onChanged(intoSavedMode: Boolean?) {
        if (intoSavedMode == true) {
            // In saved mode the output stops following the actual categories and keeps its last
            // value.
            output.removeSource(viewModel.actualCategoriesWithAmounts)
        } else {
            // A null flag counts as not saved mode, so the output follows the actual categories
            // again.
            // Edit mode may be switched off more than once in a row; a source already added with
            // another observer would make addSource throw.
            output.removeSource(viewModel.actualCategoriesWithAmounts)
            output.addSource(viewModel.actualCategoriesWithAmounts) { useActualCategories ->
                output.value = useActualCategories
            }
        }
    }
}
