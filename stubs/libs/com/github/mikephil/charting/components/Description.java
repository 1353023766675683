/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): a small working replacement with
 * only the members this project calls. PieChart is a plain View that draws its slices, icons,
 * centre text and custom legend with Canvas; no touch, highlighting or animation.
 */
package com.github.mikephil.charting.components;

/** The chart description; this stand-in never draws it. */
public class Description {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
