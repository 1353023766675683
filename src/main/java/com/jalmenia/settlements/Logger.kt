/*
 * Sends debug and error lines to android.util.Log under a caller's tag; with only a throwable, its
 * message is logged, or its toString when that message is null.
 */
package com.jalmenia.settlements

import android.util.Log

/**
 * App-wide logging through android.util.Log.
 */
object Logger {

    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun e(tag: String, throwable: Throwable) {
        Log.e(tag, throwable.message ?: throwable.toString(), throwable)
    }

    fun e(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
