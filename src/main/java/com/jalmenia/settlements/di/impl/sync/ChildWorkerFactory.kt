/*
 * The contract for building one kind of Worker from the app context and WorkManager's parameters.
 */
package com.jalmenia.settlements.di.impl.sync

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

interface ChildWorkerFactory {
    fun create(appContext: Context, params: WorkerParameters): Worker
}
