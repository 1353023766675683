/*
 * Base RecyclerView adapter for reorderable lists: subclasses must implement swapPositions, while
 * onShuffleCleared is an optional empty hook.
 */
package com.jalmenia.settlements.view.drag_drop;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DragAdapter<VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    public abstract void swapPositions(int from, int to);

    public void onShuffleCleared() {
    }
}
