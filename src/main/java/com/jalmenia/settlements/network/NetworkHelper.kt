/*
 * Declares a suspending check of network availability and a Flow that emits availability as
 * Boolean values.
 */
package com.jalmenia.settlements.network

import kotlinx.coroutines.flow.Flow

interface NetworkHelper {

    suspend fun isAvailable(): Boolean

    fun observeAvailability(): Flow<Boolean>
}
