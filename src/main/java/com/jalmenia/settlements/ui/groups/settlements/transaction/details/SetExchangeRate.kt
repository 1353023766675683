package com.jalmenia.settlements.ui.groups.settlements.transaction.details

import com.jalmenia.settlements.interactor.currency.GetCurrencyRatioUseCase
import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.toStringRounded

suspend fun GTransactionDetailsViewModel.setExchangeRate(currSelected: Currency, currGroup: Currency) {
    val params = GetCurrencyRatioUseCase.Params(currSelected, currGroup)
    val result = getCurrencyRatioUseCase.execute(params).onFailureDefault()
    // The exchange rate is updated only on success with a non-null ratio. It is shown to four
    // decimals, e.g. 1.23456 becomes "1.2346".
    // A result for a pair that is no longer selected is dropped.
    result.onSuccessNonNull { ratio ->
        if (selectedCurrency.value == currSelected && groupCurrency.value == currGroup)
            _exchangeRate.value = ratio.ratio.toStringRounded(4)
    }
}
