/*
 * Completion listener for a string task that logs the result under the "FCMService" tag at debug
 * level. Failed tasks are ignored, so their result is never read.
 */
package com.jalmenia.settlements.ui

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.jalmenia.settlements.Logger

internal object FcmTokenLogger : OnCompleteListener<String> {
    override fun onComplete(it: Task<String>) {
        if (it.isSuccessful) {
            Logger.d("FCMService", "current token = ${it.result}")
        }
    }
}
