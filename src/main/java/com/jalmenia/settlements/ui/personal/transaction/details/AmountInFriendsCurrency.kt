/*
 * Converts the entered amount text into the friend's currency by multiplying it by the exchange
 * rate, giving null while either input is null.
 */
package com.jalmenia.settlements.ui.personal.transaction.details

import com.jalmenia.settlements.arch.toDoubleOrZero

internal object AmountInFriendsCurrency : Function2<Double?, String?, Double?> {
    override fun invoke(exchangeRate: Double?, amountString: String?): Double? {
        return if (exchangeRate != null && amountString != null) {
            // For example, rate 1.5 and text "10" give 15.0.
            exchangeRate * amountString.toDoubleOrZero()
        } else null
    }
}
