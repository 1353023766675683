/*
 * Builds CurrencyRatio values from exchange rates that all share one base, given as raw JSON with
 * "base" and "rates" fields or as a parsed CurrencyRates. The single-pair methods look up both
 * codes and divide. The all-pairs methods gather a code-to-rate map and pass it to convert, which
 * pairs distinct Currency constants.
 */
package com.jalmenia.settlements.di.impl.repository

import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.CurrencyRatio
import com.jalmenia.settlements.model.api.CurrencyRates
import org.json.JSONObject

object CurrencyRatioJsonParser {

    fun parseSingle(json: String, curr1: Currency, curr2: Currency): CurrencyRatio {
        val jobj = JSONObject(json).getJSONObject("rates")
        val curr1Rate = jobj.getDouble(curr1.code)
        val curr2Rate = jobj.getDouble(curr2.code)

        // Both rates are per one base unit, so their quotient converts curr1 to curr2: with USD
        // 1.1 and GBP 0.85, USD to GBP gives 0.85 / 1.1 ≈ 0.773.
        val rate = curr2Rate / curr1Rate
        return CurrencyRatio(curr1, curr2, rate)
    }

    fun convertSingle(currencyRates: CurrencyRates, curr1: Currency, curr2: Currency): CurrencyRatio {
        // Throws if either code is absent from the map.
        val curr1Rate = currencyRates.rates[curr1.code]!!
        val curr2Rate = currencyRates.rates[curr2.code]!!

        val rate = curr2Rate / curr1Rate
        return CurrencyRatio(curr1, curr2, rate)
    }

    fun parseAll(json: String): List<CurrencyRatio> {
        val jobj = JSONObject(json)
        val baseCurrency = Currency.valueOf(jobj.getString("base"))
        val ratesMap = mutableMapOf<String, Double>()
        val rates = jobj.getJSONObject("rates")
        // Codes with no matching Currency stay in the map but are never looked up by convert.
        rates.keys().forEach { currCode ->
            ratesMap[currCode] = rates.getDouble(currCode)
        }

        return convert(baseCurrency, ratesMap)
    }

    fun convertAll(currencyRates: CurrencyRates): List<CurrencyRatio> {
        return convert(Currency.valueOf(currencyRates.base), currencyRates.rates)
    }

    private fun convert(base: Currency, ratesMap: Map<String, Double>): List<CurrencyRatio> {
        val currValues = Currency.values()
        val ratios = mutableListOf<CurrencyRatio>()

        currValues.forEach { c1 ->
            currValues.forEach { c2 ->
                if (c1 != c2) {
                    // The base gets rate 1.0 because the rates map need not list the base itself.
                    val rate1 = if (c1 == base)
                        1.0
                    else
                        runCatching { ratesMap[c1.code] }.getOrNull()

                    val rate2 = if (c2 == base)
                        1.0
                    else
                        runCatching { ratesMap[c2.code] }.getOrNull()

                    // Pairs with a missing rate are skipped, so the list can hold fewer than n ×
                    // (n − 1) ratios for n constants.
                    if (rate1 != null && rate2 != null) {
                        val rate = rate2 / rate1
                        ratios.add(CurrencyRatio(c1, c2, rate))
                    }
                }
            }
        }

        return ratios
    }
}
