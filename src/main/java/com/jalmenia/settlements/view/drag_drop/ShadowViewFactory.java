package com.jalmenia.settlements.view.drag_drop;

import android.view.View;

/**
 * ShadowViewFactory aims to create {@link ShadowView} equivalent
 * for an underlying start view.
 */
public interface ShadowViewFactory {

    /**
     * Creates a new instance of ShadowView for a start view.
     * It's not supposed to cache view and return the same {@link ShadowView}.
     * Use caching techniques if you need some kind of view pool.
     *
     * @param start A view which mirror to create.
     * @return An instance of ShadowView attached to the start parameter.
     */
    ShadowView create(View start);
}
