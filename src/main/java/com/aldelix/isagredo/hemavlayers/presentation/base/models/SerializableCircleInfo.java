/*
 * Serializable copy of a map circle. Id, visibility, fill and stroke colors, z-index and stroke
 * width are stored by the base SerializableShapeInfo, while this class keeps the circle's tag,
 * center and radius. The constructor reads each property from a Circle and chains the setters.
 * Each setter, including the overrides of base setters, returns this as SerializableCircleInfo, so
 * the chain can continue into circle-only setters such as setRadius and setCenter.
 */
package com.aldelix.isagredo.hemavlayers.presentation.base.models;

import com.google.android.gms.maps.model.Circle;

import java.io.Serializable;

public class SerializableCircleInfo extends SerializableShapeInfo implements Serializable {
    private double[] mTag;
    private double mCenterLatitude;
    private double mCenterLongitude;
    private double mRadius;

    public SerializableCircleInfo(Circle circle){
        // The tag is cast to double[], so the circle's tag must be a double array or null. Any
        // other tag type throws ClassCastException here.
        double[] tag = (double[])circle.getTag();

        setId(circle.getId())
                .setTag(tag)
                .setVisibility(circle.isVisible())
                .setFillColor(circle.getFillColor())
                .setStrokeColor(circle.getStrokeColor())
                .setZIndex(circle.getZIndex())
                .setStrokeWidth(circle.getStrokeWidth())
                .setRadius(circle.getRadius())
                .setCenter(circle.getCenter().latitude,circle.getCenter().longitude);
    }

    public SerializableCircleInfo setRadius(double radius) {
        mRadius = radius;
        return this;
    }

    @Override
    public double[] getTag() {
        return mTag;
    }

    public SerializableCircleInfo setCenter(double latitude, double longitude) {
        mCenterLatitude = latitude;
        mCenterLongitude = longitude;
        return this;
    }

    /**
     * The base setters are overridden only to narrow the return type; the value itself is stored
     * by the superclass.
     */
    @Override
    public SerializableCircleInfo setId(String id) {
        super .setId(id);
        return this;
    }

    public SerializableCircleInfo setTag(double[] tag) {
        mTag = tag;
        return this;
    }

    @Override
    public SerializableCircleInfo setVisibility(boolean isVisible) {
        super.setVisibility(isVisible);
        return this;
    }

    @Override
    public SerializableCircleInfo setFillColor(int fillColor) {
        super.setFillColor(fillColor);
        return this;
    }

    @Override
    public SerializableCircleInfo setStrokeColor(int color) {
        super.setStrokeColor(color);
        return this;
    }

    @Override
    public SerializableCircleInfo setZIndex(float zIndex) {
        super.setZIndex(zIndex);
        return this;
    }

    @Override
    public SerializableCircleInfo setStrokeWidth(float strokeWidth) {
        super.setStrokeWidth(strokeWidth);
        return this;
    }

    /**
     * Builds a new array in {longitude, latitude} order, the same order as the points in
     * PolygonProperties. For example, a center at latitude 52.1 and longitude 5.3 gives {5.3,
     * 52.1}. The two single-value getters below return each coordinate on its own.
     */
    public double[] getCenter() {
        return new double[]{mCenterLongitude, mCenterLatitude};
    }

    public double getCenterLatitude() {
        return mCenterLatitude;
    }

    public double getCenterLongitude() {
        return mCenterLongitude;
    }

    public double getRadius() {
        return mRadius;
    }
}
