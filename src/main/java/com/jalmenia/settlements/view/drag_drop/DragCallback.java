/*
 * Receives DragLayout's drag events: onDragStarted chooses targets, enter, move and exit follow
 * the pointer, onDrop reports acceptance, and onCleared and onDragEnded close the drag.
 */
package com.jalmenia.settlements.view.drag_drop;

import android.view.View;

public interface DragCallback {
    boolean onDragStarted(View draggedView, View targetView, DragObject dragObject);

    boolean onDrop(View view, DragObject dragObject);

    void onDragEntered(View view, DragObject dragObject);

    void onDragMove(View view, DragObject dragObject, float x, float y);

    void onDragExited(View view, DragObject dragObject);

    void onCleared(View view);

    void onDragEnded();
}
