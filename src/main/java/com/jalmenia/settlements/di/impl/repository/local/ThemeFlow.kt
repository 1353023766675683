/*
 * Converts each stored numeric theme id into a Theme and emits it downstream.
 */
package com.jalmenia.settlements.di.impl.repository.local

import com.jalmenia.settlements.model.Theme
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
internal class ThemeFlow(
	private val upstream: Flow<Number>
) : Flow<Theme> {
	override suspend fun collect(collector: FlowCollector<Theme>) {
		upstream.collect { value ->
			val theme = Theme.values().firstOrNull { it.id == value.toLong() } ?: Theme.CLASSIC
			collector.emit(theme)
		}
	}
}
