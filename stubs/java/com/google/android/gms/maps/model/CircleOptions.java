// Stand-in for the Google Maps SDK class com.google.android.gms.maps.model.CircleOptions.
// Written from the app's callers. Defaults: radius 0, stroke black width 10, no fill, visible, z 0.
package com.google.android.gms.maps.model;

public final class CircleOptions {
    private LatLng mCenter;
    private double mRadius;
    private int mFillColor, mStrokeColor = 0xff000000;
    private float mStrokeWidth = 10, mZIndex;
    private boolean mVisible = true;

    public CircleOptions center(LatLng center) { mCenter = center; return this; }
    public CircleOptions radius(double radius) { mRadius = radius; return this; }
    public CircleOptions strokeColor(int color) { mStrokeColor = color; return this; }
    public CircleOptions strokeWidth(float width) { mStrokeWidth = width; return this; }
    public CircleOptions fillColor(int color) { mFillColor = color; return this; }
    public CircleOptions visible(boolean visible) { mVisible = visible; return this; }
    public CircleOptions zIndex(float zIndex) { mZIndex = zIndex; return this; }

    public LatLng getCenter() { return mCenter; }
    public double getRadius() { return mRadius; }
    public int getFillColor() { return mFillColor; }
    public int getStrokeColor() { return mStrokeColor; }
    public float getStrokeWidth() { return mStrokeWidth; }
    public boolean isVisible() { return mVisible; }
    public float getZIndex() { return mZIndex; }
}
