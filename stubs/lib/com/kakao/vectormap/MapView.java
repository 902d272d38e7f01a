/*
 * Stand-in for the Kakao Maps SDK v2 (com.kakao.maps.open:android, com.kakao.vectormap): not served
 * here; only the members this app calls.
 */
package com.kakao.vectormap;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * A plain view (no map tiles are drawn, only a background colour). start() hands its KakaoMap to
 * the ready callback from the main looper, or reports an error to the life-cycle callback when the
 * SDK was not given a key. Starting again hands over the same KakaoMap. Leaving the window ends
 * the map (onMapDestroy), and a start still queued then is dropped.
 */
public class MapView extends View {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private KakaoMap kakaoMap;
    private MapLifeCycleCallback lifeCycleCallback;
    /** Set once the view left its window: a start still queued then hands out nothing. */
    private boolean left;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE4, 0xEC, 0xE0));
    }

    public void start(MapLifeCycleCallback lifeCycleCallback, KakaoMapReadyCallback readyCallback) {
        this.lifeCycleCallback = lifeCycleCallback;
        mainHandler.post(() -> {
            if (left) {
                return;
            }
            if (!KakaoMapSdk.isInitialized()) {
                lifeCycleCallback.onMapError(new IllegalStateException("KakaoMapSdk.init was not called with an app key"));
                return;
            }
            if (kakaoMap == null) {
                kakaoMap = new KakaoMap();
            }
            readyCallback.onMapReady(kakaoMap);
        });
    }

    /** Nothing runs in the background here, so there is nothing to resume or pause. */
    public void resume() {
    }

    public void pause() {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        left = true;
        if (kakaoMap != null && lifeCycleCallback != null) {
            kakaoMap = null;
            lifeCycleCallback.onMapDestroy();
        }
    }
}
