/*
 * Stores a fetched currency ratio in the view model's rate.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import com.jalmenia.settlements.model.CurrencyRatio
import com.jalmenia.settlements.toStringRounded

internal class SetRateSuccessAction(private val model: PTransactionDetailsViewModel)
    : (CurrencyRatio) -> Unit {

    override fun invoke(data: CurrencyRatio) {
        // Stored as a string, not a number, via toStringRounded(4).
        model._rate.value = data.ratio.toStringRounded(4)
    }
}
