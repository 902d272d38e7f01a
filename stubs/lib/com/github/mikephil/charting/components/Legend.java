/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not served here; only the
 * members this app calls.
 */
package com.github.mikephil.charting.components;

/** Whether the chart shows its legend. This stand-in's PieChart does not draw it either way. */
public class Legend {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
