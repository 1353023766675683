/*
 * Emits whatever value the shared reference holds when it is called to the wrapped collector, as
 * one suspendable step.
 */
package com.jalmenia.settlements.di.impl.repository

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class IntObserveEmitBlock(
    private val collector: FlowCollector<Any?>,
    private val result: Ref.ObjectRef<Any?>,
) {
    suspend operator fun invoke() {
        collector.emit(result.element)
    }
}
