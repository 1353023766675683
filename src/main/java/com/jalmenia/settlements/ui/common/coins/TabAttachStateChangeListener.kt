/*
 * Keeps the fragment's DragLayout in step with the child views that a RecyclerView attaches and
 * detaches. A detached view has its under-drag mark cleared and is reported removed. An attached
 * view is reported laid out at once if its layout is current, and otherwise after its next layout
 * pass.
 */
package com.jalmenia.settlements.ui.common.coins

import android.view.View

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.jalmenia.settlements.R
import com.jalmenia.settlements.view.drag_drop.DragLayout

internal class TabAttachStateChangeListener(
    private val fragment: CoinsFragment
) : RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewDetachedFromWindow(view: View) {
        // The under-drag mark is cleared before the removal report, so a detached view does not
        // stay marked.
        fragment.markViewIsUnderDrag(view, false)
        fragment.view!!.findViewById<DragLayout>(R.id.drag_layout).noteViewRemoved(view)
    }

    override fun onChildViewAttachedToWindow(view: View) {
        if (!ViewCompat.isLaidOut(view) || view.isLayoutRequested) {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removes itself first, so each attach reports the view only once.
                    view.removeOnLayoutChangeListener(this)
                    fragment.view!!.findViewById<DragLayout>(R.id.drag_layout).noteViewLaidOut(view)
                }
            })
        } else {
            fragment.view!!.findViewById<DragLayout>(R.id.drag_layout).noteViewLaidOut(view)
        }
    }
}
