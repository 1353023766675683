/*
 * Turns a flow of stored numbers into ExpenseSortOrder values, emitting one order for each
 * upstream number.
 */
package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.model.ExpenseSortOrder
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
class ExpenseSortOrderFlow(
    private val upstream: Flow<Number?>,
) : Flow<ExpenseSortOrder> {
    override suspend fun collect(collector: FlowCollector<ExpenseSortOrder>) {
        upstream.collect { orderNumber ->
            val order = when (orderNumber!!.toInt()) {
                0 -> ExpenseSortOrder.BY_DATE
                1 -> ExpenseSortOrder.BY_BALANCE
                else -> ExpenseSortOrder.SHUFFLED
            }
            collector.emit(order)
        }
    }
}
