// Stand-in for the Google Maps SDK class com.google.android.gms.maps.model.Polyline.
// Written from the app's callers. Points come back as a fresh open list; setPoints copies.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline extends MapObject {
    private List<LatLng> mPoints;
    private final int mColor;
    private final boolean mClickable;
    private int mJointType = JointType.DEFAULT;

    public Polyline(String id, List<Polyline> owner, PolylineOptions o) {
        super(id, owner, true, 0);
        mPoints = new ArrayList<>(o.getPoints());
        mColor = o.getColor();
        mClickable = o.isClickable();
    }

    public List<LatLng> getPoints() { return new ArrayList<>(mPoints); }
    public void setPoints(List<LatLng> points) { mPoints = MapObject.<LatLng>copy(points); }
    public int getColor() { return mColor; }
    public boolean isClickable() { return mClickable; }
    public int getJointType() { return mJointType; }
    public void setJointType(int jointType) { mJointType = jointType; }
}
