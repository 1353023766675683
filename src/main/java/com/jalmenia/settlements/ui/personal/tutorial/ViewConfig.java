/*
 * An immutable, serializable position and optional size for a tutorial view, with -1 marking any
 * field that was not given. Instances come only from the get overloads or unspecified, and
 * equality and hashing cover all four fields.
 */
package com.jalmenia.settlements.ui.personal.tutorial;

import java.io.Serializable;

public final class ViewConfig implements Serializable {

    public static final int UNSPECIFIED_POS = -1;
    public static final int UNSPECIFIED_SIZE = -1;

    public final int x;
    public final int y;
    final int width;
    final int height;

    public static ViewConfig get(int x, int y, int width, int height) {
        return new ViewConfig(x, y, width, height);
    }

    /**
     * Position-only form: width and height stay at UNSPECIFIED_SIZE, so get(10, 20) equals get(10,
     * 20, -1, -1).
     */
    public static ViewConfig get(int x, int y) {
        return new ViewConfig(x, y, UNSPECIFIED_SIZE, UNSPECIFIED_SIZE);
    }

    public static ViewConfig unspecified() {
        return new ViewConfig(UNSPECIFIED_POS, UNSPECIFIED_POS, UNSPECIFIED_SIZE, UNSPECIFIED_SIZE);
    }

    private ViewConfig(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "ViewConfig:[" + x + ":" + y + "]";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof ViewConfig)) {
            return false;
        }
        final ViewConfig other = (ViewConfig) obj;

        return this.x == other.x &&
                this.y == other.y &&
                this.width == other.width &&
                this.height == other.height;
    }

    @Override
    public int hashCode() {
        // Standard multiply-by-31 fold. For x=1, y=2, width=-1 and height=-1: 1*31+2=33,
        // 33*31-1=1022, 1022*31-1=31681.
        int result = x;
        result = 31 * result + y;
        result = 31 * result + width;
        result = 31 * result + height;
        return result;
    }
}
