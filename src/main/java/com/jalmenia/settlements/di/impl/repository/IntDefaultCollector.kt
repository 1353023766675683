/*
 * Adapts an untyped collector to an Int one, replacing null with the owning flow's default value.
 */
package com.jalmenia.settlements.di.impl.repository

import kotlinx.coroutines.flow.FlowCollector

internal class IntDefaultCollector(
    private val collector: FlowCollector<Int>,
    private val owner: IntDefaultFlow,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // A non-null value that is not an Int fails this cast.
        collector.emit((value as Int?) ?: owner.defValue)
    }
}
