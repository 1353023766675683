/*
 * Supplies a ShadowView for each view that snapshots the view into a bitmap and hides the real
 * view while it is dragged. onDragged records the view's visibility and hides the view only if it
 * was VISIBLE. onDropped makes it visible again only in that case, so a view that started
 * INVISIBLE or GONE is left as it was.
 */
package com.jalmenia.settlements.view.drag_drop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public final class DefaultShadowViewFactory implements ShadowViewFactory {
    @Override
    public ShadowView create(View view) {
        return new ShadowViewImpl(view);
    }

    private static class ShadowViewImpl implements ShadowView {
        final View view;
        int originVisibility;

        ShadowViewImpl(View view) {
            this.view = Preconditions.requireNotNull(view);
        }

        private Bitmap makeViewSnapshot(View view) {
            // Bitmap.createBitmap throws for a zero width or height, so the view must already be
            // measured with a non-empty size.
            Bitmap bmp = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bmp));
            return bmp;
        }

        @Override
        public Bitmap getSnapshot() {
            return makeViewSnapshot(view);
        }

        @Override
        public void onDragged() {
            originVisibility = view.getVisibility();
            if (originVisibility == View.VISIBLE)
                view.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onDropped() {
            if (originVisibility == View.VISIBLE)
                view.setVisibility(originVisibility);
        }
    }
}
