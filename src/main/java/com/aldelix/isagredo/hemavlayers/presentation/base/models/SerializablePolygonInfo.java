/*
 * Holds a map polygon's outline and holes as lists of two-element double arrays, together with the
 * shared style fields, so that it can travel as a Parcelable. It is built either from a live
 * Polygon, copying its style fields and converting each LatLng through MiscUtils, or from a
 * Parcel. The Parcel constructor reads the two lists first and then calls setProperties for stroke
 * width, z-index, stroke color, fill color, visibility, tag and id, in the same order that
 * writeToParcel writes them, so the two must change together. The overridden setters return this
 * typed as SerializablePolygonInfo so the constructor's chain can reach setHoles and setPoints.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.aldelix.isagredo.hemavlayers.presentation.base.util.MiscUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Définition d'un objet sérialisable de type Polygone.
 */
public class SerializablePolygonInfo extends SerializableShapeInfo implements Parcelable {
    private List<double[]> mListPoints = new ArrayList<>();
    private List<List<double[]>> mHoles = new ArrayList<>();

    public SerializablePolygonInfo(Parcel in) {

        // readList fills the ArrayLists created at declaration, and both lists must be read before
        // setProperties because writeToParcel writes them ahead of the base fields.
        in.readList(mListPoints, List.class.getClassLoader());
        in.readList(mHoles, List.class.getClassLoader());

        super.setProperties(in);
    }

    public SerializablePolygonInfo(Polygon polygon) {
        super();
        // The cast unboxes the polygon's tag, so the tag must be an Integer: a null tag throws
        // NullPointerException and any other type throws ClassCastException.
        setId(polygon.getId()).setTag((int) polygon.getTag()).setVisibility(polygon.isVisible())
                .setFillColor(polygon.getFillColor()).setStrokeColor(polygon.getStrokeColor())
                .setZIndex(polygon.getZIndex()).setStrokeWidth(polygon.getStrokeWidth())
                .setHoles(polygon.getHoles())
                .setPoints(MiscUtils.listLatLngToListDoubles(polygon.getPoints()));
    }

    @Override
    public SerializablePolygonInfo setTag(int tag) {
        super.setTag(tag);
        return this;
    }

    @Override
    public SerializablePolygonInfo setId(String id) {
        super.setId(id);
        return this;
    }

    @Override
    public SerializablePolygonInfo setVisibility(boolean isVisible) {
        super.setVisibility(isVisible);
        return this;
    }

    @Override
    public SerializablePolygonInfo setFillColor(int fillColor) {
        super.setFillColor(fillColor);
        return this;
    }

    @Override
    public SerializablePolygonInfo setStrokeColor(int strokeColor) {
        super.setStrokeColor(strokeColor);
        return this;
    }

    @Override
    public SerializablePolygonInfo setZIndex(float zIndex) {
        super.setZIndex(zIndex);
        return this;
    }

    @Override
    public SerializablePolygonInfo setStrokeWidth(float strokeWidth) {
        super.setStrokeWidth(strokeWidth);
        return this;
    }

    /**
     * The list is stored as given, not copied, so later changes by the caller show through
     * getPoints.
     */
    public SerializablePolygonInfo setPoints(List<double[]> points) {
        mListPoints = points;
        return this;
    }

    /**
     * Each hole becomes its own list of {longitude, latitude} pairs; an empty list of holes gives
     * an empty mHoles.
     */
    public SerializablePolygonInfo setHoles(List<List<LatLng>> holes) {
        ArrayList<List<double[]>> resultPoints = new ArrayList<>();
        for (List<LatLng> hole : holes) {
            resultPoints.add(MiscUtils.listLatLngToListDoubles(hole));
        }
        mHoles = resultPoints;
        return this;
    }

    public List<List<double[]>> getHoles() {
        return mHoles;
    }

    public List<double[]> getPoints() {
        return mListPoints;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The lists go first and the base fields follow in the exact order setProperties reads
        // them.
        dest.writeList(mListPoints);
        dest.writeList(mHoles);
        dest.writeFloat(mStrokeWidth);
        dest.writeFloat(mZIndex);
        dest.writeInt(mStrokeColor);
        dest.writeInt(mFillColor);
        dest.writeByte((byte) (mIsVisible ? 1 : 0));
        dest.writeInt(mTag);
        dest.writeString(mId);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel uses this to rebuild instances through the Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {
        public SerializablePolygonInfo createFromParcel(Parcel in) {
            return new SerializablePolygonInfo(in);
        }

        public SerializablePolygonInfo[] newArray(int size) {
            return new SerializablePolygonInfo[size];
        }
    };


}
