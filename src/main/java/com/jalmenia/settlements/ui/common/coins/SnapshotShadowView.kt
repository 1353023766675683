/*
 * Supplies a drag shadow bitmap rendered from a view, scaled to a fixed size when one is given;
 * the drag and drop callbacks do nothing.
 */
package com.jalmenia.settlements.ui.common.coins

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.Size
import android.view.View

import androidx.core.view.drawToBitmap

import com.jalmenia.settlements.view.drag_drop.ShadowView

class SnapshotShadowView(
    private val view: View,
    private val size: Size? = null,
) : ShadowView {

    override fun getSnapshot(): Bitmap {
        val bitmap = view.drawToBitmap()
        // A null source rect stretches the whole snapshot to fill size, ignoring aspect ratio, and
        // the unscaled bitmap is recycled.
        if (size != null) {
            val scaledBitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
            val rect = Rect(0, 0, size.width, size.height)
            val canvas = Canvas(scaledBitmap)
            canvas.drawBitmap(bitmap, null, rect, null)
            bitmap.recycle()
            return scaledBitmap
        }
        return bitmap
    }

    override fun onDragged() {}

    override fun onDropped() {}
}
