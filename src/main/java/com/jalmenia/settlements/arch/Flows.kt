package com.jalmenia.settlements.arch

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Blocks the calling thread until the flow emits its first value, for the few places (a theme set
 * before a window is drawn) that need a value synchronously.
 */
fun <T> Flow<T>.blockingFirst(): T = runBlocking { first() }

object Flows {

    fun <T> blockingFirst(flow: Flow<T>): T = flow.blockingFirst()
}
