/*
 * Stand-in for PhotoView 2.x (com.github.chrisbanes:PhotoView): not served here; only the members
 * this app calls.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView; pinch zoom and panning are not offered. */
public class PhotoView extends ImageView {
    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
