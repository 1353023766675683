/*
 * Abstraction for starting a suspending block without waiting for it, with a required error
 * handler and optional extra context.
 */
package com.jalmenia.settlements.util

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface CoroutineLauncher {
    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        errHandler: CoroutineExceptionHandler,
        block: suspend () -> Unit
    )
}
