/*
 * A Toolbar whose setTitle and setSubtitle discard their argument, so text passed to either is
 * never shown.
 */
package com.jalmenia.settlements.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

public class EmptyToolbar extends Toolbar {

    public EmptyToolbar(Context context) {
        super(context);
    }

    public EmptyToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The empty body skips the superclass, so no subtitle view is created or updated.
     */
    @Override
    public void setSubtitle(CharSequence subtitle) {
    }

    @Override
    public void setTitle(CharSequence title) {
    }
}
