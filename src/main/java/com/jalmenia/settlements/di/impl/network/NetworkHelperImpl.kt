/*
 * Reports whether the device has a connected network, both as a one-off check and as a stream of
 * updates. The stream registers a broadcast receiver for connectivity changes and pushes a signal
 * into a channel on each broadcast. On every signal it re-reads the current state with isAvailable
 * and emits it. The receiver is registered only while the stream's body is running.
 */
package com.jalmenia.settlements.di.impl.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.jalmenia.settlements.network.NetworkHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

class NetworkHelperImpl(
    private val context: Context
) : NetworkHelper {

    override suspend fun isAvailable(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE)
                as? ConnectivityManager
        // A missing service or no active network both yield false.
        return connectivityManager?.activeNetworkInfo?.isConnected ?: false
    }

    override fun observeAvailability(): Flow<Boolean> {
        return flow {
            val filter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
            // CONFLATED keeps only the latest signal, so a burst of broadcasts during one check
            // causes one more check, not many.
            val callbacksChannel = Channel<Unit>(Channel.CONFLATED)
            val callback = object : BroadcastReceiver() {
                override fun onReceive(ctx: Context?, intent: Intent?) {
                    if (intent?.action == "android.net.conn.CONNECTIVITY_CHANGE") {
                        callbacksChannel.offer(Unit)
                    }
                }
            }
            // Emit the current state once before any broadcast arrives
            callbacksChannel.offer(Unit)

            val scopeContext = coroutineContext
            withContext(Dispatchers.IO) {
                context.registerReceiver(callback, filter)
                try {
                    for (item in callbacksChannel) {
                        val available = isAvailable()
                        // Emit back on the collector's context
                        withContext(scopeContext) {
                            emit(available)
                        }
                    }
                } finally {
                    // Runs on cancellation too, so stopping collection unregisters the receiver.
                    context.unregisterReceiver(callback)
                }
            }
        }
    }
}
