/*
 * Reports each bound RecyclerView row to the fragment's DragLayout once the row has a layout, and
 * reports it removed when its holder is recycled. The DragLayout is looked up by id in the
 * fragment's view on every call, so that view must exist whenever these callbacks run.
 */
package com.jalmenia.settlements.ui.common.coins

import android.view.View

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.jalmenia.settlements.R
import com.jalmenia.settlements.view.drag_drop.DragLayout

internal class CoinViewHolderCallback(
    private val fragment: CoinsFragment
) : ViewHolderCallback {

    override fun onViewHolderBound(holder: RecyclerView.ViewHolder) {
        val itemView = holder.itemView
        // A row that is not laid out yet, or that has a pending layout, is reported after its next
        // layout pass; the listener removes itself so the row is reported only once.
        if (!ViewCompat.isLaidOut(itemView) || itemView.isLayoutRequested) {
            itemView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    itemView.removeOnLayoutChangeListener(this)
                    fragment.view!!.findViewById<DragLayout>(R.id.drag_layout).noteViewLaidOut(itemView)
                }
            })
        } else {
            fragment.view!!.findViewById<DragLayout>(R.id.drag_layout).noteViewLaidOut(holder.itemView)
        }
    }

    override fun onViewHolderRecycled(holder: RecyclerView.ViewHolder) {
        fragment.view!!.findViewById<DragLayout>(R.id.drag_layout).noteViewRemoved(holder.itemView)
    }
}
