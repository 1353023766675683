/*
 * Wraps an ErrorBundle in a Throwable so it can be thrown, and instances can only be made through
 * of because the constructor is private.
 */
package com.jalmenia.settlements.error

class ErrorBundleException private constructor(
    val bundle: ErrorBundle,
): Throwable() {


    companion object {

        fun of(bundle: ErrorBundle): ErrorBundleException = ErrorBundleException(bundle)
    }
}
