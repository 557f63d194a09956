// Stand-in for the Google Maps SDK class com.google.android.gms.maps.model.TileOverlayOptions.
// Written from the app's callers. Defaults: visible, opaque, z 0.
package com.google.android.gms.maps.model;

public final class TileOverlayOptions {
    private TileProvider mTileProvider;
    private float mZIndex, mTransparency;
    private boolean mVisible = true;

    public TileOverlayOptions tileProvider(TileProvider tileProvider) { mTileProvider = tileProvider; return this; }
    public TileOverlayOptions zIndex(float zIndex) { mZIndex = zIndex; return this; }
    public TileOverlayOptions visible(boolean visible) { mVisible = visible; return this; }
    /**
     * Any value is kept here, whereas the SDK rejects a transparency outside 0 to 1 with
     * IllegalArgumentException.
     */
    public TileOverlayOptions transparency(float transparency) { mTransparency = transparency; return this; }

    public TileProvider getTileProvider() { return mTileProvider; }
    public float getZIndex() { return mZIndex; }
    public boolean isVisible() { return mVisible; }
    public float getTransparency() { return mTransparency; }
}
