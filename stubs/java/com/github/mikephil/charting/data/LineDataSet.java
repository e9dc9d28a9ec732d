// Stand-in for MPAndroidChart (not served here): a data set with the styling a renderer would use.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Setters here just store their values, unlike MPAndroidChart, which clamps the line width and
 * converts it from dp to pixels.
 */
public class LineDataSet {
    private final List<Entry> values;
    private final String label;
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private float circleHoleRadius = 2f;
    private boolean drawFilled;
    private boolean drawValues = true;
    private int fillColor;
    private int color;
    private int circleColor;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public List<Entry> getValues() { return values; }
    public void setLineWidth(float width) { lineWidth = width; }
    public void setCircleRadius(float radius) { circleRadius = radius; }
    public void setCircleHoleRadius(float radius) { circleHoleRadius = radius; }
    public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setDrawFilled(boolean filled) { drawFilled = filled; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public void setFillColor(int color) { fillColor = color; }
    public void setColor(int color) { this.color = color; }
    public void setCircleColor(int color) { circleColor = color; }
}
