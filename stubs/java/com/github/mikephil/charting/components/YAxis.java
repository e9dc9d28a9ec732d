// Stand-in for MPAndroidChart (not served here): a value axis with its top and bottom space in
// percent of the range.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
    private float spaceTop = 10f;
    private float spaceBottom = 10f;

    public float getSpaceTop() {
        return spaceTop;
    }

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public float getSpaceBottom() {
        return spaceBottom;
    }

    public void setSpaceBottom(float percent) {
        spaceBottom = percent;
    }
}
