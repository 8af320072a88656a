// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served here): writes a value with
// one decimal and a percent sign (not the real library; only the members this app calls).
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class PercentFormatter {
    public String getFormattedValue(float value) {
        return String.format(Locale.US, "%.1f %%", value);
    }
}
