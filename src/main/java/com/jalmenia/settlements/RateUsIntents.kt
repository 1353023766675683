package com.jalmenia.settlements

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens this app's page in the store app, or in a browser when no store app is installed. Null
 * when nothing on the device can open either.
 */
fun Context.createRateUsIntent(): Intent? {
    val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
    if (marketIntent.resolveActivity(packageManager) != null) {
        return marketIntent
    }
    val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
    return if (webIntent.resolveActivity(packageManager) != null) webIntent else null
}
