// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): the slices of a pie
// with their colours and spacing (not the real library; only the members this app calls).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private float sliceSpace;
    private MPPointF iconsOffset = new MPPointF(0f, 0f);
    private float selectionShift;
    private List<Integer> colors = new ArrayList<>();

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
        colors.add(ColorTemplate.getHoloBlue());
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    /** Entries carry no icons here, so there is nothing to draw either way. */
    public void setDrawIcons(boolean drawIcons) {
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /** Gap between slices, in dp. */
    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public MPPointF getIconsOffset() {
        return iconsOffset;
    }

    public void setIconsOffset(MPPointF iconsOffset) {
        this.iconsOffset = iconsOffset;
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    public void setSelectionShift(float selectionShift) {
        this.selectionShift = selectionShift;
    }

    public List<Integer> getColors() {
        return colors;
    }

    /** Slice i gets colors[i % size]. */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }
}
