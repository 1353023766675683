/*
 * Turns a boolean preference into a stream of values for a flow collector. The change listener
 * only signals a conflated channel. A loop on the IO dispatcher then reads the value and emits it
 * once per signal, and the first signal is queued up front.
 */
package com.jalmenia.settlements.di.impl.repository

import android.content.SharedPreferences
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal class BooleanPrefsObserver(
    private val prefs: SharedPreferences,
    private val key: String,
    private val keyInlined: String,
    private val defValue: Boolean,
) {
    suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        // Conflated, so a burst of changes before the loop wakes collapses into one read of the
        // latest value.
        val observerChannel = Channel<Unit>(Channel.CONFLATED)
        val observer = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
            if (changedKey == key) {
                observerChannel.offer(Unit)
            }
        }
        // Trigger an initial read before any preference change happens.
        observerChannel.offer(Unit)
        val context = coroutineContext

        withContext(Dispatchers.IO) {
            try {
                prefs.registerOnSharedPreferenceChangeListener(observer)

                // Nothing closes this local channel, so the loop runs until cancellation or a
                // failing emit, and finally then removes the listener.
                for (v in observerChannel) {
                    val value = prefs.getBoolean(keyInlined, defValue)
                    withContext(context) { collector.emit(value) }
                }
            } finally {
                prefs.unregisterOnSharedPreferenceChangeListener(observer)
            }
        }
    }
}
