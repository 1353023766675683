/*
 * Turns a SharedPreferences key into a cold Flow that emits the current value on collection and
 * again after each change to that key. Each collection adds its own change listener, which signals
 * a conflated channel; values are read on Dispatchers.IO, and the listener is removed when
 * collection ends.
 */
package com.jalmenia.settlements.di.impl.repository

import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

private fun <T> SharedPreferences.observeKey(
    key: String,
    getter: suspend SharedPreferences.() -> T
): Flow<T> = flow {
    // Conflated, so several changes during one read collapse into a single re-read instead of
    // queuing.
    val observerChannel = Channel<Unit>(Channel.CONFLATED)

    val observer = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) {
            observerChannel.offer(Unit)
        }
    }

    // Seeds the channel so the first loop pass emits the current value before any change happens.
    observerChannel.offer(Unit)

    // Kept so emit runs in the collector's context, since a flow builder may not emit from another
    // context.
    val flowContext = coroutineContext

    // Values are read on IO and emitted back in the collector's context.
    withContext(Dispatchers.IO) {
        registerOnSharedPreferenceChangeListener(observer)
        try {
            for (unit in observerChannel) {
                val value = getter()
                withContext(flowContext) { emit(value) }
            }
        } finally {
            // Also runs on cancellation, so the listener never outlives the collection.
            unregisterOnSharedPreferenceChangeListener(observer)
        }
    }
}

fun SharedPreferences.flowOfString(key: String, defValue: String? = null) =
    observeKey(key) { getString(key, defValue) }

fun SharedPreferences.flowOfInt(key: String, defValue: Int) =
    observeKey(key) { getInt(key, defValue) }.map { it ?: defValue }

fun SharedPreferences.flowOfLong(key: String, defValue: Long) =
    observeKey(key) { getLong(key, defValue) }.map { it ?: defValue }

fun SharedPreferences.flowOfBoolean(key: String, defValue: Boolean) =
    observeKey(key) { getBoolean(key, defValue) }.map { it ?: defValue }
