/*
 * Play services failure listener that only logs the exception under the "MainActivity" tag.
 */
package com.jalmenia.settlements.ui

import com.google.android.gms.tasks.OnFailureListener
import com.jalmenia.settlements.Logger

internal object DynamicLinksFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        Logger.e("MainActivity", "DynamicLinks failed", e)
    }
}
