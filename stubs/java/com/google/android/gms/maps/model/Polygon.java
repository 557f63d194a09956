// Stand-in for the Google Maps SDK class com.google.android.gms.maps.model.Polygon.
// Written from the app's callers. Points and holes come back as fresh lists with each ring closed
// (first point repeated at the end); setters copy what they are given.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon extends MapObject {
    private List<LatLng> mPoints;
    private List<List<LatLng>> mHoles = new ArrayList<>();
    private int mFillColor, mStrokeColor;
    private final float mStrokeWidth;

    public Polygon(String id, List<Polygon> owner, PolygonOptions o) {
        super(id, owner, o.isVisible(), o.getZIndex());
        mPoints = copy(o.getPoints());
        setHoles(o.getHoles());
        mFillColor = o.getFillColor();
        mStrokeColor = o.getStrokeColor();
        mStrokeWidth = o.getStrokeWidth();
    }

    private static List<LatLng> closed(List<LatLng> ring) {
        List<LatLng> list = new ArrayList<>(ring);
        if (!list.isEmpty() && !list.get(0).equals(list.get(list.size() - 1))) list.add(list.get(0));
        return list;
    }

    public List<LatLng> getPoints() { return closed(mPoints); }
    public void setPoints(List<LatLng> points) { mPoints = copy(points); }

    public List<List<LatLng>> getHoles() {
        List<List<LatLng>> holes = new ArrayList<>();
        for (List<LatLng> hole : mHoles) holes.add(closed(hole));
        return holes;
    }

    public void setHoles(List<? extends List<LatLng>> holes) {
        mHoles = new ArrayList<>();
        for (List<LatLng> hole : holes) mHoles.add(copy(hole));
    }

    public int getFillColor() { return mFillColor; }
    public void setFillColor(int color) { mFillColor = color; }
    public int getStrokeColor() { return mStrokeColor; }
    public float getStrokeWidth() { return mStrokeWidth; }
}
