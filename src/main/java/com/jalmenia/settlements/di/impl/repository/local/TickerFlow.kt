/*
 * Emits Unit every interval milliseconds until the collector is cancelled, with the first tick
 * after one full interval.
 */
package com.jalmenia.settlements.di.impl.repository.local

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

internal fun ticker(interval: Long): Flow<Unit> = flow {
	while (coroutineContext.isActive) {
		delay(interval)
		emit(Unit)
	}
}
