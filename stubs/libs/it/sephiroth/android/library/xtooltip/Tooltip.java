/*
 * Stand-in for xTooltip (it.sephiroth.android.library.xtooltip): a small working replacement with
 * only the members this project calls. The tooltip is a PopupWindow with a TextView placed beside
 * its anchor; a touch anywhere closes it. Styles and the arrow are not drawn: it is a fixed dark
 * gray box with white text.
 */
package it.sephiroth.android.library.xtooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Holds the Builder's settings until show(), which builds a fixed-look TextView and measures it
 * against a width limit. It places the view beside the anchor, or beside the parent when no anchor
 * is set, by gravity and offsets, and opens it in a PopupWindow. Once the popup exists, a second
 * show() on the same object does nothing. Closing goes through the popup's dismiss listener to
 * reportHidden(), which calls the listener at most once.
 */
public class Tooltip {

    public enum Gravity {
        LEFT, RIGHT, TOP, BOTTOM
    }

    /** Called once when the tooltip closes. */
    public interface OnHiddenListener {
        void onHidden(Tooltip tooltip);
    }

    private final Context context;
    private final View anchor;
    private final int xOffset;
    private final int yOffset;
    private final ClosePolicy closePolicy;
    private final CharSequence text;
    private final int maxWidth;
    private PopupWindow popup;
    private OnHiddenListener onHidden;
    private boolean hiddenReported;

    private Tooltip(Builder builder) {
        this.context = builder.context;
        this.anchor = builder.anchor;
        this.xOffset = builder.xOffset;
        this.yOffset = builder.yOffset;
        this.closePolicy = builder.closePolicy;
        this.text = builder.textRes != 0 ? builder.context.getText(builder.textRes) : "";
        this.maxWidth = builder.maxWidth;
    }

    public Tooltip doOnHidden(OnHiddenListener listener) {
        this.onHidden = listener;
        return this;
    }

    /** Shows the tooltip beside the anchor on the given side; fitToScreen keeps it inside the parent. */
    public void show(final View parent, final Gravity gravity, final boolean fitToScreen) {
        if (popup != null) {
            return;
        }
        if (!parent.isAttachedToWindow()) {
            parent.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    show(parent, gravity, fitToScreen);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            return;
        }
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (12 * density);

        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(14);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.argb(230, 66, 66, 66));
        background.setCornerRadius(4 * density);
        textView.setBackground(background);

        Rect parentRect = new Rect();
        parent.getGlobalVisibleRect(parentRect);
        // With no maxWidth, the limit is 80% of the parent's visible width, so a 1000 px wide
        // parent gives 800 px; a parent with no visible area gives 0, and the text is then
        // measured without a bound.
        int widthLimit = maxWidth > 0 ? maxWidth : (int) (parentRect.width() * 0.8f);
        if (widthLimit > 0) {
            textView.setMaxWidth(widthLimit);
        }
        textView.measure(
                View.MeasureSpec.makeMeasureSpec(widthLimit > 0 ? widthLimit : 0,
                        widthLimit > 0 ? View.MeasureSpec.AT_MOST : View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = textView.getMeasuredWidth();
        int h = textView.getMeasuredHeight();

        int[] location = new int[2];
        View target = anchor != null ? anchor : parent;
        target.getLocationOnScreen(location);
        int ax = location[0] + xOffset;
        int ay = location[1] + yOffset;
        int aw = target.getWidth();
        int ah = target.getHeight();
        int x;
        int y;
        switch (gravity) {
            case LEFT:
                x = ax - w;
                y = ay + (ah - h) / 2;
                break;
            case RIGHT:
                x = ax + aw;
                y = ay + (ah - h) / 2;
                break;
            case TOP:
                x = ax + (aw - w) / 2;
                y = ay - h;
                break;
            case BOTTOM:
            default:
                x = ax + (aw - w) / 2;
                y = ay + ah;
                break;
        }
        if (fitToScreen && parentRect.width() > 0 && parentRect.height() > 0) {
            x = Math.max(parentRect.left, Math.min(x, parentRect.right - w));
            y = Math.max(parentRect.top, Math.min(y, parentRect.bottom - h));
        }

        popup = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(closePolicy == null || closePolicy.outside);
        popup.setFocusable(closePolicy != null && closePolicy.consume);
        if (closePolicy == null || closePolicy.inside) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                reportHidden();
            }
        });
        popup.showAtLocation(parent, android.view.Gravity.NO_GRAVITY, x, y);
    }

    private void dismiss() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        } else {
            reportHidden();
        }
    }

    private void reportHidden() {
        if (hiddenReported) {
            return;
        }
        hiddenReported = true;
        if (onHidden != null) {
            onHidden.onHidden(this);
        }
    }

    public static class Builder {
        private final Context context;
        private View anchor;
        private int xOffset;
        private int yOffset;
        private ClosePolicy closePolicy = ClosePolicy.TOUCH_ANYWHERE_CONSUME;
        private int textRes;
        private int maxWidth;

        public Builder(Context context) {
            this.context = context;
        }

        /** follow (keep following the anchor as it moves) is not supported and is ignored. */
        public Builder anchor(View view, int xoff, int yoff, boolean follow) {
            this.anchor = view;
            this.xOffset = xoff;
            this.yOffset = yoff;
            return this;
        }

        public Builder closePolicy(ClosePolicy policy) {
            this.closePolicy = policy;
            return this;
        }

        /** Ignored: the stand-in has one fixed look. */
        public Builder styleId(int styleId) {
            return this;
        }

        public Builder text(int textRes) {
            this.textRes = textRes;
            return this;
        }

        /** Ignored: no arrow is drawn. */
        public Builder arrow(boolean value) {
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Tooltip create() {
            return new Tooltip(this);
        }
    }
}
