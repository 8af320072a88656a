// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): an x/y offset (not
// the real library; only the members this app calls).
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
