package com.jalmenia.settlements.di.impl.repository

import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

inline fun <T> SharedPreferences.observeKey(
    key: String,
    crossinline getter: suspend SharedPreferences.() -> T
): Flow<T> = flow {
    val flowContext = coroutineContext
    // Conflated, so changes arriving before the getter runs collapse into one read of the latest
    // value, and offer never blocks the listener.
    val observerChannel = Channel<Unit>(Channel.CONFLATED)
    val observer = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
        if (changedKey == key) {
            observerChannel.offer(Unit)
        }
    }
    withContext(Dispatchers.IO) {
        registerOnSharedPreferenceChangeListener(observer)
        try {
            // Nothing is sent before the first change, so this emits only after the key changes,
            // never the value present at collection start.
            for (value in observerChannel) {
                val result = getter()
                // Values are emitted back on the collector's context.
                withContext(flowContext) {
                    emit(result)
                }
            }
        } finally {
            // Runs on cancellation too, so the listener is removed when collection stops.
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
