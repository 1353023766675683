/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): a small working replacement with
 * only the members this project calls. PieChart is a plain View that draws its slices, icons,
 * centre text and custom legend with Canvas; no touch, highlighting or animation.
 */
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
