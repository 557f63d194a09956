// Part of the Google Maps SDK stand-in (com.google.android.gms.maps.model): what markers, shapes and
// overlays share. Each object sits in its map's list until remove() takes it out.
package com.google.android.gms.maps.model;

import java.util.List;

abstract class MapObject {
    private final String mId;
    final List<? extends MapObject> mOwner;
    private Object mTag;
    private boolean mVisible;
    private float mZIndex;

    MapObject(String id, List<? extends MapObject> owner, boolean visible, float zIndex) {
        mId = id;
        mOwner = owner;
        mVisible = visible;
        mZIndex = zIndex;
    }

    public String getId() { return mId; }
    public Object getTag() { return mTag; }
    public void setTag(Object tag) { mTag = tag; }
    public boolean isVisible() { return mVisible; }
    public void setVisible(boolean visible) { mVisible = visible; }
    public float getZIndex() { return mZIndex; }
    public void setZIndex(float zIndex) { mZIndex = zIndex; }

    /** Takes the object off the map; later calls do nothing. */
    public void remove() { mOwner.remove(this); }

    static <T> java.util.ArrayList<T> copy(Iterable<? extends T> items) {
        java.util.ArrayList<T> list = new java.util.ArrayList<>();
        for (T t : items) list.add(t);
        return list;
    }
}
