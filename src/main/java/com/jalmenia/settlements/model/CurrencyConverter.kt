/*
 * Maps a Currency to its numeric id and back. An unknown id falls back to USD, so 99 becomes USD.
 */
package com.jalmenia.settlements.model

class CurrencyConverter {
    fun fromCurrency(currency: Currency): Long {
        return currency.id
    }

    fun toCurrency(currencyId: Long): Currency {
        return Currency.values().find { it.id == currencyId } ?: Currency.USD
    }
}
