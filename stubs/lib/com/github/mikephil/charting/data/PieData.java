/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not served here; only the
 * members this app calls.
 */
package com.github.mikephil.charting.data;

public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    /** Whether the values are written on the slices; this stand-in's PieChart writes none either way. */
    public void setDrawValues(boolean enabled) {
    }
}
