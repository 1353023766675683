/*
 * Stand-in for CookieBar 2 (org.aviran.cookiebar2): a small working replacement with only the
 * members this project calls. show() lays a coloured bar with the title and message over the
 * activity's window (top or bottom) and removes it after the duration or on a tap.
 */
package org.aviran.cookiebar2;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds the bar only in show(), as a vertical LinearLayout added straight to the window's decor
 * view with no animation. It goes at the bottom when the position equals Gravity.BOTTOM and at the
 * top for any other value. The tap and the delayed runnable both call dismiss(), which does
 * nothing once the view has no parent.
 */
public class CookieBar {
    private final View view;

    private CookieBar(View view) {
        this.view = view;
    }

    public static Builder build(Activity activity) {
        return new Builder(activity);
    }

    private void dismiss() {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    public static class Builder {
        private final Activity activity;
        private int position = Gravity.TOP;
        private long duration = 2000;
        private int backgroundColorRes;
        private int titleRes;
        private int messageRes;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setCookiePosition(int position) {
            this.position = position;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        /** A colour resource id. */
        public Builder setBackgroundColor(int colorRes) {
            this.backgroundColorRes = colorRes;
            return this;
        }

        public Builder setTitle(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder setMessage(int messageRes) {
            this.messageRes = messageRes;
            return this;
        }

        public CookieBar show() {
            float density = activity.getResources().getDisplayMetrics().density;
            int padding = (int) (16 * density);

            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(padding, padding, padding, padding);
            layout.setBackgroundColor(backgroundColorRes != 0
                    ? activity.getResources().getColor(backgroundColorRes, activity.getTheme())
                    : Color.DKGRAY);
            if (titleRes != 0) {
                TextView title = new TextView(activity);
                title.setText(titleRes);
                title.setTextColor(Color.WHITE);
                title.setTextSize(16);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                layout.addView(title);
            }
            if (messageRes != 0) {
                TextView message = new TextView(activity);
                message.setText(messageRes);
                message.setTextColor(Color.WHITE);
                message.setTextSize(14);
                layout.addView(message);
            }

            final CookieBar cookieBar = new CookieBar(layout);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cookieBar.dismiss();
                }
            });
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            int gravity = position == Gravity.BOTTOM ? Gravity.BOTTOM : Gravity.TOP;
            decor.addView(layout, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
            layout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cookieBar.dismiss();
                }
            }, duration);
            return cookieBar;
        }
    }
}
