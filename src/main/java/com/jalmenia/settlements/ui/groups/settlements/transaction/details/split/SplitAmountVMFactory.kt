/*
 * Builds SplitAmountViewModel from three per-screen inputs (members, split type and currency)
 * together with two injected use cases. Callers get a factory through Creator.create, which takes
 * only the screen inputs, and then hand that factory to ViewModelProviders.
 */
package com.jalmenia.settlements.ui.groups.settlements.transaction.details.split

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalmenia.settlements.interactor.group.SplitAmountUseCase
import com.jalmenia.settlements.interactor.group.SplitInitialAmountUseCase
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.ForWhom
import com.jalmenia.settlements.model.SplitType

class SplitAmountVMFactory(
    val forWhomList: List<ForWhom>,
    val splitType: SplitType,
    val currency: Currency,

    private val splitInitialAmountUseCase: SplitInitialAmountUseCase,
    private val splitAmountUseCase: SplitAmountUseCase
) : ViewModelProvider.Factory {
    /**
     * modelClass is not checked, and the result is always a new SplitAmountViewModel cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SplitAmountViewModel(
        forWhomList,
        splitType,
        currency,
        splitInitialAmountUseCase,
        splitAmountUseCase
    ) as T

    /**
     * Lets the caller supply the per-screen values while the use cases come from the app
     * component.
     */
    interface Creator {
        fun create(forWhomList: List<ForWhom>, splitType: SplitType, currency: Currency): SplitAmountVMFactory
    }
}
