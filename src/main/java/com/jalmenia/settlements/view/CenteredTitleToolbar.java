/*
 * A Toolbar that shows its title centered. It hides the toolbar's own title view, which it reads
 * from a private field by reflection, and adds its own TextView with centered gravity. Each
 * setTitle call copies the text into that view. If the reflective read fails, the stock title is
 * left untouched.
 */
package com.jalmenia.settlements.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.lang.reflect.Field;

public class CenteredTitleToolbar extends Toolbar {
    /**
     * Stays null until a centered view has been added, and also marks whether setup has already
     * happened.
     */
    private TextView mCenterTitleTextView;

    public CenteredTitleToolbar(Context context) {
        super(context);
    }

    public CenteredTitleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenteredTitleToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The superclass runs first so that its title view can exist for the lookup below. If that
        // view is not there yet, setup is retried on the next call.
        super.setTitle(title);
        tryEnsureCenteredTitleTextView();
        // Null here means reflection found nothing, so the text shows only in the stock title
        // position.
        if (mCenterTitleTextView != null) {
            mCenterTitleTextView.setText(title);
        }
    }

    /**
     * Any reflection failure, such as a missing field or a denied access, returns null instead of
     * throwing.
     */
    private TextView getOriginalTitleTextView() {
        try {
            final Field f = Toolbar.class.getDeclaredField("mTitleTextView");
            f.setAccessible(true);
            return (TextView) f.get(this);
        } catch (Exception e) {
            return null;
        }
    }

    // Hides the toolbar's own title view and adds a centered one in its place.
    private void tryEnsureCenteredTitleTextView() {
        // Returns early after the first success, so repeated setTitle calls never add a second
        // view.
        if (mCenterTitleTextView != null) return;
        TextView originalTitleTextView = getOriginalTitleTextView();
        if (originalTitleTextView == null) return;

        // GONE rather than INVISIBLE keeps the hidden view from taking up layout space next to the
        // centered one.
        originalTitleTextView.setVisibility(View.GONE);
        TextView centeredTitleTextView = new TextView(getContext());
        // Falls back to appearance 0 if the private field can't be read.
        centeredTitleTextView.setTextAppearance(getContext(), getTitleTextAppearance());
        centeredTitleTextView.setLines(1);
        centeredTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        // Set after the text appearance, so white overrides any color that the appearance
        // supplies.
        centeredTitleTextView.setTextColor(Color.WHITE);
        final Toolbar.LayoutParams lp = generateDefaultLayoutParams();
        // Centered gravity in Toolbar.LayoutParams places the view in the middle of the toolbar
        // rather than after the navigation icon.
        lp.gravity = Gravity.CENTER;
        centeredTitleTextView.setLayoutParams(lp);
        addView(centeredTitleTextView);

        mCenterTitleTextView = centeredTitleTextView;
    }

    private int getTitleTextAppearance() {
        try {
            final Field f = Toolbar.class.getDeclaredField("mTitleTextAppearance");
            f.setAccessible(true);
            return f.getInt(this);
        } catch (Exception e) {
            return 0;
        }
    }

    @Deprecated
    private int getTitleTextColor() {
        try {
            final Field f = Toolbar.class.getDeclaredField("mTitleTextColor");
            f.setAccessible(true);
            return f.getInt(this);
        } catch (Exception e) {
            return 0;
        }
    }
}
