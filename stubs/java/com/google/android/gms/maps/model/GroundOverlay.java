// Stand-in for the Google Maps SDK class com.google.android.gms.maps.model.GroundOverlay.
// Written from the app's callers: one image laid over a box of the map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class GroundOverlay extends MapObject {
    private final BitmapDescriptor mImage;
    private final LatLngBounds mBounds;
    private float mTransparency;

    public GroundOverlay(String id, List<GroundOverlay> owner, GroundOverlayOptions o) {
        super(id, owner, o.isVisible(), o.getZIndex());
        mImage = o.getImage();
        mBounds = o.getBounds();
        mTransparency = o.getTransparency();
    }

    public BitmapDescriptor getImage() { return mImage; }
    public LatLngBounds getBounds() { return mBounds; }
    public float getTransparency() { return mTransparency; }
    public void setTransparency(float transparency) { mTransparency = transparency; }
}
