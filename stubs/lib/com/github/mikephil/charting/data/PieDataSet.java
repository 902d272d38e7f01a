/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart): not served here; only the
 * members this app calls.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/** The slices and their colours; slice i takes colour i modulo the number of colours. */
public class PieDataSet {
    private final List<PieEntry> entries;
    private int[] colors = {Color.rgb(140, 234, 255)};

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = new ArrayList<>(entries);
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public void setColors(int... colors) {
        this.colors = colors.clone();
    }

    public int getColor(int index) {
        return colors[index % colors.length];
    }
}
