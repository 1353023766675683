/*
 * Registers the change listener and then, for each signal read from the channel, fetches the
 * current Long for the key and emits it. Unregistering sits in finally, so it runs whether the
 * loop ends by channel close, cancellation or an exception.
 */
package com.jalmenia.settlements.di.impl.repository

import android.content.SharedPreferences
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun collectLongChanges(prefs: SharedPreferences, key: String, defValue: Long, collector: FlowCollector<Long>, observer: SharedPreferences.OnSharedPreferenceChangeListener, observerChannel: Channel<Unit>, flowContext: CoroutineContext) {
    // The listener is registered before the loop starts reading, so no change made after this
    // point is lost.
    prefs.registerOnSharedPreferenceChangeListener(observer)
    try {
        // Each signal re-reads the preference and emits it in the collector's context.
        for (change in observerChannel) {
            val value = prefs.getLong(key, defValue)
            withContext(flowContext) {
                collector.emit(value)
            }
        }
    } finally {
        prefs.unregisterOnSharedPreferenceChangeListener(observer)
    }
}
