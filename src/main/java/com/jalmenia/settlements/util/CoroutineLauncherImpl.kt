/*
 * Launches blocks in one shared main-dispatcher scope, adding the caller's context and the
 * handler.
 */
package com.jalmenia.settlements.util

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CoroutineLauncherImpl : CoroutineLauncher {

    val scope = CoroutineScope(Dispatchers.Main)

    override fun launch(
        context: CoroutineContext,
        errHandler: CoroutineExceptionHandler,
        block: suspend () -> Unit
    ) {
        // Later elements win, so the caller's context can replace the main dispatcher, and
        // errHandler replaces any handler in that context.
        scope.launch(scope.coroutineContext + context + errHandler) {
            block()
        }
    }
}
