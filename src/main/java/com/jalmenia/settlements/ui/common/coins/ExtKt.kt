/*
 * Sends a synthetic ACTION_CANCEL to a RecyclerView so that any touch or drag gesture already in
 * progress is abandoned.
 */
package com.jalmenia.settlements.ui.common.coins

import android.os.SystemClock
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.cleanupTouches() {
    val time = SystemClock.uptimeMillis()
    MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, 0f, 0f, 0).also { onTouchEvent(it) }.recycle()
}
