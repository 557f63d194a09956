// Stand-in for the Google Maps SDK class com.google.android.gms.maps.Projection: a snapshot of
// what the camera showed when GoogleMap.getProjection() was called (safe to read off the main thread).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Holds only the visible region, with no screen point conversions as the SDK has.
 */
public final class Projection {
    private final VisibleRegion mVisibleRegion;

    Projection(VisibleRegion visibleRegion) {
        mVisibleRegion = visibleRegion;
    }

    public VisibleRegion getVisibleRegion() {
        return mVisibleRegion;
    }
}
