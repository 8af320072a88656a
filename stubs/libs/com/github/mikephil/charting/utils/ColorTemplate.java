// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): ready-made colour
// sets for slices; the colours are this stand-in's own (not the real library; only the members this app calls).
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static final int[] VORDIPLOM_COLORS = {
            Color.rgb(165, 214, 167), Color.rgb(255, 245, 157), Color.rgb(255, 204, 128), Color.rgb(129, 212, 250), Color.rgb(244, 143, 177)
    };
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(239, 83, 80), Color.rgb(255, 167, 38), Color.rgb(255, 238, 88), Color.rgb(102, 187, 106), Color.rgb(66, 165, 245)
    };
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(198, 40, 40), Color.rgb(239, 108, 0), Color.rgb(249, 168, 37), Color.rgb(46, 125, 50), Color.rgb(21, 101, 192)
    };
    public static final int[] LIBERTY_COLORS = {
            Color.rgb(178, 223, 219), Color.rgb(128, 203, 196), Color.rgb(77, 182, 172), Color.rgb(38, 166, 154), Color.rgb(0, 137, 123)
    };
    public static final int[] PASTEL_COLORS = {
            Color.rgb(206, 147, 216), Color.rgb(179, 157, 219), Color.rgb(159, 168, 218), Color.rgb(144, 202, 249), Color.rgb(128, 222, 234)
    };

    /** Android's holo light blue. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
