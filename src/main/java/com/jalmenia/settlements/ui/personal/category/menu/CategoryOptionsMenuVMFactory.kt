/*
 * Supplies view models for the category options menu, combining a category id passed in at runtime
 * with injected use cases.
 */
package com.jalmenia.settlements.ui.personal.category.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalmenia.settlements.interactor.personal.category.GetCategoryUseCase
import com.jalmenia.settlements.interactor.personal.category.UpdateCategoryUseCase
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class CategoryOptionsMenuVMFactory @AssistedInject constructor(
        @Assisted private val categoryId: Long,
        private val getCategoryUseCase: GetCategoryUseCase,
        private val updateCategoryUseCase: UpdateCategoryUseCase
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored and the cast is unchecked, so requesting another class fails later
     * with a ClassCastException wherever the result is used as that type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CategoryOptionsMenuViewModel(categoryId, getCategoryUseCase, updateCategoryUseCase) as T
    }

    /** Builds a factory for the given category; the other dependencies are injected. */
    @AssistedInject.Factory
    interface Creator {
        fun create(categoryId: Long): CategoryOptionsMenuVMFactory
    }
}
