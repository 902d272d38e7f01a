/*
 * Stand-in for the Daum Map SDK v1 (net.daum.mf.map.api): not served here; only the members this
 * app calls.
 */
package net.daum.mf.map.api;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** A plain view with a background colour; no map is drawn. */
public class MapView extends View {
    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE4, 0xEC, 0xE0));
    }
}
