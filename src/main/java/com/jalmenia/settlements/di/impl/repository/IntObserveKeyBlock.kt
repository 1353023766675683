/*
 * Runs the listening loop for an Int preference. It registers the given listener, then reads the
 * key once per channel signal. Each value goes to the emit step under the stored context, and the
 * listener, context and value are passed in shared references.
 */
package com.jalmenia.settlements.di.impl.repository

import android.content.SharedPreferences
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class IntObserveKeyBlock(
    private val prefs: SharedPreferences,
    private val collector: FlowCollector<Any?>,
    private val observer: Ref.ObjectRef<SharedPreferences.OnSharedPreferenceChangeListener>,
    private val observerChannel: Channel<Unit>,
    private val flowContext: Ref.ObjectRef<CoroutineContext>,
    private val key: String,
    private val defValue: Int,
) {
    suspend operator fun invoke() {
        prefs.registerOnSharedPreferenceChangeListener(observer.element)
        try {
            for (v in observerChannel) {
                // A fresh reference for each signal, so each emit step sees only its own read.
                val result = Ref.ObjectRef<Any?>()
                result.element = prefs.getInt(key, defValue)
                // Emit on the collector's original context.
                withContext(flowContext.element) { IntObserveEmitBlock(collector, result).invoke() }
            }
        } finally {
            // Runs on cancellation or failure as well, so the listener is removed once the loop
            // stops.
            prefs.unregisterOnSharedPreferenceChangeListener(observer.element)
        }
    }
}
