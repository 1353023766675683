/*
 * Fetches today's currency rates from the remote API and turns them into CurrencyRatio values,
 * either every ratio or the one for a given pair. Each read formats the current date, passes it to
 * the API, then runs the conversion in CurrencyRatioJsonParser on the Default dispatcher. Writes
 * are not supported and throw.
 */
package com.jalmenia.settlements.di.impl.repository.remote

import com.jalmenia.settlements.di.impl.api.ApiService
import com.jalmenia.settlements.di.impl.repository.CurrencyRatioJsonParser
import com.jalmenia.settlements.di.modules.NetworkModule
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.CurrencyRatio
import com.jalmenia.settlements.model.api.CurrencyRates
import com.jalmenia.settlements.repository.CurrencyRatioRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

class CurrencyRatioRepositoryImpl(private val api: ApiService) :
    CurrencyRatioRepository {
    /**
     * withContext suspends the caller until the parser finishes on the Default pool and returns
     * its result unchanged.
     */
    private suspend fun parseSingle(currencyRates: CurrencyRates, curr1: Currency, curr2: Currency) =
        withContext(Dispatchers.Default) {
            return@withContext CurrencyRatioJsonParser.convertSingle(currencyRates, curr1, curr2)
        }

    private suspend fun parseAll(currencyRates: CurrencyRates) =
        withContext(Dispatchers.Default) {
            return@withContext CurrencyRatioJsonParser.convertAll(currencyRates)
        }

    override suspend fun getAllRatios(): List<CurrencyRatio> {
        val date: Date = Date()
        // Uses the device's default time zone, so the requested day follows the local clock.
        val curDate: String = NetworkModule.DATE_SHORT_FORMATTER.format(date)

        // No exception handling here, so a failed network call propagates to the caller of
        // getAllRatios.
        val rates: CurrencyRates = api.getCurrencyRates(curDate)

        return parseAll(rates)
    }

    override suspend fun getRatio(curr1: Currency, curr2: Currency): CurrencyRatio {
        val date: Date = Date()
        val curDate: String = NetworkModule.DATE_SHORT_FORMATTER.format(date)

        // Same request as getAllRatios; the pair is picked out only after the full rate set
        // arrives.
        val rates: CurrencyRates = api.getCurrencyRates(curDate)

        return parseSingle(rates, curr1, curr2)
    }

    /**
     * Always throws, so callers cannot persist ratios through this repository.
     */
    override suspend fun saveRatios(ratios: List<CurrencyRatio>) {
        throw UnsupportedOperationException("Saving is not supported")
    }

    override suspend fun saveRatio(ratio: CurrencyRatio): Long {
        throw UnsupportedOperationException("Saving is not supported")
    }
}
