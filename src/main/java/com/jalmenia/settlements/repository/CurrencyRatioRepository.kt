/*
 * Declares suspend storage and lookup of CurrencyRatio values, for one pair of currencies or for
 * all of them.
 */
package com.jalmenia.settlements.repository

import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.CurrencyRatio

interface CurrencyRatioRepository {
    suspend fun saveRatios(ratios: List<CurrencyRatio>)

    suspend fun saveRatio(ratio: CurrencyRatio): Long

    /**
     * The result is nullable, so callers must handle a pair with no ratio.
     */
    suspend fun getRatio(curr1: Currency, curr2: Currency): CurrencyRatio?

    suspend fun getAllRatios(): List<CurrencyRatio>
}
