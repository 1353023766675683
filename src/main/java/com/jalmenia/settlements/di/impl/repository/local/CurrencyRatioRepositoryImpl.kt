/*
 * Implements CurrencyRatioRepository as a thin pass-through to CurrencyRatioDao: reads return what
 * the DAO returns, and writes hand the ratios to its insert calls.
 */
package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.db.CurrencyRatioDao
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.CurrencyRatio
import com.jalmenia.settlements.repository.CurrencyRatioRepository

class CurrencyRatioRepositoryImpl(
    private val dao: CurrencyRatioDao
) : CurrencyRatioRepository {
    override suspend fun getAllRatios(): List<CurrencyRatio> {
        return dao.getAllRatios()
    }

    /**
     * Only the two currencies' ids reach the DAO, curr1's first and curr2's second, and a null
     * result is passed on unchanged.
     */
    override suspend fun getRatio(curr1: Currency, curr2: Currency): CurrencyRatio? {
        return dao.getRatio(curr1.id, curr2.id)
    }

    override suspend fun saveRatios(ratios: List<CurrencyRatio>) {
        dao.insertRatios(ratios.map {
            it.copy(
                ratio = it.ratio
            )
        })
    }

    override suspend fun saveRatio(ratio: CurrencyRatio): Long {
        return dao.insertRatio(ratio)
    }
}
