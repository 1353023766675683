/*
 * Exposes an untyped source flow as a flow of Int, wrapping each collector so that null values
 * become defValue.
 */
package com.jalmenia.settlements.di.impl.repository

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
internal class IntDefaultFlow(
    private val source: Flow<Any?>,
    val defValue: Int,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(IntDefaultCollector(collector, this))
    }
}
