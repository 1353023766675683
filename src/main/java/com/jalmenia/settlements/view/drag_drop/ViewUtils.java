/*
 * Geometry helpers that place a view inside an ancestor ViewGroup. They walk up the parent chain,
 * summing each view's getX and getY to get its bounds in the ancestor's coordinates, then clip
 * those bounds by each enclosing ViewGroup to find the visible part.
 * getPercentOfVisibleAreaInHierarchy combines both to return the visible fraction of the view's
 * measured area.
 */
package com.jalmenia.settlements.view.drag_drop;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Walks parents until it reaches parent (true) or hits a null parent or a parent that is its
     * own parent (false); a detached child returns false at once.
     */
    static boolean isInHierarchy(ViewGroup parent, View child) {
        ViewParent p = child.getParent();
        if (p == null) {
            return false;
        }
        while (true) {
            if (p == parent) {
                return true;
            } else {
                ViewParent t = p.getParent();
                if (t == p) {
                    return false;
                } else if (t == null) {
                    return false;
                }
                p = t;
            }
        }
    }

    /**
     * Sizes come from measured dimensions, and getX/getY include translation. Example: a view at
     * (10,20) inside a group at (100,0) whose parent is parent gets origin (110,20). Throws
     * IllegalArgumentException if the chain ends before reaching parent.
     */
    static void getViewBoundsInHierarchy(ViewGroup parent, View v, Rect out) {
        if (v == parent) {
            out.set(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        } else {
            ViewParent p = v.getParent();
            int x = (int) v.getX();
            int y = (int) v.getY();
            while (true) {
                if (p == parent) {
                    break;
                } else {
                    ViewParent t = p.getParent();
                    if (t == p) {
                        throw new IllegalArgumentException("View is not in layout hierarchy");
                    } else if (t == null) {
                        throw new IllegalArgumentException("View is not in layout hierarchy");
                    }
                    View pv = (View) p;
                    x += pv.getX();
                    y += pv.getY();
                    p = t;
                }
            }
            out.set(x, y, x + v.getMeasuredWidth(), y + v.getMeasuredHeight());
        }
    }

    /**
     * Intersects the view's bounds with each ancestor's bounds up to and including parent,
     * returning false as soon as an intersection is empty; on true, out holds the visible part.
     * Throws if a null or non-ViewGroup parent comes before parent.
     */
    static boolean getVisibleBoundsInHierarchy(ViewGroup parent, View v, Rect out) {
        getViewBoundsInHierarchy(parent, v, out);
        boolean result = true;
        ViewParent p = v.getParent();
        Rect holder = new Rect();
        while (true) {
            if (p != null && p instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) p;
                getViewBoundsInHierarchy(parent, g, holder);
                if (!out.intersect(holder)) {
                    result = false;
                    break;
                }
                if (g != parent) {
                    p = g.getParent();
                } else {
                    break;
                }
            } else {
                throw new IllegalArgumentException("View is not in layout hierarchy");
            }
        }
        return result;
    }

    static float getPercentOfVisibleAreaInHierarchy(ViewGroup parent, View v) {
        Rect r = new Rect();
        getViewBoundsInHierarchy(parent, v, r);
        // Example: a 100x50 view with a visible part of 100x20 gives 2000 / 5000 = 0.4; a zero
        // measured area returns 0, which avoids dividing by zero.
        int area = r.width() * r.height();
        if (area == 0) {
            return 0;
        }
        int visibleArea = getVisibleBoundsInHierarchy(parent, v, r) ? r.width() * r.height() : 0;
        return visibleArea / (float) area;
    }
}
