/*
 * Maps a flow of stored currency codes to Currency values, emitting one value for each upstream
 * string, in order.
 */
package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.model.Currency
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

@OptIn(InternalCoroutinesApi::class)
class DefaultCurrencyFlow(
    private val upstream: Flow<String?>,
) : Flow<Currency> {
    override suspend fun collect(collector: FlowCollector<Currency>) {
        upstream.collect { currencyCode ->
            val currency = withContext(Dispatchers.Default) {
                currencyCode?.let {
                    Currency.ofCode(it)
                } ?: Currency.USD
            }
            collector.emit(currency)
        }
    }
}
