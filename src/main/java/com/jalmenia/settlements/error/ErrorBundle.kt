/*
 * Holds a throwable with its message and KindOfError, and reThrow throws that same stored
 * throwable rather than a wrapper.
 */
package com.jalmenia.settlements.error

data class ErrorBundle(
    val err: Throwable,
    val message: String,
    val kind: KindOfError,
) {

    fun reThrow(): Nothing = throw err
}
