// Stand-in for the Google Maps SDK class com.google.android.gms.maps.model.Marker.
// Written from the callers (app and android-maps-utils). At most one info window is shown per map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker extends MapObject {
    private LatLng mPosition;
    private final String mTitle, mSnippet;
    private final boolean mDraggable;
    private final BitmapDescriptor mIcon;
    private boolean mInfoWindowShown;

    public Marker(String id, List<Marker> owner, MarkerOptions o) {
        super(id, owner, o.isVisible(), o.getZIndex());
        mPosition = o.getPosition();
        mTitle = o.getTitle();
        mSnippet = o.getSnippet();
        mDraggable = o.isDraggable();
        mIcon = o.getIcon();
    }

    public LatLng getPosition() { return mPosition; }
    public void setPosition(LatLng position) { mPosition = position; }
    public String getTitle() { return mTitle; }
    public String getSnippet() { return mSnippet; }
    public boolean isDraggable() { return mDraggable; }
    public BitmapDescriptor getIcon() { return mIcon; }
    public boolean isInfoWindowShown() { return mInfoWindowShown; }
    public void hideInfoWindow() { mInfoWindowShown = false; }

    /** Shows this marker's info window and closes any other on the same map. */
    public void showInfoWindow() {
        // Ignores visibility; the SDK shows the window only when the marker is visible.
        if (!mOwner.contains(this)) return;
        for (MapObject m : mOwner) ((Marker) m).mInfoWindowShown = m == this;
    }

    @Override
    public void remove() {
        mInfoWindowShown = false;
        super.remove();
    }
}
