/*
 * Forwards every touch event on a view to a gesture detector and reports it handled whenever the
 * detector consumes it.
 */
package com.jalmenia.settlements.ui.user

import android.view.MotionEvent
import android.view.View
import androidx.core.view.GestureDetectorCompat

class GestureTouchListener(private val gestureDetector: GestureDetectorCompat): View.OnTouchListener{
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }
}
