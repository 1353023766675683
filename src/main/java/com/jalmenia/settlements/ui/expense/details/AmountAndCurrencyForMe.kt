/*
 * Combines a currency and an amount into one pair, returning null while either is missing so no
 * half-filled pair is produced.
 */
package com.jalmenia.settlements.ui.expense.details

import com.jalmenia.settlements.model.Currency

internal object AmountAndCurrencyForMe : Function2<Currency?, Double?, Pair<Currency, Double>?> {
    override fun invoke(currency: Currency?, amountForMe: Double?): Pair<Currency, Double>? {
        return if (currency == null || amountForMe == null) null
        else {
            currency to amountForMe
        }
    }
}
