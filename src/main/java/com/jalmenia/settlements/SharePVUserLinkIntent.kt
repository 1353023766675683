package com.jalmenia.settlements

import android.content.Context
import android.content.Intent

/**
 * A chooser for sending a person's sync link as plain text to another app: the same chooser as a group's link.
 */
fun createSharePVUserLinkIntent(context: Context, link: String): Intent = context.createShareGroupLinkIntent(link)
