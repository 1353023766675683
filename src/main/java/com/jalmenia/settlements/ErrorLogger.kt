/*
 * Error sink whose default implementation sends each throwable to Logger.e, tagged
 * DefaultErrorLogger when no tag is given.
 */
package com.jalmenia.settlements

interface ErrorLogger {
    fun log(err: Throwable)
}

fun obtainErrorLogger(tag: String? = null): ErrorLogger =
    object : ErrorLogger {
        override fun log(err: Throwable) {
            Logger.e(tag ?: "DefaultErrorLogger", err)
        }
    }
