/*
 * Builds CurrenciesViewModel from a runtime-selected currency plus an injected use case. Creator
 * lets the dependency graph supply the use case while callers pass only the currency. create
 * ignores modelClass and casts without a check, so the factory must be used only for
 * CurrenciesViewModel.
 */
package com.jalmenia.settlements.ui.currency

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalmenia.settlements.interactor.currency.GetAvailableCurrenciesUseCase
import com.jalmenia.settlements.model.Currency

class CurrenciesVMFactory(
    private val selectedCurrency: Currency?,
    private val getAvailableCurrenciesUseCase: GetAvailableCurrenciesUseCase
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CurrenciesViewModel(selectedCurrency, getAvailableCurrenciesUseCase) as T
    }

    interface Creator {

        fun create(selectedCurrency: Currency?): CurrenciesVMFactory
    }
}
