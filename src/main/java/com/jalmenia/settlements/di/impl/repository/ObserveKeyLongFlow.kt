/*
 * Emits the Long stored in SharedPreferences once at start and again each time the listener sees
 * `key` change. A conflated channel carries wake-up signals, which a loop on the IO dispatcher
 * turns into reads of `keyInlined`.
 */
package com.jalmenia.settlements.di.impl.repository

import android.content.SharedPreferences
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

private suspend fun FlowCollector<Long>.observeLongKeyFlow(
	prefs: SharedPreferences,
	key: String,
	keyInlined: String,
	defValue: Long
) {
	// Conflated, so several changes before the loop reads collapse into one reread of the latest
	// value.
	val observerChannel = Channel<Unit>(Channel.CONFLATED)
	val observer = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
		if (changedKey == key) observerChannel.offer(Unit)
	}
	observerChannel.offer(Unit)

	val flowContext = coroutineContext
	withContext(Dispatchers.IO) {
		prefs.registerOnSharedPreferenceChangeListener(observer)
		try {
			for (el in observerChannel) {
				val result = prefs.getLong(keyInlined, defValue)
				// Emits in the collector's captured context, because a flow must not emit from
				// another context.
				withContext(flowContext) {
					emit(result)
				}
			}
		} finally {
			prefs.unregisterOnSharedPreferenceChangeListener(observer)
		}
	}
}
