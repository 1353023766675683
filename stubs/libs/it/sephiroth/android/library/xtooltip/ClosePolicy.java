/*
 * Stand-in for xTooltip (it.sephiroth.android.library.xtooltip): a small working replacement with
 * only the members this project calls. The tooltip is a PopupWindow with a TextView placed beside
 * its anchor; a touch anywhere closes it. Styles and the arrow are not drawn: it is a fixed dark
 * gray box with white text.
 */
package it.sephiroth.android.library.xtooltip;

public final class ClosePolicy {
    /** A touch inside or outside closes the tooltip, and the touch is consumed. */
    public static final ClosePolicy TOUCH_ANYWHERE_CONSUME = new ClosePolicy(true, true, true);

    final boolean inside;
    final boolean outside;
    final boolean consume;

    private ClosePolicy(boolean inside, boolean outside, boolean consume) {
        this.inside = inside;
        this.outside = outside;
        this.consume = consume;
    }
}
