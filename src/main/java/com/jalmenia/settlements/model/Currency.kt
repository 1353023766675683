/*
 * The supported currencies, each with a numeric id, a three-letter code and a string resource for
 * its display name.
 */
package com.jalmenia.settlements.model

import com.jalmenia.settlements.R

/**
 * CurrencyConverter stores the id, so every id must stay unique and must not change.
 */
enum class Currency(val id: Long, val code: String, val nameId: Int) {
    USD(1, "USD", R.string.dollar),
    BYN(2, "BYN", R.string.belarussian_rouble),
    EUR(3, "EUR", R.string.euro),
    RUB(4, "RUB", R.string.russian_rouble),
    PLN(5, "PLN", R.string.zloty),
    BRL(6, "BRL", R.string.brazilian_real),
    CAD(7, "CAD", R.string.canadian_dollar),
    NOK(8, "NOK", R.string.norwegian_krone),
    TRY(9, "TRY", R.string.turkish_lira),
    UAH(10, "UAH", R.string.ukrainian_hrivna),
    GBP(11, "GBP", R.string.pound_sterling),
    CZK(12, "CZK", R.string.czech_krone),
    CNY(13, "CNY", R.string.сhinese_yuan);

    companion object {
        /**
         * Matches the code without regard to case, so "eur" returns EUR. Returns null when no
         * currency matches.
         */
        fun ofCode(code: String): Currency? {
            return values().find { it.code.equals(code, true) }
        }
    }
}
