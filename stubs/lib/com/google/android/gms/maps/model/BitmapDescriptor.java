/*
 * Stand-in for Google Maps (com.google.android.gms:play-services-maps): cannot run under
 * Robolectric (without Google Play services SupportMapFragment never hands out a map); only the
 * members this app calls.
 */
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** A marker image: a drawable resource id or a bitmap. */
public final class BitmapDescriptor {
    final int resourceId;
    final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }
}
