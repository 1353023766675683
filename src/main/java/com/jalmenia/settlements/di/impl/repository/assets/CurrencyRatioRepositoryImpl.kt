/*
 * Serves currency ratios from a JSON file bundled in the app's assets. Bytes are read on the IO
 * dispatcher, then the UTF-8 text goes to CurrencyRatioJsonParser on the Default dispatcher. Every
 * lookup rereads and reparses the whole file, with nothing cached, and both save methods throw
 * UnsupportedOperationException.
 */
package com.jalmenia.settlements.di.impl.repository.assets

import android.content.Context
import com.jalmenia.settlements.di.impl.repository.CurrencyRatioJsonParser
import com.jalmenia.settlements.model.Currency
import com.jalmenia.settlements.model.CurrencyRatio
import com.jalmenia.settlements.repository.CurrencyRatioRepository
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CurrencyRatioRepositoryImpl(private val context: Context) : CurrencyRatioRepository {

    private suspend fun readAssetsJson() = withContext(Dispatchers.IO) {
        // use closes the asset stream even when reading throws; a missing asset makes open throw
        // IOException.
        context.assets.open(ASSETS_JSON_FILE).use { it.readBytes() }.toString(Charsets.UTF_8)
    }

    private suspend fun parseAll(json: String) = withContext(Dispatchers.Default) {
        CurrencyRatioJsonParser.parseAll(json)
    }

    private suspend fun parseSingle(json: String, curr1: Currency, curr2: Currency) =
        withContext(Dispatchers.Default) {
            CurrencyRatioJsonParser.parseSingle(json, curr1, curr2)
        }

    override suspend fun getAllRatios() = parseAll(readAssetsJson())

    override suspend fun getRatio(curr1: Currency, curr2: Currency) =
        parseSingle(readAssetsJson(), curr1, curr2)

    override suspend fun saveRatios(ratios: List<CurrencyRatio>) =
        throw UnsupportedOperationException("Saving is not supported")

    override suspend fun saveRatio(ratio: CurrencyRatio) =
        throw UnsupportedOperationException("Saving is not supported")

    private companion object {
        // Path is relative to the assets root, so renaming the bundled file means changing this
        // constant.
        const val ASSETS_JSON_FILE = "json/currency_ratio_2019_12_04.json"
    }
}
