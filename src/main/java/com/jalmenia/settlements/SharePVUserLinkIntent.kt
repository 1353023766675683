package com.jalmenia.settlements

import android.content.Context
import android.content.Intent

/**
 * A chooser for sending a person's sync link as plain text to another app.
 */
fun createSharePVUserLinkIntent(context: Context, link: String): Intent {
    val sendIntent = Intent(Intent.ACTION_SEND)
        .putExtra(Intent.EXTRA_TEXT, link)
        .setType("text/plain")
    return Intent.createChooser(sendIntent, context.getString(R.string.share))
}
