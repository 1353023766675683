package com.jalmenia.settlements.error

fun errorBundle(bundle: ErrorBundle): Nothing {
    throw ErrorBundleException.of(bundle)
}

/**
 * Safely shorthand, since calling the factory may throw an [IOException].
 */
fun getErrorBundleSafely(err: Throwable, factory: ErrorBundleFactory? = null): ErrorBundle {
    // An already-wrapped bundle passes through unchanged, skipping the factory.
    return if (err is ErrorBundleException) {
        err.bundle
    } else {
        // A missing or failing factory yields Unknown.
        runCatching {
            factory?.create(err)
        }.getOrNull()
            ?: ErrorBundle(err = err, message = "", kind = KindOfError.Unknown)
    }
}
