/*
 * Contract for anything that returns a Bitmap snapshot on request.
 */
package com.jalmenia.settlements.ui

import android.graphics.Bitmap

interface SnapshotProducer {
    fun makeSnapshot(): Bitmap
}
