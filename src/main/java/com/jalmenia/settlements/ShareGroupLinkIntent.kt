package com.jalmenia.settlements

import android.content.Context
import android.content.Intent

/**
 * A chooser for sending the group's join link as plain text to another app.
 */
fun Context.createShareGroupLinkIntent(link: String): Intent {
    val sendIntent = Intent(Intent.ACTION_SEND)
        .putExtra(Intent.EXTRA_TEXT, link)
        .setType("text/plain")
    return Intent.createChooser(sendIntent, getString(R.string.share))
}
