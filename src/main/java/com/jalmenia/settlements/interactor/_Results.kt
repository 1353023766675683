/*
 * Chainable hooks that run a block on a Result's success data or failure bundle, then return the
 * same Result unchanged.
 */
package com.jalmenia.settlements.interactor

import com.jalmenia.settlements.error.ErrorBundle

suspend inline fun <T> Result<T>.onSuccess(block: suspend (T) -> Unit): Result<T> {
    if (this is Result.Success) block(data)
    return this
}

suspend inline fun <T> Result<T>.onSuccessNonNull(block: suspend (T) -> Unit): Result<T> {
    // Skips the block when the success data is null.
    if (this is Result.Success) data?.let { block(it) }
    return this
}

inline fun <T> Result<T>.onFailure(block: (ErrorBundle) -> Unit): Result<T> {
    if (this is Result.Failure) block(errBundle)
    return this
}
