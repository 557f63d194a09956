// Stand-in for the Google Maps SDK class com.google.android.gms.maps.model.PolygonOptions.
// Written from the app's callers. Defaults: stroke width 10, stroke black, no fill, visible, z 0.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolygonOptions {
    private final List<LatLng> mPoints = new ArrayList<>();
    private final List<List<LatLng>> mHoles = new ArrayList<>();
    private int mFillColor, mStrokeColor = 0xff000000;
    private float mStrokeWidth = 10, mZIndex;
    private boolean mVisible = true;

    public PolygonOptions addAll(Iterable<LatLng> points) {
        for (LatLng p : points) mPoints.add(p);
        return this;
    }

    public PolygonOptions addHole(Iterable<LatLng> points) {
        mHoles.add(MapObject.<LatLng>copy(points));
        return this;
    }

    public PolygonOptions strokeColor(int color) { mStrokeColor = color; return this; }
    public PolygonOptions strokeWidth(float width) { mStrokeWidth = width; return this; }
    public PolygonOptions fillColor(int color) { mFillColor = color; return this; }
    public PolygonOptions visible(boolean visible) { mVisible = visible; return this; }
    public PolygonOptions zIndex(float zIndex) { mZIndex = zIndex; return this; }

    public List<LatLng> getPoints() { return mPoints; }
    public List<List<LatLng>> getHoles() { return mHoles; }
    public int getFillColor() { return mFillColor; }
    public int getStrokeColor() { return mStrokeColor; }
    public float getStrokeWidth() { return mStrokeWidth; }
    public boolean isVisible() { return mVisible; }
    public float getZIndex() { return mZIndex; }
}
