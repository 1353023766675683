/*
 * Combines a currency and an amount into one pair, returning null until both are non-null, so a
 * consumer only ever receives a complete pair.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import com.jalmenia.settlements.model.Currency

import kotlin.Pair

internal object AmountAndCurrencyForFriend : Function2<Currency?, Double?, Pair<Currency, Double>?> {
    override fun invoke(currency: Currency?, amount: Double?): Pair<Currency, Double>? {
        return if (currency != null && amount != null) {
            currency to amount
        } else null
    }
}
