/*
 * A RecyclerView that reorders its items while something is dragged over it. When a drag starts on
 * one of its own item views, it pins that view holder and freezes touch scrolling. As the drag
 * moves over another item, it schedules a delayed swap that runs only if the pointer stays on that
 * item for SWAP_DELAY. Moving to a different item, off all items or out of the list cancels the
 * pending swap, and a swap asks the DragAdapter to exchange the two adapter positions. onCleared
 * ends the mode, makes the holder recyclable again and tells the adapter shuffling is over.
 */
package com.jalmenia.settlements.view.drag_drop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class DragRecyclerView extends RecyclerView implements DragCallback {

    /**
     * Milliseconds, as postDelayed expects, that the pointer must rest on one item before the swap
     * runs.
     */
    private static final long SWAP_DELAY = 400;

    /**
     * Set by a successful onDragStarted and cleared in onCleared; while true, touch scrolling is
     * ignored and mDraggedViewHolder is expected to be non-null.
     */
    private boolean mInDragToSwapMode = false;
    /**
     * Off by default, so onDragStarted refuses every drag until setShufflingAllowed(true) is
     * called.
     */
    private boolean mShufflingAllowed = false;
    /**
     * Kept non-recyclable while dragging so RecyclerView does not rebind this holder to another
     * item mid-drag.
     */
    private ViewHolder mDraggedViewHolder;
    /**
     * The single pending delayed swap, or null; its target lets onDragMove tell whether the
     * pointer is still over the same item.
     */
    private SwapCallback mSwapCallback;

    public DragRecyclerView(Context context) {
        super(context);
    }

    public DragRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending callback before detaching keeps a swap from running on a list that
        // is no longer in a window.
        abortPendingSwap();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mInDragToSwapMode) {
            // Scrolling is frozen during drag to swap mode.
            return false;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public boolean onDragStarted(View dragContainer, View target, DragObject object) {
        // A drag is accepted only when it targets this list, no drag is already running, shuffling
        // is on, a layout manager exists and dragContainer is itself an item view rather than a
        // view nested inside one.
        if (target != DragRecyclerView.this) {
            return false;
        }
        if (mInDragToSwapMode) {
            return false;
        }
        if (!mShufflingAllowed) {
            return false;
        }
        LayoutManager lm = getLayoutManager();
        if (lm == null) {
            return false;
        }
        View child = lm.findContainingItemView(dragContainer);
        if (child != dragContainer) {
            // Only view holder can be dragged and shuffled. We're on sub view.
            return false;
        }
        if (mDraggedViewHolder != null) {
            throw new IllegalStateException("There is a dragged view holder already");
        }
        ViewHolder vh = getChildViewHolder(child);
        // Pinning the holder keeps getAdapterPosition meaningful for the dragged item until
        // onCleared releases it.
        vh.setIsRecyclable(false);
        mDraggedViewHolder = vh;
        mInDragToSwapMode = true;
        return true;
    }

    @Override
    public boolean onDrop(View dropTarget, DragObject object) {
        // Drop is not processed by us
        return false;
    }

    @Override
    public void onDragEntered(View dropTarget, DragObject object) {
    }

    @Override
    public void onDragMove(View dropTarget, DragObject object, float x, float y) {
        if (dropTarget != DragRecyclerView.this) {
            return;
        }
        if (mDraggedViewHolder == null) {
            return;
        }
        View child = findChildViewUnder(x, y);
        if (child == null) {
            // We're over margins.
            abortPendingSwap();
            return;
        }
        ViewHolder target = getChildViewHolder(child);
        // Example: the first move over item B posts a swap with B; further moves over B leave it
        // running; moving onto C removes B's callback and posts one for C, restarting the 400 ms
        // wait.
        boolean proceedWithScheduling = true;
        if (mSwapCallback != null) {
            if (mSwapCallback.target != target) {
                // Abort delayed swapping.
                abortPendingSwap();
            } else {
                // Pending swap is ongoing for this exact target.
                proceedWithScheduling = false;
            }
        }
        if (proceedWithScheduling) {
            // Schedule swapping for the view.
            // If we're not aborted within SWAP_DELAY, swap will be performed.
            postSwap(mDraggedViewHolder, target);
        }
    }

    @Override
    public void onDragExited(View dropTarget, DragObject object) {
        if (dropTarget != DragRecyclerView.this) {
            return;
        }
        abortPendingSwap();
    }

    @Override
    public void onDragEnded() {

    }

    @Override
    public void onCleared(View dragContainer) {
        if (dragContainer != DragRecyclerView.this) {
            return;
        }
        // The pending swap is cancelled even when no drag-to-swap mode is active, so a stray
        // callback cannot fire after clearing.
        abortPendingSwap();
        if (mInDragToSwapMode) {
            // Recyclability is restored before the reference is dropped, otherwise the holder
            // would stay pinned; a missing holder in this mode throws NullPointerException.
            Preconditions.requireNotNull(mDraggedViewHolder, "RecyclerView is in drag-to-swap mode, " +
                    "but no dragged view holder found").setIsRecyclable(true);
            mDraggedViewHolder = null;
            mInDragToSwapMode = false;
            DragAdapter adapter = getDragAdapter();
            if (adapter != null) {
                adapter.onShuffleCleared();
            }
        }
    }

    private void postSwap(ViewHolder from, ViewHolder target) {
        // Any earlier callback is removed first, so at most one swap is pending at any time.
        if (mSwapCallback != null) {
            removeCallbacks(mSwapCallback);
        }
        SwapCallback r = new SwapCallback(from, target);
        postDelayed(r, SWAP_DELAY);
        mSwapCallback = r;
    }

    private void abortPendingSwap() {
        if (mSwapCallback != null) {
            removeCallbacks(mSwapCallback);
            mSwapCallback = null;
        }
    }

    @Nullable
    private DragAdapter getDragAdapter() {
        Adapter a = getAdapter();
        if (a instanceof DragAdapter) {
            return ((DragAdapter) a);
        }
        return null;
    }

    private void assertAdapter(@Nullable Adapter adapter) {
        // Null passes so the adapter can still be cleared.
        if (adapter != null && !(adapter instanceof DragAdapter)) {
            throw new IllegalArgumentException("Only DragAdapter is acceptable");
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        assertAdapter(adapter);
        super.setAdapter(adapter);
    }

    @Override
    public void swapAdapter(@Nullable Adapter adapter, boolean removeAndRecycleExistingViews) {
        assertAdapter(adapter);
        super.swapAdapter(adapter, removeAndRecycleExistingViews);
    }

    public boolean isShufflingAllowed() {
        return mShufflingAllowed;
    }

    public void setShufflingAllowed(boolean b) {
        mShufflingAllowed = b;
    }

    private class SwapCallback implements Runnable {

        final ViewHolder dragged;
        final ViewHolder target;

        SwapCallback(ViewHolder dragged, ViewHolder target) {
            this.dragged = Preconditions.requireNotNull(dragged);
            this.target = Preconditions.requireNotNull(target);
        }

        @Override
        public void run() {
            DragAdapter adapter = getDragAdapter();
            if (adapter != null) {
                int count = adapter.getItemCount();
                // Positions are read when the callback runs, not when it was posted, because
                // earlier swaps may have moved both items; a holder with no current position
                // reports -1, which the range check rejects.
                int oldPos = dragged.getAdapterPosition();
                int newPos = target.getAdapterPosition();
                if (oldPos >= 0 && oldPos < count && newPos >= 0 && newPos < count) {
                    // Previous and next adapter positions are valid.
                    // Swap elements.
                    adapter.swapPositions(oldPos, newPos);
                }
            }
        }
    }
}
