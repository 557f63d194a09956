// Stand-in for the Google Maps SDK class com.google.android.gms.maps.model.TileOverlay.
// Written from the app's callers; keeps its TileProvider so the tiles it would draw can be asked for.
package com.google.android.gms.maps.model;

import java.util.List;

public final class TileOverlay extends MapObject {
    private final TileProvider mTileProvider;
    private float mTransparency;

    public TileOverlay(String id, List<TileOverlay> owner, TileOverlayOptions o) {
        super(id, owner, o.isVisible(), o.getZIndex());
        mTileProvider = o.getTileProvider();
        mTransparency = o.getTransparency();
    }

    /**
     * The SDK's TileOverlay has no such getter.
     */
    public TileProvider getTileProvider() { return mTileProvider; }
    public float getTransparency() { return mTransparency; }
    public void setTransparency(float transparency) { mTransparency = transparency; }
}
