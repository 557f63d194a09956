// Stand-in for the Google Maps SDK class com.google.android.gms.maps.UiSettings: records the flags.
package com.google.android.gms.maps;

public final class UiSettings {
    /**
     * Flags are only stored; the SDK would show or hide the controls.
     */
    private boolean mMapToolbarEnabled = true, mCompassEnabled = true, mMyLocationButtonEnabled = true;

    UiSettings() {
    }

    public void setMapToolbarEnabled(boolean enabled) { mMapToolbarEnabled = enabled; }
    public boolean isMapToolbarEnabled() { return mMapToolbarEnabled; }
    public void setCompassEnabled(boolean enabled) { mCompassEnabled = enabled; }
    public boolean isCompassEnabled() { return mCompassEnabled; }
    public void setMyLocationButtonEnabled(boolean enabled) { mMyLocationButtonEnabled = enabled; }
    public boolean isMyLocationButtonEnabled() { return mMyLocationButtonEnabled; }
}
