// Stand-in for the Google Maps SDK class com.google.android.gms.maps.model.PolylineOptions.
// Written from the app's callers: starts with no points, black, not clickable.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> mPoints = new ArrayList<>();
    private int mColor = 0xff000000;
    private boolean mClickable;

    public PolylineOptions clickable(boolean clickable) { mClickable = clickable; return this; }
    public PolylineOptions color(int color) { mColor = color; return this; }

    public List<LatLng> getPoints() { return mPoints; }
    public int getColor() { return mColor; }
    public boolean isClickable() { return mClickable; }
}
