// Stand-in for the Google Maps SDK class com.google.android.gms.maps.model.GroundOverlayOptions.
// Written from the app's callers. Defaults: visible, opaque, z 0.
package com.google.android.gms.maps.model;

public final class GroundOverlayOptions {
    private BitmapDescriptor mImage;
    private LatLngBounds mBounds;
    private float mZIndex, mTransparency;
    private boolean mVisible = true;

    public GroundOverlayOptions image(BitmapDescriptor image) { mImage = image; return this; }
    public GroundOverlayOptions positionFromBounds(LatLngBounds bounds) { mBounds = bounds; return this; }
    public GroundOverlayOptions zIndex(float zIndex) { mZIndex = zIndex; return this; }
    public GroundOverlayOptions visible(boolean visible) { mVisible = visible; return this; }
    /**
     * Any value is kept here; the SDK throws IllegalArgumentException outside 0 to 1.
     */
    public GroundOverlayOptions transparency(float transparency) { mTransparency = transparency; return this; }

    public BitmapDescriptor getImage() { return mImage; }
    public LatLngBounds getBounds() { return mBounds; }
    public float getZIndex() { return mZIndex; }
    public boolean isVisible() { return mVisible; }
    public float getTransparency() { return mTransparency; }
}
