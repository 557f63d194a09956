// Stand-in for the Google Maps SDK class com.google.android.gms.maps.model.MarkerOptions.
// Written from the callers (app and android-maps-utils). Defaults: visible, not draggable, z 0.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng mPosition;
    private String mTitle, mSnippet;
    private boolean mDraggable, mVisible = true;
    private float mZIndex;
    private BitmapDescriptor mIcon;

    /**
     * A null position is stored here without complaint, whereas the SDK throws
     * IllegalArgumentException because a marker needs a position.
     */
    public MarkerOptions position(LatLng position) { mPosition = position; return this; }
    public MarkerOptions title(String title) { mTitle = title; return this; }
    public MarkerOptions snippet(String snippet) { mSnippet = snippet; return this; }
    public MarkerOptions draggable(boolean draggable) { mDraggable = draggable; return this; }
    public MarkerOptions visible(boolean visible) { mVisible = visible; return this; }
    public MarkerOptions zIndex(float zIndex) { mZIndex = zIndex; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { mIcon = icon; return this; }

    public LatLng getPosition() { return mPosition; }
    public String getTitle() { return mTitle; }
    public String getSnippet() { return mSnippet; }
    public boolean isDraggable() { return mDraggable; }
    public boolean isVisible() { return mVisible; }
    public float getZIndex() { return mZIndex; }
    public BitmapDescriptor getIcon() { return mIcon; }
}
