package com.jalmenia.settlements.ui.expense.details

import com.jalmenia.settlements.interactor.currency.GetCurrencyRatioUseCase
import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.toStringRounded

/**
 * Argument order matters: the ratio is requested for the selected currency against the other one.
 */
suspend fun ExpenseTransactionDetailsViewModel.loadRate(selectedCurrency: Currency, otherCurrency: Currency) {
    getCurrencyRatioUseCase
        .execute(GetCurrencyRatioUseCase.Params(selectedCurrency, otherCurrency))
        .onFailureDefault()
        .onSuccessNonNull {
            // The rate is kept as display text, with the ratio rounded to four decimals. A result
            // for a pair that is no longer selected is dropped.
            if (this.selectedCurrency.value == selectedCurrency && myCurrency.value == otherCurrency)
                _rate.value = it.ratio.toStringRounded(4)
        }
}
