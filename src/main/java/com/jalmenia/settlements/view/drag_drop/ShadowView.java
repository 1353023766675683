package com.jalmenia.settlements.view.drag_drop;

import android.graphics.Bitmap;

/**
 * ShadowView represents a view which is used for previewing
 * what's target for the dragging, as well as a drag indicator.
 */
public interface ShadowView {

    /**
     * Gets a Bitmap snapshot of a view.
     *
     * @return Bitmap snapshot.
     */
    Bitmap getSnapshot();

    /**
     * Called after ShadowView appears and starts being dragged.
     *
     * @see #onDropped()
     */
    void onDragged();

    /**
     * Called after dragging is finished or it's dropped.
     *
     * @see #onDragged()
     */
    void onDropped();
}
