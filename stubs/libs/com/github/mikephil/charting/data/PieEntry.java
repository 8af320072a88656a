// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): one slice's value and
// label (not the real library; only the members this app calls).
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;
    private final String label;

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
