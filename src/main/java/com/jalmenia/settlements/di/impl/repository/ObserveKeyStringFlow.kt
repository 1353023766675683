/*
 * Streams the nullable String kept in SharedPreferences, starting with its current value and
 * rereading after each change to `key`. Reads happen on the IO dispatcher, and the listener is
 * removed in `finally` when collection ends or is cancelled.
 */
package com.jalmenia.settlements.di.impl.repository

import android.content.SharedPreferences
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

private suspend fun FlowCollector<String?>.observeStringKeyFlow(
	prefs: SharedPreferences,
	key: String,
	keyInlined: String,
	defValue: String?
) {
	val observerChannel = Channel<Unit>(Channel.CONFLATED)
	val observer = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
		if (changedKey == key) observerChannel.offer(Unit)
	}
	// This initial signal makes the loop emit the stored value before any change occurs.
	observerChannel.offer(Unit)

	val flowContext = coroutineContext
	withContext(Dispatchers.IO) {
		prefs.registerOnSharedPreferenceChangeListener(observer)
		try {
			for (el in observerChannel) {
				// A missing entry returns defValue, which may be null, so null can reach the
				// collector.
				val result = prefs.getString(keyInlined, defValue)
				withContext(flowContext) {
					emit(result)
				}
			}
		} finally {
			prefs.unregisterOnSharedPreferenceChangeListener(observer)
		}
	}
}
