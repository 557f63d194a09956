// Stand-in for the Google Maps SDK view com.google.android.gms.maps.MapView: a plain FrameLayout
// that hands out one GoogleMap per view, later on the main looper as the SDK does, never inside getMapAsync.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private GoogleMap mMap;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Lifecycle forwarded by the host; the stand-in draws nothing, so there is nothing to start or stop.
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    /** Calls back with the map once the main looper runs; the map's first camera idle follows. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        if (mMap == null) mMap = new GoogleMap(this);
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onMapReady(mMap);
            mMap.idleLater();
        });
    }
}
