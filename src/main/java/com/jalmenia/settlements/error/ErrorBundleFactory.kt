package com.jalmenia.settlements.error

import java.io.IOException

/**
 * Implementations may throw IOException; getErrorBundleSafely catches it and falls back.
 */
interface ErrorBundleFactory {

    /**
     * Assembles an [ErrorBundle] from the given [err].
     * @param err The source error.
     * @return The constructed bundle.
     */
    @Throws(IOException::class)
    fun create(err: Throwable): ErrorBundle

}
