/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): a small working replacement with
 * only the members this project calls. PieChart is a plain View that draws its slices, icons,
 * centre text and custom legend with Canvas; no touch, highlighting or animation.
 */
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/** Sizes are in dp, as in the real library. Only custom entries are drawn. */
public class Legend {

    public enum LegendForm {
        DEFAULT, CIRCLE
    }

    private final List<LegendEntry> customEntries = new ArrayList<>();
    private boolean wordWrapEnabled;
    private int textColor = 0xFF000000;
    private float textSize = 10f;
    private float xOffset = 5f;
    private float maxSizePercent = 0.95f;

    public void setCustom(List<LegendEntry> entries) {
        customEntries.clear();
        customEntries.addAll(entries);
    }

    public List<LegendEntry> getEntries() {
        return customEntries;
    }

    public boolean isWordWrapEnabled() {
        return wordWrapEnabled;
    }

    public void setWordWrapEnabled(boolean enabled) {
        this.wordWrapEnabled = enabled;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float size) {
        this.textSize = size;
    }

    public float getXOffset() {
        return xOffset;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public float getMaxSizePercent() {
        return maxSizePercent;
    }

    public void setMaxSizePercent(float maxSize) {
        this.maxSizePercent = maxSize;
    }
}
