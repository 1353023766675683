/*
 * Maps each stored numeric preference to a SortOrder and emits one value downstream for every
 * upstream value.
 */
package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.model.SortOrder
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
internal class PersonalSortOrderFlow(
	private val upstream: Flow<Number>
) : Flow<SortOrder> {
	override suspend fun collect(collector: FlowCollector<SortOrder>) {
		upstream.collect { value ->
			 // Stored value: 0 = by name, 1 = by date, anything else = shuffled
			 val sortOrder = when (value.toInt()) {
				 0 -> SortOrder.BY_NAME
				 1 -> SortOrder.BY_DATE
				 else -> SortOrder.SHUFFLED
			 }
			 collector.emit(sortOrder)
		}
	}
}
