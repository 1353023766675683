/*
 * Fetches the exchange ratio between the selected and the other currency; on success
 * SetRateSuccessAction stores it, and failures go through the view model's default failure
 * handling.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import com.jalmenia.settlements.interactor.currency.GetCurrencyRatioUseCase
import com.jalmenia.settlements.interactor.onSuccessNonNull
import com.jalmenia.settlements.model.Currency

internal class SetRateAction(
    private val model: PTransactionDetailsViewModel,
    private val selectedCurrency: Currency,
    private val otherCurrency: Currency
) {

    suspend fun run() {
        // Params take selectedCurrency first and otherCurrency second.
        val params = GetCurrencyRatioUseCase.Params(selectedCurrency, otherCurrency)
        with(model) {
            model.getCurrencyRatioUseCase.execute(params)
                .onFailureDefault()
                .onSuccessNonNull(SetRateSuccessAction(model))
        }
    }
}
