/*
 * Stand-in for the Daum Map SDK v1 (net.daum.mf.map.api): not served here; only the members this
 * app calls.
 */
package net.daum.mf.map.api;

import android.view.View;

/** Supplies the balloon views shown above a POI item, normally and while pressed. */
public interface CalloutBalloonAdapter {
    View getCalloutBalloon(MapPOIItem item);

    View getPressedCalloutBalloon(MapPOIItem item);
}
