/*
 * Turns touch events on a view into a tap or a single move callback, unless the lock check blocks
 * touches. ACTION_DOWN records the start point and clears the ignore flag. The first move beyond
 * the slop fires onMove once, and the rest of that gesture is then ignored. Lifting within the
 * slop fires onTap.
 */
package com.jalmenia.settlements.ui.common.coins

import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import kotlin.math.pow
import kotlin.math.sqrt

class CoinTouch(
    val locked: () -> Boolean,
    val onMove: (View) -> Unit,
    val onTap: (View) -> Unit
) : View.OnTouchListener {

    private var initialTouchX: Float = -1f
    private var initialTouchY: Float = -1f
    private var initialTouchTime: Long = -1L
    /**
     * Set once a gesture has fired its move or ended, so later events of the same gesture return
     * false and fire nothing.
     */
    private var ignoreTouchEvents: Boolean = false

    private fun distance(fromX: Float, fromY: Float, toX: Float, toY: Float): Float {
        return sqrt((toX - fromX).pow(2) + (toY - fromY).pow(2))
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (locked()) {
            return false
        }
        when (event.action) {
            ACTION_DOWN -> {
                ignoreTouchEvents = false
                initialTouchTime = event.eventTime
                initialTouchX = event.x
                initialTouchY = event.y
                // Returning true claims the gesture, so the view goes on receiving the move and up
                // events.
                return true
            }
            ACTION_MOVE -> {
                if (ignoreTouchEvents) {
                    return false
                }
                if (distance(initialTouchX, initialTouchY, event.x, event.y) > TOUCH_MOVE_SLOP) {
                    ignoreTouchEvents = true
                    dispatchMove(v)
                    return false
                }
                return true
            }
            ACTION_CANCEL, ACTION_UP -> {
                if (ignoreTouchEvents) {
                    return false
                }
                // Example: a down at (0,0) and an up at (20,20) are about 28.3 apart, within the
                // 30 slop, so that counts as a tap; a cancel never taps.
                if (event.action == ACTION_UP &&
                    distance(initialTouchX, initialTouchY, event.x, event.y) <= TOUCH_MOVE_SLOP
                ) {
                    dispatchTap(v)
                }
                ignoreTouchEvents = true
                return false
            }
            else -> {
                return false
            }
        }
    }

    private fun dispatchTap(view: View) {
        onTap(view)
    }

    private fun dispatchMove(view: View) {
        onMove(view)
    }

    private companion object {
        // Distance a touch may travel from where it started and still count as a tap
        const val TOUCH_MOVE_SLOP = 30f
    }
}
