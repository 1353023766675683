/*
 * Supplies ViewModelProvider with an ExpenseTypePickerViewModel built from the multi-type flag and
 * the active-expenses use case that the factory holds. The nested Creator declares a method that
 * takes only the flag.
 */
package com.jalmenia.settlements.ui.expense.picker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalmenia.settlements.interactor.epxense.GetActiveExpensesUseCase

class ExpenseTypePickerVMFactory(
    private val isMultiTypePicker: Boolean,
    private val getActiveExpensesUseCase: GetActiveExpensesUseCase,
) : ViewModelProvider.Factory {

    interface Creator {

        fun create(
            isMultiTypePicker: Boolean
        ): ExpenseTypePickerVMFactory
    }

    /**
     * modelClass is ignored, so every request gets an ExpenseTypePickerViewModel cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ExpenseTypePickerViewModel(
            isMultiTypePicker,
            getActiveExpensesUseCase
        ) as T
}
