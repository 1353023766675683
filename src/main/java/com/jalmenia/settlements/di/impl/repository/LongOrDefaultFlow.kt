/*
 * Turns a flow of nullable Longs into plain Longs by swapping each null for defValue. For example,
 * upstream null, 7 with defValue 0 gives 0, 7.
 */
package com.jalmenia.settlements.di.impl.repository

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

@OptIn(InternalCoroutinesApi::class)
internal class LongOrDefaultFlow(
    private val upstream: Flow<Long?>,
    private val defValue: Long,
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect {
            collector.emit(it ?: defValue)
        }
    }
}
