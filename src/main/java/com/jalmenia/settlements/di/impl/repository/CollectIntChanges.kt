package com.jalmenia.settlements.di.impl.repository

import android.content.SharedPreferences
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * The Int counterpart of collectLongChanges: re-reads the preference on each signal and emits it
 * in the collector's context, keeping the listener registered only while collecting.
 */
internal suspend fun collectIntChanges(prefs: SharedPreferences, key: String, defValue: Int, collector: FlowCollector<Int>, observer: SharedPreferences.OnSharedPreferenceChangeListener, observerChannel: Channel<Unit>, flowContext: CoroutineContext) {
    prefs.registerOnSharedPreferenceChangeListener(observer)
    try {
        for (change in observerChannel) {
            val value = prefs.getInt(key, defValue)
            withContext(flowContext) {
                collector.emit(value)
            }
        }
    } finally {
        prefs.unregisterOnSharedPreferenceChangeListener(observer)
    }
}
