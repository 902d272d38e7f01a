/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not served here; only the
 * members this app calls.
 */
package com.github.mikephil.charting.data;

/** One slice: its value (slices share the sweep in proportion to their values) and its label. */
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
