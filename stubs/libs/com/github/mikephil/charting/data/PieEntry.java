/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): a small working replacement with
 * only the members this project calls. PieChart is a plain View that draws its slices, icons,
 * centre text and custom legend with Canvas; no touch, highlighting or animation.
 */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class PieEntry {
    private final float value;
    private final Drawable icon;

    public PieEntry(float value) {
        this(value, null);
    }

    public PieEntry(float value, Drawable icon) {
        this.value = value;
        this.icon = icon;
    }

    public float getValue() {
        return value;
    }

    public Drawable getIcon() {
        return icon;
    }
}
