// Stand-in for the Google Maps SDK class com.google.android.gms.maps.model.Circle.
// Written from the app's callers.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle extends MapObject {
    private LatLng mCenter;
    private double mRadius;
    /**
     * Fixed at creation; the SDK's Circle also has setters for these.
     */
    private final int mFillColor, mStrokeColor;
    private final float mStrokeWidth;

    public Circle(String id, List<Circle> owner, CircleOptions o) {
        super(id, owner, o.isVisible(), o.getZIndex());
        mCenter = o.getCenter();
        mRadius = o.getRadius();
        mFillColor = o.getFillColor();
        mStrokeColor = o.getStrokeColor();
        mStrokeWidth = o.getStrokeWidth();
    }

    public LatLng getCenter() { return mCenter; }
    public void setCenter(LatLng center) { mCenter = center; }
    public double getRadius() { return mRadius; }
    public void setRadius(double radius) { mRadius = radius; }
    public int getFillColor() { return mFillColor; }
    public int getStrokeColor() { return mStrokeColor; }
    public float getStrokeWidth() { return mStrokeWidth; }
}
