/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): a small working replacement with
 * only the members this project calls. PieChart is a plain View that draws its slices, icons,
 * centre text and custom legend with Canvas; no touch, highlighting or animation.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Lengths given to the setters are in dp (text sizes too), as in the real library. Slices are drawn
 * as parts of the whole, so percent values and plain values look the same.
 */
public class PieChart extends View {
    private static final String NO_DATA_TEXT = "No chart data available.";

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF outer = new RectF();
    private final RectF inner = new RectF();

    private PieData data;
    private boolean usePercentValues;
    private boolean drawHoleEnabled = true;
    private float holeRadius = 50f;
    private int holeColor = Color.WHITE;
    private CharSequence centerText = "";
    private int centerTextColor = Color.BLACK;
    private float centerTextSize = 12f;
    private float extraLeft;
    private float extraTop;
    private float extraRight;
    private float extraBottom;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public boolean isDrawHoleEnabled() {
        return drawHoleEnabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHoleEnabled = enabled;
    }

    /** Percent of the pie radius. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text != null ? text : "";
    }

    public void setCenterTextColor(int color) {
        this.centerTextColor = color;
    }

    public void setCenterTextSize(float sizeDp) {
        this.centerTextSize = sizeDp;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft() + dp(extraLeft);
        float top = getPaddingTop() + dp(extraTop);
        float right = getWidth() - getPaddingRight() - dp(extraRight);
        float bottom = getHeight() - getPaddingBottom() - dp(extraBottom);

        PieDataSet dataSet = data != null ? data.getDataSet() : null;
        float total = 0f;
        if (dataSet != null) {
            for (PieEntry entry : dataSet.getValues()) {
                if (entry != null) {
                    total += Math.abs(entry.getValue());
                }
            }
        }
        if (total <= 0f) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(dp(12f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }

        bottom -= drawLegend(canvas, getPaddingLeft(), getPaddingRight(), bottom);

        float radius = Math.min(right - left, bottom - top) / 2f;
        if (radius <= 0f) {
            return;
        }
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float innerRadius = drawHoleEnabled ? radius * holeRadius / 100f : 0f;
        outer.set(cx - radius, cy - radius, cx + radius, cy + radius);
        inner.set(cx - innerRadius, cy - innerRadius, cx + innerRadius, cy + innerRadius);

        List<Integer> colors = dataSet.getColors();
        float gap = (float) Math.toDegrees(dp(dataSet.getSliceSpace()) / radius);
        float angle = 270f;
        int index = 0;
        slicePaint.setStyle(Paint.Style.FILL);
        for (PieEntry entry : dataSet.getValues()) {
            if (entry == null) {
                continue;
            }
            float sweep = Math.abs(entry.getValue()) / total * 360f;
            float start = angle + (sweep > gap ? gap / 2f : 0f);
            float drawn = sweep > gap ? sweep - gap : sweep;
            slicePaint.setColor(colors.isEmpty() ? Color.GRAY : colors.get(index % colors.size()));
            path.reset();
            if (drawn >= 360f) {
                path.addOval(outer, Path.Direction.CW);
                if (innerRadius > 0f) {
                    path.addOval(inner, Path.Direction.CCW);
                }
            } else if (innerRadius > 0f) {
                path.arcTo(outer, start, drawn);
                path.arcTo(inner, start + drawn, -drawn);
                path.close();
            } else {
                path.moveTo(cx, cy);
                path.arcTo(outer, start, drawn);
                path.close();
            }
            canvas.drawPath(path, slicePaint);
            drawIcon(canvas, entry.getIcon(), dataSet, cx, cy, radius, angle + sweep / 2f);
            angle += sweep;
            index++;
        }

        // Only the hole is filled here; the real chart by default also draws a half-transparent
        // circle just outside the hole (55% of the radius), which this stub leaves out.
        if (innerRadius > 0f && Color.alpha(holeColor) != 0) {
            slicePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, innerRadius, slicePaint);
        }
        drawCenterText(canvas, cx, cy);
    }

    /** As in the real library: the icon sits on the middle of the ring, moved out by iconsOffset.y. */
    private void drawIcon(Canvas canvas, Drawable icon, PieDataSet dataSet, float cx, float cy, float radius, float angle) {
        if (icon == null) {
            return;
        }
        float offset = drawHoleEnabled ? (radius - radius / 100f * holeRadius) / 2f : radius / 10f * 3.6f;
        float distance = radius - offset + dp(dataSet.getIconsOffset().y);
        double rad = Math.toRadians(angle);
        float x = (float) (cx + distance * Math.cos(rad));
        float y = (float) (cy + distance * Math.sin(rad)) + dp(dataSet.getIconsOffset().x);
        int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) dp(24f);
        int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) dp(24f);
        icon.setBounds((int) (x - w / 2f), (int) (y - h / 2f), (int) (x + w / 2f), (int) (y + h / 2f));
        icon.draw(canvas);
    }

    private void drawCenterText(Canvas canvas, float cx, float cy) {
        if (centerText.length() == 0) {
            return;
        }
        textPaint.setColor(centerTextColor);
        textPaint.setTextSize(dp(centerTextSize));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Splits only at newlines and never wraps a long line, whereas the real chart lays the
        // centre text out with a StaticLayout that wraps it to fit the hole.
        String[] lines = centerText.toString().split("\n");
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float y = cy - lineHeight * lines.length / 2f - fm.ascent;
        for (String line : lines) {
            canvas.drawText(line, cx, y, textPaint);
            y += lineHeight;
        }
    }

    /** Draws the custom legend entries in rows along the bottom; returns the height used. */
    private float drawLegend(Canvas canvas, float paddingLeft, float paddingRight, float bottom) {
        List<LegendEntry> entries = new ArrayList<>();
        for (LegendEntry entry : legend.getEntries()) {
            if (entry != null) {
                entries.add(entry);
            }
        }
        if (entries.isEmpty()) {
            return 0f;
        }
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float formSize = dp(8f);
        float formToText = dp(4f);
        float entrySpace = dp(8f);
        float rowSpace = dp(4f);
        float maxWidth = getWidth() - paddingLeft - paddingRight;

        List<List<LegendEntry>> rows = new ArrayList<>();
        List<LegendEntry> row = new ArrayList<>();
        float rowWidth = 0f;
        for (LegendEntry entry : entries) {
            float width = formSize + formToText + textPaint.measureText(entry.label != null ? entry.label : "");
            if (legend.isWordWrapEnabled() && !row.isEmpty() && rowWidth + entrySpace + width > maxWidth) {
                rows.add(row);
                row = new ArrayList<>();
                rowWidth = 0f;
            }
            rowWidth += (row.isEmpty() ? 0f : entrySpace) + width;
            row.add(entry);
        }
        rows.add(row);

        float height = rows.size() * (lineHeight + rowSpace);
        float y = bottom - height;
        for (List<LegendEntry> line : rows) {
            // Each row starts at the left padding and may use the whole width, because Legend
            // xOffset and maxSizePercent are ignored here, while the real library applies both.
            float x = paddingLeft;
            float baseline = y - fm.ascent;
            float formCenterY = y + lineHeight / 2f;
            for (LegendEntry entry : line) {
                slicePaint.setColor(entry.formColor);
                // Every entry is drawn as a circle whatever its form, but in the real library the
                // DEFAULT form is drawn as a square.
                canvas.drawCircle(x + formSize / 2f, formCenterY, formSize / 2f, slicePaint);
                x += formSize + formToText;
                String label = entry.label != null ? entry.label : "";
                textPaint.setColor(legend.getTextColor());
                canvas.drawText(label, x, baseline, textPaint);
                x += textPaint.measureText(label) + entrySpace;
            }
            y += lineHeight + rowSpace;
        }
        return height;
    }
}
