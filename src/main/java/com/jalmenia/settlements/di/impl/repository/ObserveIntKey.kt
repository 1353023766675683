package com.jalmenia.settlements.di.impl.repository

import android.content.SharedPreferences
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

internal suspend fun FlowCollector<Int>.observeIntKey(prefs: SharedPreferences, key: String, defValue: Int) {
    // CONFLATED keeps at most one pending signal, so a burst of changes collapses into a single
    // re-read.
    val observerChannel = Channel<Unit>(Channel.CONFLATED)
    // Only changes to the watched key send a signal.
    val observer = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) {
            observerChannel.offer(Unit)
        }
    }
    // Seed the channel so the current value is read once before any change.
    observerChannel.offer(Unit)
    // Captured before switching to IO, this is the collector's own context, which is where
    // emissions must happen.
    val flowContext = coroutineContext
    // Blocking preference reads run on the IO dispatcher.
    withContext(Dispatchers.IO) {
        collectIntChanges(prefs, key, defValue, this@observeIntKey, observer, observerChannel, flowContext)
    }
}
