/*
 * Declares two operations: enqueue a full sync, or cancel everything.
 */
package com.jalmenia.settlements.sync

interface SyncWorkerManager {

    fun enqueueFullSync()

    fun cancelAll()
}
