/*
 * Forwards a single value of any type to the flow collector it extends.
 */
package com.jalmenia.settlements.di.impl.repository

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Any?>.emitObservedValue(result: Any?) {
	emit(result)
}
