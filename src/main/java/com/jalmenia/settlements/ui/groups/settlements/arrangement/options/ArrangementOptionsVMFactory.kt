/*
 * Builds the options view model from one transaction and two use cases, whatever class is
 * requested. Creator lets the dialog get a factory for a given transaction from the app component.
 */
package com.jalmenia.settlements.ui.groups.settlements.arrangement.options

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalmenia.settlements.interactor.group.GetGVirtualUserUseCase
import com.jalmenia.settlements.interactor.personal.user.GetPMyselfUseCase
import com.jalmenia.settlements.model.ArrangementTransaction

class ArrangementOptionsVMFactory(
    private val arrangement: ArrangementTransaction,
    private val getPMyselfUseCase: GetPMyselfUseCase,
    private val getGVirtualUserUseCase: GetGVirtualUserUseCase
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = ArrangementOptionsViewModel(arrangement, getPMyselfUseCase, getGVirtualUserUseCase)
        // Unchecked cast; it only holds when the requested class is ArrangementOptionsViewModel.
        return viewModel as T
    }

    interface Creator {
        fun create(arrangement: ArrangementTransaction): ArrangementOptionsVMFactory
    }
}
