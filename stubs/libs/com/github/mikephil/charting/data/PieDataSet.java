/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): a small working replacement with
 * only the members this project calls. PieChart is a plain View that draws its slices, icons,
 * centre text and custom legend with Canvas; no touch, highlighting or animation.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/** Sizes are in dp, as in the real library. Null entries are skipped when drawing. */
public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private float sliceSpace;
    private MPPointF iconsOffset = new MPPointF(0f, 0f);
    private boolean drawValues = true;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries != null ? new ArrayList<>(entries) : new ArrayList<PieEntry>();
        this.label = label;
        colors.add(0xFF8CEAFF);
    }

    public List<PieEntry> getValues() {
        return entries;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = colors != null ? new ArrayList<>(colors) : new ArrayList<Integer>();
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setSliceSpace(float spaceDp) {
        this.sliceSpace = Math.max(0f, Math.min(spaceDp, 20f));
    }

    public MPPointF getIconsOffset() {
        return iconsOffset;
    }

    public void setIconsOffset(MPPointF offset) {
        this.iconsOffset = offset != null ? offset : new MPPointF(0f, 0f);
    }

    /** Stored only: this stand-in does not draw value labels. */
    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }
}
