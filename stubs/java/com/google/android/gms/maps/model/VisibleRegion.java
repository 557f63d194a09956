// Stand-in for the Google Maps SDK class com.google.android.gms.maps.model.VisibleRegion.
// Written from the callers (app and android-maps-utils), which read latLngBounds only.
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
